/*
 * Connects an OrderSettleHolder to the cover, count, price and title views of one settle row,
 * looking each up by id in the inflated row. unbind clears those four references again. The
 * constructor has to run before onBind uses the fields, and unbind works once per binding object.
 */
package com.ralbelio.duugeandroid.ui.adapter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderSettleAdapter$OrderSettleHolder_ViewBinding implements Unbinder {
    private OrderSettleAdapter.OrderSettleHolder target;

    /**
     * A missing id or a view of another class makes the lookup fail, with the quoted field name in
     * the message.
     */
    public OrderSettleAdapter$OrderSettleHolder_ViewBinding(OrderSettleAdapter.OrderSettleHolder target, View source) {
        this.target = target;

        target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_order_settle_info_cover_iv, "field 'coverIv'", SimpleDraweeView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.item_order_settle_info_count_tv, "field 'numTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_order_settle_info_price_tv, "field 'priceTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_order_settle_info_title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderSettleAdapter.OrderSettleHolder target = this.target;
        // The first unbind nulled target, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverIv = null;
        target.numTv = null;
        target.priceTv = null;
        target.titleTv = null;
    }
}
