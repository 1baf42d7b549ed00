/*
 * ButterKnife binding for FooterHolder. The constructor finds the loading view and the text view
 * by id under the source view and assigns them to the holder. It throws if either view is missing
 * or has the wrong type. unbind nulls both fields and may be called only once.
 */
package com.ralbelio.duugeandroid.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.view.LoadingView;

public class FooterHolder_ViewBinding implements Unbinder {
  private FooterHolder target;

  public FooterHolder_ViewBinding(FooterHolder target, View source) {
    this.target = target;

    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", LoadingView.class);
    target.tvNoMore = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'tvNoMore'", TextView.class);
  }

  @Override
  public void unbind() {
    FooterHolder target = this.target;
    // A second call to unbind fails here, because the target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLoading = null;
    target.tvNoMore = null;
  }
}
