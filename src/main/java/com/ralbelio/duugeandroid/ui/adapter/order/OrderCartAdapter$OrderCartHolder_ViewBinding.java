/*
 * Connects a cart row to its OrderCartHolder. The constructor stores the cover image, count,
 * price, title and checkbox views in the holder's fields. It also sets debounced listeners on the
 * minus and plus views, which call onSubtractClick and onPlusClick without passing the view.
 * unbind clears those fields, detaches both listeners and forgets the holder, so a second call
 * throws.
 */
package com.ralbelio.duugeandroid.ui.adapter.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderCartAdapter$OrderCartHolder_ViewBinding implements Unbinder {
  private OrderCartAdapter.OrderCartHolder target;

  /**
   * The minus and plus views are held here only so unbind can detach their listeners.
   */
  private View subtractView;

  private View plusView;

  public OrderCartAdapter$OrderCartHolder_ViewBinding(
      final OrderCartAdapter.OrderCartHolder target, View source) {
    this.target = target;

    target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_order_cart_cover, "field 'coverIv'", SimpleDraweeView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.item_order_cart_num, "field 'numTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_order_cart_prise, "field 'priceTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_order_cart_title, "field 'titleTv'", TextView.class);
    target.checkedCb = Utils.findRequiredViewAsType(source, R.id.item_order_cart_select_cb, "field 'checkedCb'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_order_cart_num_subtract, "method 'onSubtractClick'");
    subtractView = view;
    // Debouncing drops a second tap that lands before the first tap's reset runs on the main
    // thread, so each accepted tap sends one count request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubtractClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_order_cart_num_plus, "method 'onPlusClick'");
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderCartAdapter.OrderCartHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.coverIv = null;
    target.numTv = null;
    target.priceTv = null;
    target.titleTv = null;
    target.checkedCb = null;

    subtractView.setOnClickListener(null);
    subtractView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
