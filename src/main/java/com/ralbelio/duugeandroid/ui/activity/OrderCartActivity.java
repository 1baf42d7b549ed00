/*
 * Shopping cart screen that loads cart items, lets the user tick them, and shows the total of the
 * ticked items. The check state lives on each OrderItem in the adapter's data. The select-all box,
 * the CartChangedEvent handler and loadCart all recompute totals from that data. The title bar's
 * right text switches between buy mode and manage (delete) mode. Buying sends the ticked ids to
 * addOrder and opens OrderSettleActivity. Deleting sends one removeCartItem request per ticked
 * item and then reloads the cart.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.CartChangedEvent;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.ProgressTransformer;
import com.ralbelio.duugeandroid.model.OrderCartListResp;
import com.ralbelio.duugeandroid.model.OrderItem;
import com.ralbelio.duugeandroid.model.OrderResp;
import com.ralbelio.duugeandroid.ui.adapter.order.OrderCartAdapter;
import com.ralbelio.duugeandroid.ui.view.SwipeDeleteCallback;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 购物车列表
 */
public class OrderCartActivity extends BaseActivity {

  @BindView(R.id.act_list_recycler_view) RecyclerView recyclerView;

  @BindView(R.id.act_order_cart_all_checked_cb) CheckBox allCheckedCb;

  @BindView(R.id.act_order_cart_total_price_tv) TextView totalPriceTv;

  @BindView(R.id.act_order_cart_buy_tv) TextView buyNowTv;

  @BindView(R.id.act_order_cart_total_info_ll) LinearLayout buyLl;

  @BindView(R.id.act_order_cart_delete_rl) RelativeLayout deleteRl;

  @BindView(R.id.act_order_cart_delete_tv) TextView deleteTv;

  @BindView(R.id.act_order_cart_empty_tv) TextView emptyTv;

  private OrderCartAdapter cartAdapter;

  /**
   * Writes the box's state into every item and then redraws. updateAllChecked detaches this
   * listener while it syncs the box, so the sync cannot loop back here.
   */
  CompoundButton.OnCheckedChangeListener allCheckedListener
      = new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      for (OrderItem item : cartAdapter.getDatas()) {
        item.setChecked(isChecked);
      }
      cartAdapter.notifyDataSetChanged();
      updateAllChecked();
      updateTotalPrice();
    }
  };

  private View.OnClickListener manageClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (managing) {
        exitManageMode();
      } else {
        enterManageMode();
      }
    }
  };

  /**
   * False means the buy bar is shown; only enterManageMode and exitManageMode change it.
   */
  private boolean managing = false;

  @Override
  public int getLayoutId() {
    return R.layout.activity_order_cart;
  }

  @Override
  public void initViews() {
    setTitle("购物车");
    setupRecycler();
    allCheckedCb.setOnCheckedChangeListener(allCheckedListener);
    loadCart();
  }

  @Override
  protected void initActionBar() {
    super.initActionBar();
    // The initial label matches managing being false.
    getCustomActionBar().setRightText("管理", manageClickListener);
  }

  private void enterManageMode() {
    buyLl.setVisibility(View.GONE);
    deleteRl.setVisibility(View.VISIBLE);
    managing = true;
    getCustomActionBar().setRightText("完成", manageClickListener);
  }

  private void exitManageMode() {
    buyLl.setVisibility(View.VISIBLE);
    deleteRl.setVisibility(View.GONE);
    managing = false;
    getCustomActionBar().setRightText("管理", manageClickListener);
  }

  @OnClick(R.id.act_order_cart_delete_tv)
  public void onDeleteTvClick() {
    // Collects one request per ticked item; when nothing is ticked, no loading indicator is shown
    // and nothing is sent.
    List obs = new ArrayList<>();
    for (OrderItem item : cartAdapter.getDatas()) {
      if (item.getChecked()) {
        obs.add(ApiClient.getRxApi().removeCartItem(item.getId()));
      }
    }
    if (!obs.isEmpty()) {
      showDefaultLoading();
      Observable.merge(obs)
          .compose(new ProgressTransformer(this))
          .doOnTerminate(new rx.functions.Action0() {
            @Override
            public void call() {
              loadCart();
            }
          })
          .subscribe(new ApiSubscriber());
    }
  }

  private void setupRecycler() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    cartAdapter = new OrderCartAdapter();
    recyclerView.setAdapter(cartAdapter);
    SwipeDeleteCallback.attachTo(recyclerView, cartAdapter);
  }

  private void loadCart() {
    ApiClient.getRxApi().getCartList()
        .compose(new BaseRespTransformer(this))
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new ApiSubscriber<OrderCartListResp>() {
          @Override
          public void onSuccess(OrderCartListResp response) {
            // The adapter is updated before the total, so the price is summed over the new data;
            // an empty list also reveals the empty-cart text.
            cartAdapter.update(response.getData());
            updateTotalPrice();
            if (response.getData().isEmpty()) {
              emptyTv.setVisibility(View.VISIBLE);
            } else {
              emptyTv.setVisibility(View.GONE);
            }
          }

          @Override
          public void logError(Throwable e) {
            super.logError(e);
            ToastUtil.show("获取购物车列表失败");
          }
        });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateOrderCartState(CartChangedEvent event) {
    updateAllChecked();
    updateTotalPrice();
  }

  /**
   * Sums price × num over ticked items only. For example, ticked items of 12.5 × 2 and 3 × 1 give
   * 28, shown as "￥28.00"; with nothing ticked the result is "￥0.00".
   */
  private void updateTotalPrice() {
    double total = 0d;
    for (OrderItem item : cartAdapter.getDatas()) {
      if (item.getChecked()) {
        total = item.getPrice() * item.getNum() + total;
      }
    }

    // Locale.getDefault() controls the decimal separator, so some locales show a comma.
    totalPriceTv.setText(String.format(Locale.getDefault(), "￥%.2f", total));

  }

  private void updateAllChecked() {
    // The listener is detached so that setChecked does not fire allCheckedListener and overwrite
    // every item. An empty cart leaves the box checked, because no unchecked item is found.
    allCheckedCb.setOnCheckedChangeListener(null);
    for (OrderItem item : cartAdapter.getDatas()) {
      if (item.getChecked() == false) {
        allCheckedCb.setChecked(false);
        allCheckedCb.setOnCheckedChangeListener(allCheckedListener);
        return;
      }
    }
    allCheckedCb.setChecked(true);
    allCheckedCb.setOnCheckedChangeListener(allCheckedListener);
  }

  @OnClick(R.id.act_order_cart_buy_tv)
  public void onBuyClick() {
    // Joins the ticked ids with commas. For example, ids 7 and 9 give "7,9,", and the trailing
    // comma is removed before sending "7,9".
    StringBuilder cartIds = new StringBuilder();
    for (OrderItem item : cartAdapter.getDatas()) {
      if (item.getChecked()) {
        cartIds.append(item.getId()).append(",");
      }
    }
    if (cartIds.length() == 0) {
      ToastUtil.show("未选择商品");
    } else {
      cartIds.deleteCharAt(cartIds.length() - 1);
      ApiClient.getRxApi().addOrder(cartIds.toString())
          .compose(new BaseRespTransformer(this))
          .subscribe(new ApiSubscriber<OrderResp>() {
            @Override
            public void onSuccess(OrderResp response) {
              super.onSuccess(response);
              OrderSettleActivity.start(OrderCartActivity.this, response.getData());
            }

            @Override
            public void logError(Throwable e) {
              super.logError(e);
              ToastUtil.show("获取订单信息失败");
            }
          });
    }
  }
}
