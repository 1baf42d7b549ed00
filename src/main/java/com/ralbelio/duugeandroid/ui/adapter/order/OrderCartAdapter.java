/*
 * Backs the shopping-cart list, one OrderCartHolder per OrderItem. Swiping a row away asks the
 * server to remove the cart item and only then lets BaseAdapter drop it. Each holder keeps the
 * bound item and a local count. The check box, a row tap, minus and plus all change that shared
 * item object in place and post a CartChangedEvent so listeners can recompute. Minus and plus
 * first wait for the server to accept the change.
 */
package com.ralbelio.duugeandroid.ui.adapter.order;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.CartChangedEvent;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.BaseResp;
import com.ralbelio.duugeandroid.model.OrderItem;
import com.ralbelio.duugeandroid.model.StringResp;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

public class OrderCartAdapter extends BaseAdapter<OrderCartAdapter.OrderCartHolder, OrderItem> {


    @Override
    public OrderCartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(OrderCartHolder.resId, parent, false);
        return new OrderCartHolder(view);
    }

    @Override
    public void onItemDismiss(final RecyclerView.ViewHolder viewHolder) {
        // Read before the request starts, while the swiped holder still maps to its item, and used
        // to look up the id of the cart item to remove.
        int position = viewHolder.getAdapterPosition();
        ApiClient.getRxApi().removeCartItem(getDatas().get(position).getId())
                .compose(new BaseRespTransformer(ViewUtils.getActivity(viewHolder.itemView))).subscribe(new ApiSubscriber<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                super.onSuccess(baseResp);
                // Calling the base version only inside onSuccess defers the actual removal from
                // the list until the server agrees.
                OrderCartAdapter.super.onItemDismiss(viewHolder);
            }

            @Override
            public void logError(Throwable e) {
                super.logError(e);
                ToastUtil.show("删除失败");
                // bring the swiped row back when the server refuses the delete
                notifyItemChanged(viewHolder.getAdapterPosition());
            }
        });
    }

    public static class OrderCartHolder extends BaseViewHolder<OrderItem>{
        public static int resId = R.layout.item_order_cart;
        @BindView(R.id.item_order_cart_cover)
        SimpleDraweeView coverIv;
        @BindView(R.id.item_order_cart_title)
        TextView titleTv;
        @BindView(R.id.item_order_cart_num)
        TextView numTv;
        @BindView(R.id.item_order_cart_prise)
        TextView priceTv;
        @BindView(R.id.item_order_cart_select_cb)
        CheckBox checkedCb;
        /**
         * num mirrors itemData's count between server replies; the two are updated together so the
         * row text and the item stay in step.
         */
        private OrderItem itemData;
        private int num;

        public OrderCartHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(OrderItem data) {
            if (data != null) {
                itemData = data;
                num = data.getNum();
                titleTv.setText(data.getGoodsName());
                coverIv.setImageURI(data.getSmallImg());
                numTv.setText(String.format(Locale.getDefault(), "%d", num));
                priceTv.setText(String.format(Locale.getDefault(), "%.2f", data.getPrice()));
                checkedCb.setChecked(data.getChecked());
                // Attached after setChecked, a new listener replaces any earlier one on each bind.
                // It reads the holder's itemData field, so it always updates the item currently
                // bound.
                checkedCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedCb.setChecked(isChecked);
                        itemData.setChecked(isChecked);
                        EventBusHelper.getBus().post(new CartChangedEvent());
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling the box here also runs its change listener, so the item is
                        // updated and a CartChangedEvent posted both from that listener and from
                        // the lines below.
                        boolean isChecked = !checkedCb.isChecked();
                        checkedCb.setChecked(isChecked);
                        itemData.setChecked(isChecked);
                        EventBusHelper.getBus().post(new CartChangedEvent());
                    }
                });
            }
        }

        @OnClick({R.id.item_order_cart_num_subtract})
        public void onSubtractClick() {
            // Asks the server to lower this order's count by one. The local count changes only in
            // onSuccess, so a failed request leaves the row as it was.
            ApiClient.getRxApi().reduceCartNum(itemData.getOrderId(), 1)
                    .compose(new BaseRespTransformer(ViewUtils.getActivity(itemView))).subscribe(new ApiSubscriber<StringResp>() {
                @Override
                public void onSuccess(StringResp stringResp) {
                    super.onSuccess(stringResp);
                    // Clamped at zero: a count of 1 becomes 0, and a count of 0 stays 0.
                    num = Math.max(num - 1, 0);
                    numTv.setText(String.format(Locale.getDefault(), "%d", num));
                    itemData.setNum(num);
                    // A count of zero unchecks the item so it leaves the selection; any positive
                    // count keeps it checked.
                    checkedCb.setChecked(num > 0);
                    itemData.setChecked(num > 0);
                    EventBusHelper.getBus().post(new CartChangedEvent());
                }

                @Override
                public void logError(Throwable e) {
                    super.logError(e);
                    ToastUtil.show("请求失败");
                }
            });
        }

        @OnClick({R.id.item_order_cart_num_plus})
        public void onPlusClick() {
            ApiClient.getRxApi().addCartNum(itemData.getOrderId(), 1)
                    .compose(new BaseRespTransformer(ViewUtils.getActivity(itemView))).subscribe(new ApiSubscriber<StringResp>() {
                @Override
                public void onSuccess(StringResp stringResp) {
                    super.onSuccess(stringResp);
                    // Any successful add re-checks the item, even from zero; for example, 0
                    // becomes 1 and the box turns on.
                    num ++;
                    itemData.setNum(num);
                    numTv.setText(String.format(Locale.getDefault(), "%d", num));
                    checkedCb.setChecked(true);
                    itemData.setChecked(true);
                    EventBusHelper.getBus().post(new CartChangedEvent());
                }

                @Override
                public void logError(Throwable e) {
                    super.logError(e);
                    ToastUtil.show("请求失败");
                }
            });
        }
    }
}
