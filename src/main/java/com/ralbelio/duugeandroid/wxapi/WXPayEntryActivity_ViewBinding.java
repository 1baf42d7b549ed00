/*
 * Connects a WXPayEntryActivity to its inflated views. The constructor fills the two TextView
 * fields and wires three clickable views to the activity's click methods, keeping references so
 * that unbind() can later clear everything. unbind() must be called at most once per binding.
 */
package com.ralbelio.duugeandroid.wxapi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ralbelio.duugeandroid.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and nulled by unbind(); a null value marks the binding as already cleared.
	 */
	private WXPayEntryActivity target;
	private View alipayView;
	private View wechatPayView;
	private View orderInfoView;

	public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
		this.target = target;

		View view;
		target.totalPriceTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_pay_total_price_tv, "field 'totalPriceTv'", TextView.class);
		target.orderIdTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_pay_order_id_tv, "field 'orderIdTv'", TextView.class);
		// Each clickable view is kept in its own field because unbind() needs it again to remove the
		// listener.
		view = butterknife.internal.Utils.findRequiredView(source, R.id.act_pay_alipay, "method 'onAlipayClick'");
		alipayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onAlipayClick();
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.act_pay_wechat, "method 'onWechatPayClick'");
		wechatPayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onWechatPayClick();
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.act_pay_order_info_rl, "method 'onOrderInfoClick'");
		orderInfoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onOrderInfoClick();
			}
		});
	}

	@Override
	public void unbind() {
		WXPayEntryActivity target = this.target;
		// A second call throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.totalPriceTv = null;
		target.orderIdTv = null;

		// Removing the listeners drops the anonymous classes, which hold the captured target
		// activity.
		alipayView.setOnClickListener(null);
		alipayView = null;
		wechatPayView.setOnClickListener(null);
		wechatPayView = null;
		orderInfoView.setOnClickListener(null);
		orderInfoView = null;
	}
}
