/*
 * Connects a ShopSearchActivity's layout to its fields and click handlers. The constructor finds
 * each required view by id, casts it into the target's fields, and attaches click listeners that
 * call onClearContentClick and onBackClick. The two clicked views are kept so unbind can detach
 * their listeners. unbind then clears every field the constructor set, and it can run only once.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  private View clearContentView;

  private View backView;

  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time rather than on first use.
    target.searchContentEt = Utils.findRequiredViewAsType(source, R.id.act_shop_search_content_et, "field 'searchContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_shop_search_content_clear_iv, "field 'searchContentClearIv' and method 'onClearContentClick'");
    target.searchContentClearIv = Utils.castView(view, R.id.act_shop_search_content_clear_iv, "field 'searchContentClearIv'", ImageView.class);
    clearContentView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap clears the text or goes back
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearContentClick();
      }
    });
    target.characterKeyRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_search_character_key_recycler_view, "field 'characterKeyRecyclerView'", RecyclerView.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_search_type_recycler_view, "field 'typeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_shop_search_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShopSearchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchContentEt = null;
    target.searchContentClearIv = null;
    target.characterKeyRecyclerView = null;
    target.typeRecyclerView = null;

    clearContentView.setOnClickListener(null);
    clearContentView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
