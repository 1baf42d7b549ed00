/*
 * Connects an OrderItemHolder to the views of one inflated order row. The constructor looks up
 * each view by its id inside the row and assigns it to the matching holder field, and unbind later
 * drops those references. The constructor must run before the holder's onBind touches any field,
 * and unbind may run only once per binding object.
 */
package com.ralbelio.duugeandroid.ui.adapter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderListAdapter$OrderItemHolder_ViewBinding implements Unbinder {
    private OrderListAdapter.OrderItemHolder target;

    /**
     * Each lookup fails at once if the row lacks that id or the view there has a different class,
     * and the quoted field name appears in that error message.
     */
    public OrderListAdapter$OrderItemHolder_ViewBinding(OrderListAdapter.OrderItemHolder target, View source) {
        this.target = target;

        target.idTv = Utils.findRequiredViewAsType(source, R.id.item_order_id_tv, "field 'idTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.item_order_status_tv, "field 'statusTv'", TextView.class);
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_order_cover_iv, "field 'coverIv'", SimpleDraweeView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_order_title_tv, "field 'titleTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.item_order_amount_tv, "field 'amountTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.item_order_count_tv, "field 'countTv'", TextView.class);
        target.realPayTv = Utils.findRequiredViewAsType(source, R.id.item_order_real_pay_tv, "field 'realPayTv'", TextView.class);
        target.statusActionTv = Utils.findRequiredViewAsType(source, R.id.item_order_status_action_tv, "field 'statusActionTv'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderListAdapter.OrderItemHolder target = this.target;
        // A second unbind call ends here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idTv = null;
        target.statusTv = null;
        target.coverIv = null;
        target.titleTv = null;
        target.amountTv = null;
        target.countTv = null;
        target.realPayTv = null;
        target.statusActionTv = null;
    }
}
