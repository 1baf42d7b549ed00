/*
 * Shows a refreshable list of orders, one row per Order. onCreateViewHolder inflates the row
 * layout and wraps it in an OrderItemHolder. onBind then fills the id, status, cover, title,
 * amount and paid lines from the order, and setStatusAction picks the label and click behavior of
 * the action text from the order state. Tapping the row opens the order details screen, while the
 * action text may instead start payment or show a toast. The holder keeps the last bound order in
 * a field, so the action listeners act on the current row data after recycling.
 */
package com.ralbelio.duugeandroid.ui.adapter.order;

import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Order;
import com.ralbelio.duugeandroid.ui.activity.OrderInfoActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseRefreshAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ViewUtils;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.wxapi.WXPayEntryActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

public class OrderListAdapter extends BaseRefreshAdapter<OrderListAdapter.OrderItemHolder, Order>{
    @Override
    public OrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(OrderListAdapter.OrderItemHolder.resId, parent, false);
        return new OrderItemHolder(itemView);
    }

    public static class OrderItemHolder extends BaseViewHolder<Order>{
        public static final int resId = R.layout.item_order_list;
        @BindView(R.id.item_order_id_tv)
        TextView idTv;
        @BindView(R.id.item_order_status_tv)
        TextView statusTv;
        @BindView(R.id.item_order_cover_iv)
        SimpleDraweeView coverIv;
        @BindView(R.id.item_order_title_tv)
        TextView titleTv;
        @BindView(R.id.item_order_amount_tv)
        TextView amountTv;
        @BindView(R.id.item_order_count_tv)
        TextView countTv;
        @BindView(R.id.item_order_real_pay_tv)
        TextView realPayTv;
        @BindView(R.id.item_order_status_action_tv)
        TextView statusActionTv;

        /**
         * Holds the last order passed to onBind. The listeners built in setStatusAction read this
         * field when clicked, not the order at the time they were created.
         */
        private Order data;

        public OrderItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Order order) {
            // A null order leaves the views with whatever a previous bind put in them.
            if (order == null){return;}
            this.data = order;
            Resources resources = itemView.getResources();
            idTv.setText(resources.getString(R.string.order_item_id,order.getId()));
            statusTv.setText(getOrderStatusString(order.getState()));
            coverIv.setImageURI(order.getImg());
            titleTv.setText(order.getOrderName());
            amountTv.setText(getOrderAmountString(order.getAmount()));

            int num = 1;
            // The string resource is parsed as HTML, so markup in order_item_real_pay styles the
            // text. num fills its first placeholder and the real pay fills the second.
            realPayTv.setText(Html.fromHtml(
                    resources.getString(R.string.order_item_real_pay,num,order.getRealPay())));

            setStatusAction(order.getState());

            // A new listener is set on each bind, replacing the one from the previous order shown
            // in this recycled row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderInfoActivity.launchFrom(ViewUtils.getActivity(itemView),order);
                }
            });
        }

        /**
         * Three states get special handling: pending pay opens the payment screen, pending send
         * shows a confirmation toast, and pending receive keeps the default listener that opens
         * order details. Every other state shows the status's shown name and also opens details.
         * The listener is replaced on every call, so no action from an earlier row survives
         * recycling.
         */
        private void setStatusAction(int state) {
            String action = "";
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderInfoActivity.launchFrom(ViewUtils.getActivity(itemView),data);
                }
            };

            if (state == Order.Status.PENDING_PAY.getNum()){// 待付款
                action = "付款";
                click = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WXPayEntryActivity.launchFrom(ViewUtils.getActivity(statusActionTv),data);
                    }
                };
            }else if (state == Order.Status.PENDING_SEND.getNum()){// 待发货
                action = "提醒发货";
                click = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.show("提醒成功");
                    }
                };
            }else if (state == Order.Status.PENDING_RECEIVE.getNum()){// 待收货
                action = "查看物流";
            }else {
                action = Order.getStatus(state).getShownName();
            }
            statusActionTv.setOnClickListener(click);
            statusActionTv.setText(action);
        }

        /**
         * For example, 12.5 gives "￥12.50". The decimal separator follows the device locale, so
         * some locales show a comma.
         */
        private String getOrderAmountString(double amount) {
            return getOriginPriseString(amount);
        }

        private String getPriseString(double prise){
            return String.format(Locale.getDefault(),"%.2f",prise);
        }

        private String getOriginPriseString(double prise){
            return String.format(Locale.getDefault(),"￥%.2f",prise);
        }

        /**
         * Static so it can be used without a holder instance. It makes the same three state checks
         * as setStatusAction, and other states fall back to the status's shown name.
         */
        public static String getOrderStatusString(int state) {
            if (state == Order.Status.PENDING_PAY.getNum()){
                return "待付款";
            }else if (state == Order.Status.PENDING_SEND.getNum()){
                return "待发货";
            }else if (state == Order.Status.PENDING_RECEIVE.getNum()){
                return "待收货";
            }else {
                return Order.getStatus(state).getShownName();
            }
        }
    }
}
