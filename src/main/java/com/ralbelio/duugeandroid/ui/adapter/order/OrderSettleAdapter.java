/*
 * Lists the items of an order being settled, one row per OrderItem, showing its small image, goods
 * name, quantity and unit price. onCreateViewHolder inflates the row layout, and the holder's
 * onBind copies the item values into the views.
 */
package com.ralbelio.duugeandroid.ui.adapter.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.OrderItem;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

public class OrderSettleAdapter extends BaseAdapter<OrderSettleAdapter.OrderSettleHolder, OrderItem> {
    @Override
    public OrderSettleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(OrderSettleHolder.resId,parent,false);
        return new OrderSettleHolder(itemView);
    }

    public static class OrderSettleHolder extends BaseViewHolder<OrderItem>{
        @BindView(R.id.item_order_settle_info_cover_iv)
        SimpleDraweeView coverIv;

        @BindView(R.id.item_order_settle_info_count_tv)
        TextView numTv;
        @BindView(R.id.item_order_settle_info_price_tv)
        TextView priceTv;
        @BindView(R.id.item_order_settle_info_title_tv)
        TextView titleTv;

        /**
         * Unlike the other holders' resId, this one is not final. onCreateViewHolder reads it each
         * time it inflates a row.
         */
        public static int resId = R.layout.item_order_settle_info;
        private OrderItem itemData;

        public OrderSettleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(OrderItem orderItem) {
            // A null item leaves the views from the previous bind unchanged.
            if (orderItem != null) {
                itemData = orderItem;

                coverIv.setImageURI(orderItem.getSmallImg());
                titleTv.setText(orderItem.getGoodsName());
                // For example, quantity 3 gives "3". The default locale decides which digits are
                // used.
                numTv.setText(String.format(Locale.getDefault(), "%d", orderItem.getNum()));
                // For example, price 8.5 gives "8.50", with no currency sign, unlike the amount in
                // the order list.
                priceTv.setText(String.format(Locale.getDefault(), "%.2f", orderItem.getPrice()));
            }
        }
    }
}
