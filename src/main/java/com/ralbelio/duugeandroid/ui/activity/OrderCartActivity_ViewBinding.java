/*
 * Fills the cart activity's eight view fields from the layout and attaches click handlers to the
 * buy and delete views. Those two views are also kept in fields so that unbind can remove their
 * listeners. unbind may run only once.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class OrderCartActivity_ViewBinding implements Unbinder {
  private OrderCartActivity target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View buyButtonView;
  private View deleteButtonView;

  public OrderCartActivity_ViewBinding(final OrderCartActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.allCheckedCb = Utils.findRequiredViewAsType(source, R.id.act_order_cart_all_checked_cb, "field 'allCheckedCb'", CheckBox.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.act_order_cart_total_price_tv, "field 'totalPriceTv'", TextView.class);
    View view;
    // The same view serves both as the buyNowTv field and as the click target for onBuyClick. The
    // description string is used in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.act_order_cart_buy_tv, "field 'buyNowTv' and method 'onBuyClick'");
    target.buyNowTv = Utils.castView(view, R.id.act_order_cart_buy_tv, "field 'buyNowTv'", TextView.class);
    buyButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been handled, so a quick double tap triggers only one onBuyClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyClick();
      }
    });
    target.buyLl = Utils.findRequiredViewAsType(source, R.id.act_order_cart_total_info_ll, "field 'buyLl'", LinearLayout.class);
    target.deleteRl = Utils.findRequiredViewAsType(source, R.id.act_order_cart_delete_rl, "field 'deleteRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.act_order_cart_delete_tv, "field 'deleteTv' and method 'onDeleteTvClick'");
    target.deleteTv = Utils.castView(view, R.id.act_order_cart_delete_tv, "field 'deleteTv'", TextView.class);
    deleteButtonView = view;
    // Debounced in the same way, so a double tap does not send the batch of removal requests
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteTvClick();
      }
    });
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.act_order_cart_empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCartActivity target = this.target;
    // A second unbind call fails here, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.allCheckedCb = null;
    target.totalPriceTv = null;
    target.buyNowTv = null;
    target.buyLl = null;
    target.deleteRl = null;
    target.deleteTv = null;
    target.emptyTv = null;

    // Removing the listeners drops the anonymous classes, which hold the final target, so the
    // views no longer reach the activity.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
