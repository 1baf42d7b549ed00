/*
 * Attaches BindDuugeActivity to its view tree. The constructor fills the bindGifIv field and gives
 * the three buttons debouncing click listeners that call the matching handlers, keeping each
 * button so unbind can later remove its listener. unbind clears the field, the listeners and the
 * stored views.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BindDuugeActivity_ViewBinding implements Unbinder {
  private BindDuugeActivity target;

  private View gotoBindView;

  private View notBindView;

  private View gotoBuyView;

  public BindDuugeActivity_ViewBinding(final BindDuugeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not a SimpleDraweeView;
    // the quoted text names the field in that error.
    target.bindGifIv = Utils.findRequiredViewAsType(source, R.id.act_bind_gif_iv, "field 'bindGifIv'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.act_bind_goto_bind_tv, "method 'onGotoBindClick'");
    gotoBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoBindClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bind_not_bind_tv, "method 'onNotBindClick'");
    notBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotBindClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bind_goto_buy_tv, "method 'onGotoBuyClick'");
    gotoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoBuyClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied into a local first so the field can be nulled and the activity's view field
    // still cleared afterwards; a second call throws.
    BindDuugeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindGifIv = null;

    gotoBindView.setOnClickListener(null);
    gotoBindView = null;
    notBindView.setOnClickListener(null);
    notBindView = null;
    gotoBuyView.setOnClickListener(null);
    gotoBuyView = null;
  }
}
