/*
 * Shows one goods item, picked by an id taken from the launching intent, and lets the user add it
 * to the cart, open the cart or buy it now. Once views are built, onReady starts three separate
 * requests: the item details, the matching collocation items shown in a two-column grid, and the
 * cart count. Each request updates only its own views, so their results may arrive in any order. A
 * successful add-to-cart fetches the count again. Buying creates an order and passes its data to
 * the settlement screen. Load, add and buy failures each show a toast.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.CollocationItem;
import com.ralbelio.duugeandroid.model.CollocationResp;
import com.ralbelio.duugeandroid.model.Goods;
import com.ralbelio.duugeandroid.model.GoodsResp;
import com.ralbelio.duugeandroid.model.IntResp;
import com.ralbelio.duugeandroid.model.OrderResp;
import com.ralbelio.duugeandroid.model.StringResp;
import com.ralbelio.duugeandroid.ui.adapter.shop.ShopGoodCollocationAdapter;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;
import java.util.Locale;

public class GoodsInfoActivity extends BaseActivity {
  @BindView(R.id.act_shop_good_info_collocation_recycler_view) RecyclerView collocationRecyclerView;
  @BindView(R.id.item_shop_good_info_cover) SimpleDraweeView goodInfoCoverIv;
  @BindView(R.id.item_good_info_title) TextView goodInfoTitleTv;
  @BindView(R.id.item_shop_good_info_prise) TextView goodInfoPriseTv;
  @BindView(R.id.item_shop_good_info_origin_prise) TextView goodInfoOriginPriseTv;
  @BindView(R.id.act_shop_good_info_cart_num_tv) TextView cartNumTv;
  @BindView(R.id.act_shop_good_info_collocation_title_tv) TextView collocationTitleTv;
  @BindView(R.id.web_view)
  WebView mWebView;

  ShopGoodCollocationAdapter collocationAdapter;

  private Goods goods;

  /**
   * Starts empty and is replaced only when the intent bundle carries "GOOD_ID"; every request in
   * this screen sends this value.
   */
  private String goodId = "";

  /**
   * The extra key must match the one onIntentData reads, or the screen loads with the empty
   * default id.
   */
  public static void start(Activity activity, String goodId) {
    Intent intent = new Intent(activity, GoodsInfoActivity.class);
    intent.putExtra("GOOD_ID", goodId);
    activity.startActivity(intent);
  }

  @Override public void onIntentData(Bundle bundle, Uri uri, boolean fromOnNewIntent) {
    super.onIntentData(bundle, uri, fromOnNewIntent);
    if (bundle!=null) {
      // The default argument keeps the current value when the bundle lacks the key.
      goodId = bundle.getString("GOOD_ID", goodId);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_shop_good_info;
  }

  @Override
  public void initViews() {
    setTitle("商品详情");
    initCollocationView();
  }

  /**
   * The three loads do not depend on one another, so they start together rather than in a chain.
   */
  @Override public void onReady() {
    super.onReady();
    loadGoodsInfo();
    loadCollocation();
    refreshCartCount();
  }

  private void initCollocationView() {
    collocationAdapter = new ShopGoodCollocationAdapter();
    collocationRecyclerView.setAdapter(collocationAdapter);
    collocationRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
  }

  private void loadGoodsInfo() {
    ApiClient.getRxApi()
        .getGoodsInfo(goodId)
        .compose(new BaseRespTransformer<GoodsResp>(this))
        .subscribe(new ApiSubscriber<GoodsResp>() {
          @Override public void onNext(GoodsResp goodsResp) {
            super.onNext(goodsResp);
            showGoods(goodsResp.getData());

            // The item's desc field is treated as a URL and loaded into the embedded WebView, not
            // shown as text.
            mWebView.loadUrl(goodsResp.getData().getDesc());
          }

          @Override public void logError(Throwable e) {
            super.logError(e);
            ToastUtil.show("获取商品信息失败");
          }
        });
  }

  private void showGoods(Goods goods) {
    this.goods = goods;
    goodInfoCoverIv.setImageURI(goods.getSmallImg());
    goodInfoTitleTv.setText(goods.getName());
    goodInfoPriseTv.setText(formatPrice(goods.getPrice()));
    // Draws a strike-through line across the original price so it reads as crossed out next to the
    // current price.
    goodInfoOriginPriseTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    goodInfoOriginPriseTv.setText(formatOriginPrice(goods.getOriganPrice()));
  }

  /**
   * Always two decimals, using the device locale, so 12.5 becomes "12.50" (a locale with a decimal
   * comma would give "12,50").
   */
  private String formatPrice(double price) {
    return String.format(Locale.getDefault(), "%.2f", price);
  }

  private String formatOriginPrice(double originPrice) {
    return String.format(Locale.getDefault(), "原价 ￥%.2f", originPrice);
  }

  private void loadCollocation() {
    ApiClient.getRxApi()
        .getCollocation(goodId)
        .compose(new BaseRespTransformer<CollocationResp>(this))
        .subscribe(new ApiSubscriber<CollocationResp>() {
          @Override public void onNext(CollocationResp collocationResp) {
            super.onNext(collocationResp);
            // Clearing first makes a repeat load replace the list instead of appending to it.
            collocationAdapter.clear();
            List<CollocationItem> items = collocationResp.getData().getColGoodsList();
            collocationAdapter.addAll(items);
            // The section title is hidden when no collocation items come back, so an empty grid
            // has no heading.
            collocationTitleTv.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
          }

          @Override public void logError(Throwable e) {
            super.logError(e);
            ToastUtil.show("获取搭配信息失败");
          }
        });
  }

  /**
   * Only this request and the cart-count refresh are cut off when the activity is destroyed; on
   * success the badge is refreshed from the server rather than changed locally.
   */
  @OnClick(R.id.act_shop_good_info_add_cart) public void onAddCartClick() {
    ApiClient.getRxApi()
        .addToCart(goodId)
        .compose(new BaseRespTransformer<StringResp>(this))
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new ApiSubscriber<StringResp>() {
          @Override public void onNext(StringResp stringResp) {
            super.onNext(stringResp);
            refreshCartCount();
          }

          @Override public void logError(Throwable e) {
            super.logError(e);
            e.printStackTrace();
            ToastUtil.show("添加失败");
          }
        });
  }

  /**
   * Sets its own threads (network on io, result on the main thread) instead of using
   * BaseRespTransformer, and it is public, so other code can refresh the badge too.
   */
  public void refreshCartCount() {
    ApiClient.getRxApi()
        .getCartCount()
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new ApiSubscriber<IntResp>() {
          @Override public void onNext(IntResp resp) {
            super.onNext(resp);
            // A count of zero or less hides the badge entirely.
            if (resp.getData() > 0) {
              cartNumTv.setVisibility(View.VISIBLE);
              cartNumTv.setText(formatCartNum(resp.getData()));
            } else {
              cartNumTv.setVisibility(View.GONE);
            }
          }
        });
  }

  /**
   * Caps the badge text, so 7 gives "7" and 100 gives "99+".
   */
  private String formatCartNum(int num) {
    return num > 99 ? "99+" : num + "";
  }

  @OnClick(R.id.act_shop_good_info_order_cart) public void onOrderCartClick() {
    startActivity(new Intent(this, OrderCartActivity.class));
  }

  /**
   * The order is created on the server first, and the settlement screen opens only when that
   * succeeds, receiving the response's data.
   */
  @OnClick(R.id.act_shop_good_info_buy_tv) public void onBuyClick() {
    ApiClient.getRxApi()
        .createOrder(goodId)
        .compose(new BaseRespTransformer<OrderResp>(this))
        .subscribe(new ApiSubscriber<OrderResp>() {
          @Override public void onNext(OrderResp resp) {
            super.onNext(resp);
            OrderSettleActivity.start(GoodsInfoActivity.this, resp.getData());
          }

          @Override public void logError(Throwable e) {
            super.logError(e);
            ToastUtil.show("下单失败");
          }
        });
  }
}
