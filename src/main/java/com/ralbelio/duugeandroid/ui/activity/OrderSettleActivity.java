/*
 * Shows the settlement screen for one order, passed in as JSON, with its items, amounts, express
 * fee, coin limit and a delivery address. The `order` and `addrInfo` fields hold the shared state:
 * `onIntentData` fills `order`, `initViews` renders it, and `onReady` then fetches the default
 * address and the user's coin count. Event-bus address events either render the address they carry
 * or fetch the default address again, always through `showAddress`, which replaces `addrInfo`.
 * Paying needs an address with a non-empty id; it fetches the current order from the server and
 * hands that copy to `WXPayEntryActivity`.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.AddressDeletedEvent;
import com.ralbelio.duugeandroid.event.AddressUpdateEvent;
import com.ralbelio.duugeandroid.event.AddressUpdatedEvent;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.AddrInfo;
import com.ralbelio.duugeandroid.model.AddrInfoResp;
import com.ralbelio.duugeandroid.model.IntResp;
import com.ralbelio.duugeandroid.model.Order;
import com.ralbelio.duugeandroid.model.OrderItem;
import com.ralbelio.duugeandroid.model.OrderResp;
import com.ralbelio.duugeandroid.ui.adapter.order.AddressMgrAdapter;
import com.ralbelio.duugeandroid.ui.adapter.order.OrderSettleAdapter;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.wxapi.WXPayEntryActivity;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSettleActivity extends BaseActivity {

    @BindView(R.id.order_settle_addr_add_tv) TextView addrAddTv;
    @BindView(R.id.order_settle_addr_name) TextView addrNameTv;
    @BindView(R.id.order_settle_addr_phone) TextView addrPhoneTv;
    @BindView(R.id.order_settle_addr_is_default) TextView addrDefaultFlagTv;
    @BindView(R.id.order_settle_addr_detail) TextView addrDetailTv;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.order_amount_black) TextView orderAmountBlackTv;
    @BindView(R.id.order_amount_red) TextView orderAmountRedTv;
    @BindView(R.id.order_express_fee) TextView expressFeeTv;
    @BindView(R.id.order_coin_using) TextView coinUsingTv;
    @BindView(R.id.order_coin_limit) TextView coinLimitTv;
    @BindView(R.id.order_coin_money_tv) TextView coinMoneyTv;
    @BindView(R.id.act_order_settle_real_pay_tv) TextView realPayTv;

    private OrderSettleAdapter adapter;
    /**
     * Starts as an empty `Order` and is replaced by the intent's JSON in `onIntentData`, then by
     * the server's copy when pay is tapped.
     */
    public Order order = new Order();
    /**
     * Starts empty, so the first `showAddress` in `bindData` shows the add-address prompt, and
     * `onPayClick` refuses to pay until a fetched or event-supplied address with an id replaces
     * it.
     */
    public AddrInfo addrInfo = new AddrInfo();

    /**
     * The order travels as a JSON string under the key "ORDER", which `onIntentData` reads back.
     */
    public static void start(BaseActivity sourceActivity, Order order) {
        Intent intent = new Intent(sourceActivity, OrderSettleActivity.class);
        intent.putExtra("ORDER", JsonUtil.toJson(order));
        sourceActivity.startActivity(intent);
    }

    @Override
    public void onIntentData(Bundle bundle, Uri uri, boolean fromOnNewIntent) {
        super.onIntentData(bundle, uri, fromOnNewIntent);
        if (bundle != null) {
            // If the bundle lacks "ORDER", the default passed to `getString` is the JSON of the
            // current `order`, so the field is rebuilt from itself instead of becoming null.
            order = JsonUtil.fromJson(bundle.getString("ORDER", JsonUtil.toJson(order)), Order.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_settle;
    }

    @Override
    public void initViews() {
        setTitle("订单结算");
        initRecyclerView();
        // Must run after `initRecyclerView`, because `bindData` calls `adapter.update`.
        bindData();
    }

    private void initRecyclerView() {
        adapter = new OrderSettleAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void bindData() {
        adapter.update(order.getItems());
        orderAmountBlackTv.setText(getString(R.string.price_float, order.getAmount()));
        orderAmountRedTv.setText(getString(R.string.price_float, order.getAmount()));
        // The payable total is the sum of the item prices, not `order.getAmount()`, and adds
        // neither express fee nor coins; items priced 12.5 and 7.5 give 20.0.
        double realPay = 0;
        for (OrderItem item : order.getItems())
            realPay += item.getPrice();
        realPayTv.setText(getString(R.string.price_float, realPay));

        expressFeeTv.setText(getString(R.string.price_float, order.getExpressFee()));
        // Shows the order's coin limit with 0 as the user's coins until `loadCoinLimit` rewrites
        // this label with the fetched count.
        coinLimitTv.setText(getString(R.string.order_coin_limit, order.getCoinLimit(), 0));
        // The coin deduction is always shown as zero here; the format needs an integer argument
        // for `%d`.
        coinMoneyTv.setText(String.format(Locale.getDefault(), "- ￥%d", 0));

        // With the empty initial `addrInfo`, this shows only the add-address prompt.
        showAddress(addrInfo);
    }

    @Override
    public void onReady() {
        super.onReady();
        // The two requests are independent, and each updates its own views whenever its response
        // arrives.
        loadDefaultAddress();
        loadCoinLimit();
    }

    private void loadCoinLimit() {
        ApiClient.getRxApi().getUserCoins()
                .compose(new BaseRespTransformer(this))
                .subscribe(new ApiSubscriber<IntResp>() {
                    @Override
                    public void onNext(IntResp intResp) {
                        super.onNext(intResp);
                        // Keeps the order's coin limit as the first value and fills in the user's
                        // coin count from the response.
                        coinLimitTv.setText(getString(R.string.order_coin_limit, order.getCoinLimit(), intResp.getData()));
                    }

                    @Override
                    public void logError(Throwable e) {
                        // On failure this only logs, so the coin label keeps the 0 written by
                        // `bindData`.
                        super.logError(e);
                    }
                });
    }

    @OnClick(R.id.act_order_settle_pay_tv)
    public void onPayClick() {
        // An address is usable only once it has an id, so the empty placeholder or a fetched
        // address without an id blocks payment.
        if (TextUtils.isEmpty(addrInfo.getId())) {
            ToastUtil.show("您还没设置收货地址~");
            return;
        }

        // Fetches the order again by id so that payment uses the server's current version, not the
        // copy from the intent.
        ApiClient.getRxApi().getOrder(order.getId())
                .compose(new BaseRespTransformer(this))
                .subscribe(new ApiSubscriber<OrderResp>() {
                    @Override
                    public void onNext(OrderResp orderResp) {
                        super.onNext(orderResp);
                        // Stores the fresh copy so that later reads of `order` match what was sent
                        // to payment.
                        order = orderResp.getData();
                        WXPayEntryActivity.start(OrderSettleActivity.this, orderResp.getData());
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        ToastUtil.show("获取实时订单信息失败");
                    }
                });
    }

    @OnClick(R.id.order_settle_addr_info_rl)
    public void onAddrInfoClick() {
        startActivity(new Intent(this, AddressManagerActivity.class));
    }

    /**
     * Called on ready and by both address-change events; a failed fetch leaves the current address
     * on screen and shows a toast.
     */
    public void loadDefaultAddress() {
        ApiClient.getRxApi().getDefaultAddress()
                .compose(new BaseRespTransformer(this))
                .subscribe(new ApiSubscriber<AddrInfoResp>() {
                    @Override
                    public void onNext(AddrInfoResp addrInfoResp) {
                        super.onNext(addrInfoResp);
                        showAddress(addrInfoResp.getData());
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        ToastUtil.show("获取默认地址失败");
                    }
                });
    }

    /**
     * Replaces the current address, so every later pay check uses whatever was last shown here.
     */
    public void showAddress(AddrInfo addrInfo) {
        this.addrInfo = addrInfo;
        // An empty id means there is no address, so only the add prompt is visible; otherwise the
        // prompt is hidden and the detail views are shown.
        if (TextUtils.isEmpty(addrInfo.getId())) {
            addrAddTv.setVisibility(View.VISIBLE);
            addrNameTv.setVisibility(View.GONE);
            addrPhoneTv.setVisibility(View.GONE);
            addrDefaultFlagTv.setVisibility(View.GONE);
            addrDetailTv.setVisibility(View.GONE);
        } else {
            addrAddTv.setVisibility(View.GONE);
            addrNameTv.setVisibility(View.VISIBLE);
            addrPhoneTv.setVisibility(View.VISIBLE);
            addrDefaultFlagTv.setVisibility(View.VISIBLE);
            addrDetailTv.setVisibility(View.VISIBLE);
        }

        // Texts are set in both branches, so hidden views still receive the (possibly empty)
        // values.
        addrNameTv.setText(addrInfo.getContect());
        addrPhoneTv.setText(addrInfo.getMphone());
        // This runs after the branch, so the default flag depends only on `beDefault`: 1 shows it
        // and any other value hides it.
        addrDefaultFlagTv.setVisibility(addrInfo.getBeDefault() == 1 ? View.VISIBLE : View.GONE);
        addrDetailTv.setText(AddressMgrAdapter.AddressMgrHolder.getAddressText(addrInfo));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefaultAddrEvent(AddressUpdatedEvent event) {
        showAddress(event.getAddrInfo());
    }

    /** An address saved in the address book (maybe as the default one) can change the default address. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressSavedEvent(AddressUpdateEvent event) {
        loadDefaultAddress();
    }

    /** A deleted address may have been the default one shown here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressDeletedEvent(AddressDeletedEvent event) {
        loadDefaultAddress();
    }
}
