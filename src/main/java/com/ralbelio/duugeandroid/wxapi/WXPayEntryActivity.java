/*
 * Shows an order's price and id, asks the server for WeChat payment parameters when the WeChat
 * button is tapped, hands them to the WeChat SDK, and then handles the result the SDK delivers
 * back. The order lives in the order field: onIntentData may rebuild it from the saved-state
 * bundle, and initViews and both payment paths read it. onReady passes the launching intent to the
 * SDK, which calls onResp. On success the server is queried again with the same order id before a
 * success or failure dialog is shown.
 */
package com.ralbelio.duugeandroid.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.IRxApi;
import com.ralbelio.duugeandroid.model.Order;
import com.ralbelio.duugeandroid.model.PayInfoResp;
import com.ralbelio.duugeandroid.model.PayResultResp;
import com.ralbelio.duugeandroid.model.WxPayMap;
import com.ralbelio.duugeandroid.ui.activity.BaseActivity;
import com.ralbelio.duugeandroid.ui.dialog.AlertDialogFrag;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.WeChatLoginHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Locale;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	@BindView(R.id.act_pay_total_price_tv)
	TextView totalPriceTv;
	@BindView(R.id.act_pay_order_id_tv)
	TextView orderIdTv;
	/**
	 * Starts as an empty Order and is replaced only when onIntentData finds a saved-state bundle;
	 * every other method reads its id or amount.
	 */
	public Order order = new Order();



	@Override
	public void onResp(BaseResp resp) {
		Log.d("WXPayEntryActivity", "onPayFinish,errCode=" + resp.errCode);

		// Only payment responses are handled; any other response type is ignored. errCode 0 means
		// the SDK reported success and -2 a user cancel, and every other code falls to the failure
		// toast.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
				case 0:
					//支付成功，向服务器确认支付结果
					showLoading(false,"支付中...");
					// The SDK result alone is not taken as final: the server is asked for the
					// payment state of order.getId(), and the callback passed to doOnUnsubscribe
					// hides the loading indicator shown just above.
					ApiClient.getInstance().queryPayResult(order.getId()).subscribeOn(rx.schedulers.Schedulers.io())
							.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
							.doOnUnsubscribe(new rx.functions.Action0() {
								@Override
								public void call() {
									hideLoading();
								}
							}).subscribe(new ApiSubscriber<PayResultResp>() {
						@Override
						public void onSuccess(PayResultResp resp) {
							super.onSuccess(resp);
							// Both branches show the same dialog with only the title and message
							// changed, and the tag passed to show is identical in all three dialogs.
							if (resp.getData().getPaySuccess()) {
								new AlertDialogFrag().setTitleText("支付成功")
										.setMessageText("支付成功")
										.setConfirmText("确定")
										.show(WXPayEntryActivity.this.getSupportFragmentManager(), "onUpgradeClick");
							} else {
								new AlertDialogFrag().setTitleText("支付失败")
										.setMessageText("支付失败")
										.setConfirmText("确定")
										.show(WXPayEntryActivity.this.getSupportFragmentManager(), "onUpgradeClick");
							}
						}

						@Override
						public void logError(Throwable error) {
							super.logError(error);
							// A failed query is reported to the user as a failed payment, not as a
							// network error.
							new AlertDialogFrag().setTitleText("支付失败")
									.setMessageText("支付失败")
									.setConfirmText("确定")
									.show(WXPayEntryActivity.this.getSupportFragmentManager(), "onUpgradeClick");
						}
					});

					break;
				case -2:
					//取消操作
					ToastUtil.show("取消支付");
					break;
				default:
					//支付失败
					ToastUtil.show("支付失败");
					break;
			}

		}
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onReady() {
		super.onReady();
		IWXAPI api = WeChatLoginHelper.getApi();

		// handleIntent reads the intent that launched this activity and calls back onReq or onResp
		// on this handler, so the result flow starts here.
		api.handleIntent(getIntent(), this);
	}

	/**
	 * The order travels as JSON under the key ORDER.
	 */
	public static void start(BaseActivity activity,Order order) {
		Intent i = new Intent(activity, WXPayEntryActivity.class);
		i.putExtra("ORDER", JsonUtil.toJson(order));
		activity.startActivity(i);
	}

	/**
	 * Entry used by the order list's pay button; same as start.
	 */
	public static void launchFrom(BaseActivity activity, Order order) {
		start(activity, order);
	}

	/**
	 * Entry used by the order detail screen's pay button; same as start.
	 */
	public static void pay(BaseActivity activity, Order order) {
		start(activity, order);
	}

	@Override
	public void onIntentData(Bundle savedInstanceState, Uri data, boolean isNewIntent) {
		super.onIntentData(savedInstanceState, data, isNewIntent);

		// With no saved state the order keeps its current value; the fallback argument
		// re-serializes the current order, so a missing key also leaves it unchanged.
		if (savedInstanceState != null) {
			order = JsonUtil.fromJson(savedInstanceState.getString("ORDER",
					JsonUtil.toJson(order)), Order.class);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_pay;
	}

	@Override
	public void initViews() {
		setTitle("订单支付");
		totalPriceTv.setText(formatPrice(order.getAmount()));
		orderIdTv.setText(getString(R.string.order_id, order.getId()));
	}

	private String formatPrice(double amount) {
		// Two decimals in the device locale: 12.5 gives ￥12.50, and a locale that uses a decimal
		// comma gives ￥12,50.
		return String.format(Locale.getDefault(),"￥%.2f",amount);
	}

	@OnClick(R.id.act_pay_alipay)
	public void onAlipayClick() {

	}

	@OnClick(R.id.act_pay_wechat)
	public void onWechatPayClick() {
		startWechatPay(order.getId());
	}

	private void startWechatPay(String payOrderId) {
		// The pay type is sent as the enum ordinal, so reordering IRxApi.PayType changes the value
		// the server receives.
		ApiClient.getInstance().getPayInfo(payOrderId, IRxApi.PayType.WeChat.ordinal())
				.compose(new BaseRespTransformer(this))
				.subscribe(new ApiSubscriber<PayInfoResp>() {
					@Override
					public void onSuccess(PayInfoResp resp) {
						super.onSuccess(resp);
						sendPayRequest(resp.getData().getWxmap());

					}

					@Override
					public void logError(Throwable error) {
						super.logError(error);
						ToastUtil.show("获取支付信息失败");
					}
				});
	}

	/**
	 * Copies each server-supplied field unchanged into the PayReq. sendReq only launches the
	 * request, and the outcome arrives later through onResp.
	 */
	private void sendPayRequest(WxPayMap data) {
		IWXAPI iwxapi = WeChatLoginHelper.getApi();
		PayReq req = new PayReq();
		req.appId = data.getAppid();
		req.partnerId = data.getPartnerid();
		req.prepayId = data.getPrepayid();
		req.packageValue = data.get_package();
		req.nonceStr = data.getNoncestr();
		req.timeStamp = data.getTimestamp();
		req.sign = data.getSign();
		iwxapi.sendReq(req);
	}

	@OnClick(R.id.act_pay_order_info_rl)
	public void onOrderInfoClick() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e("onDestroy", "onDestroy");
	}

	@Override
	public void finish() {
		super.finish();
		Log.e("finish", "finish");
	}
}
