/*
 * Connects `OrderSettleActivity` to its layout. Each bound field is looked up by id in the given
 * root view, and two views are wired to `onPayClick` and `onAddrInfoClick` through debouncing
 * listeners. `unbind` releases all of these and may run only once per binding.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class OrderSettleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in `unbind`, which also marks the binding as cleared.
     */
    private OrderSettleActivity activity;
    /**
     * Kept only so that `unbind` can detach its click listener.
     */
    private View payView;
    private View addrInfoView;

    public OrderSettleActivity_ViewBinding(final OrderSettleActivity activity, View view) {
        this.activity = activity;
        // Find and assign views
        activity.addrAddTv = Utils.findRequiredViewAsType(view, R.id.order_settle_addr_add_tv, "field 'addrAddTv'", TextView.class);
        // Each required lookup throws if the id is missing from the layout or has the wrong type,
        // and the quoted text names the field in that error.
        activity.addrNameTv = Utils.findRequiredViewAsType(view, R.id.order_settle_addr_name, "field 'addrNameTv'", TextView.class);
        activity.addrPhoneTv = Utils.findRequiredViewAsType(view, R.id.order_settle_addr_phone, "field 'addrPhoneTv'", TextView.class);
        activity.addrDefaultFlagTv = Utils.findRequiredViewAsType(view, R.id.order_settle_addr_is_default, "field 'addrDefaultFlagTv'", TextView.class);
        activity.addrDetailTv = Utils.findRequiredViewAsType(view, R.id.order_settle_addr_detail, "field 'addrDetailTv'", TextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        activity.orderAmountBlackTv = Utils.findRequiredViewAsType(view, R.id.order_amount_black, "field 'orderAmountBlackTv'", TextView.class);
        activity.orderAmountRedTv = Utils.findRequiredViewAsType(view, R.id.order_amount_red, "field 'orderAmountRedTv'", TextView.class);
        activity.expressFeeTv = Utils.findRequiredViewAsType(view, R.id.order_express_fee, "field 'expressFeeTv'", TextView.class);
        activity.coinUsingTv = Utils.findRequiredViewAsType(view, R.id.order_coin_using, "field 'coinUsingTv'", TextView.class);
        activity.coinLimitTv = Utils.findRequiredViewAsType(view, R.id.order_coin_limit, "field 'coinLimitTv'", TextView.class);
        activity.coinMoneyTv = Utils.findRequiredViewAsType(view, R.id.order_coin_money_tv, "field 'coinMoneyTv'", TextView.class);
        activity.realPayTv = Utils.findRequiredViewAsType(view, R.id.act_order_settle_real_pay_tv, "field 'realPayTv'", TextView.class);
        // Bind button click events
        payView = Utils.findRequiredView(view, R.id.act_order_settle_pay_tv, "method 'onPayClick'");
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap
        // does not send two order requests.
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onPayClick();
            }
        });
        addrInfoView = Utils.findRequiredView(view, R.id.order_settle_addr_info_rl, "method 'onAddrInfoClick'");
        addrInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onAddrInfoClick();
            }
        });
    }

    @Override
    public void unbind() {
        OrderSettleActivity target = activity;
        // A second `unbind` finds the activity already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Release views
        target.addrAddTv = null;
        target.addrNameTv = null;
        target.addrPhoneTv = null;
        target.addrDefaultFlagTv = null;
        target.addrDetailTv = null;
        target.recyclerView = null;
        target.orderAmountBlackTv = null;
        target.orderAmountRedTv = null;
        target.expressFeeTv = null;
        target.coinUsingTv = null;
        target.coinLimitTv = null;
        target.coinMoneyTv = null;
        target.realPayTv = null;
        // Unbind click listeners
        payView.setOnClickListener(null);
        payView = null;
        addrInfoView.setOnClickListener(null);
        addrInfoView = null;
    }
}
