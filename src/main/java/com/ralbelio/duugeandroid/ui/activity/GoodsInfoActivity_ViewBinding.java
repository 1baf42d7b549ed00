/*
 * Attaches the goods detail screen's eight views to its activity's fields and sends debounced
 * clicks from three controls to the add-to-cart, open-cart and buy handlers; unbind reverses all
 * of it. Every lookup is required, so the view tree passed to the constructor must contain each
 * id. The three clickable views have no activity fields, so this class holds them itself in order
 * to remove their listeners later. unbind may run only once.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
  private GoodsInfoActivity target;

  /**
   * These references exist only so unbind can detach the click listeners; nothing else reads them.
   */
  private View addCartView;
  private View orderCartView;
  private View buyView;

  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    target.collocationRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_shop_good_info_collocation_recycler_view, "field 'collocationRecyclerView'", RecyclerView.class);
    target.goodInfoCoverIv = Utils.findRequiredViewAsType(source, R.id.item_shop_good_info_cover, "field 'goodInfoCoverIv'", SimpleDraweeView.class);
    target.goodInfoTitleTv = Utils.findRequiredViewAsType(source, R.id.item_good_info_title, "field 'goodInfoTitleTv'", TextView.class);
    target.goodInfoPriseTv = Utils.findRequiredViewAsType(source, R.id.item_shop_good_info_prise, "field 'goodInfoPriseTv'", TextView.class);
    target.goodInfoOriginPriseTv = Utils.findRequiredViewAsType(source, R.id.item_shop_good_info_origin_prise, "field 'goodInfoOriginPriseTv'", TextView.class);
    target.cartNumTv = Utils.findRequiredViewAsType(source, R.id.act_shop_good_info_cart_num_tv, "field 'cartNumTv'", TextView.class);
    target.collocationTitleTv = Utils.findRequiredViewAsType(source, R.id.act_shop_good_info_collocation_title_tv, "field 'collocationTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // Found only as a click source: there is no matching activity field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.act_shop_good_info_add_cart, "method 'onAddCartClick'");
    addCartView = view;
    // Debouncing drops quick repeat taps, which keeps a double tap from sending two add-to-cart
    // requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_shop_good_info_order_cart, "method 'onOrderCartClick'");
    orderCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderCartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_shop_good_info_buy_tv, "method 'onBuyClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the null check and throws.
    this.target = null;

    target.collocationRecyclerView = null;
    target.goodInfoCoverIv = null;
    target.goodInfoTitleTv = null;
    target.goodInfoPriseTv = null;
    target.goodInfoOriginPriseTv = null;
    target.cartNumTv = null;
    target.collocationTitleTv = null;
    target.mWebView = null;

    // Removing each listener drops the anonymous class's hold on the activity, which it captured
    // as the final constructor parameter.
    addCartView.setOnClickListener(null);
    addCartView = null;
    orderCartView.setOnClickListener(null);
    orderCartView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
