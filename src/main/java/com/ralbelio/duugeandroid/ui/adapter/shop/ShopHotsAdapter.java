/*
 * Lists goods as rows with a cover, a title, the current and original prices and up to two labels,
 * and starts GoodsInfoActivity for the tapped row. onCreateViewHolder inflates the row, and the
 * holder's annotated fields are bound to its views. onBind then fills those views from one Goods
 * and installs the tap handler.
 */
package com.ralbelio.duugeandroid.ui.adapter.shop;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Goods;
import com.ralbelio.duugeandroid.ui.activity.GoodsInfoActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

public class ShopHotsAdapter extends BaseAdapter<ShopHotsAdapter.ShopHotsViewHolder, Goods> {

    @Override
    public ShopHotsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_hot,
                parent, false);
        return new ShopHotsViewHolder(v);
    }


    public class ShopHotsViewHolder extends BaseViewHolder<Goods> {
        public static final int resId = R.layout.item_shop_hot;

        @BindView(R.id.item_shop_hot_cover)
        SimpleDraweeView coverIv;
        @BindView(R.id.item_shop_hot_title)
        TextView titleTv;
        @BindView(R.id.item_shop_hot_label_1)
        TextView label1Tv;
        @BindView(R.id.item_shop_hot_label_2)
        TextView label2Tv;
        @BindView(R.id.item_shop_hot_prise)
        TextView priseTv;
        @BindView(R.id.item_shop_hot_origin_prise)
        TextView originPriseTv;

        public ShopHotsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(final Goods goods) {
            // A null Goods leaves every view, including the old click handler, as it was.
            if (goods != null) {
                coverIv.setImageURI(goods.getSmallImg());
                titleTv.setText(goods.getName());
                priseTv.setText(getPriseString(goods.getPrice()));
                originPriseTv.setText(getOriginPriseString(goods.getOriganPrice()));
                // The listener is replaced on each bind and captures this goods, so a reused row
                // opens the item it now shows. It passes the activity found from the clicked view
                // and the goods id.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodsInfoActivity.start(ViewUtils.getActivity(view), goods.getId());
                    }
                });

                // Labels arrive as one semicolon-separated string, and a null or empty string
                // gives no labels. "a;b;c" yields three labels, of which only the first two are
                // shown. "a;" yields just "a", since split drops trailing empty parts. ";b" yields
                // an empty first label next to "b".
                String[] labels = TextUtils.isEmpty(goods.getLabels()) ? new String[0] : goods.getLabels().split(";");
                if (labels.length == 0) {
                    // INVISIBLE keeps the label space so the row does not shift. Clearing the text
                    // as well keeps earlier label text out of a reused row.
                    label1Tv.setVisibility(View.INVISIBLE);
                    label2Tv.setVisibility(View.INVISIBLE);
                    label1Tv.setText("");
                    label2Tv.setText("");
                } else if (labels.length == 1) {
                    label1Tv.setVisibility(View.VISIBLE);
                    label2Tv.setVisibility(View.INVISIBLE);
                    label1Tv.setText(labels[0]);
                    label2Tv.setText("");
                } else {
                    label1Tv.setVisibility(View.VISIBLE);
                    label2Tv.setVisibility(View.VISIBLE);
                    label1Tv.setText(labels[0]);
                    label2Tv.setText(labels[1]);
                }
            }
        }

        /**
         * Both prices use two decimals in the device locale. The original price also adds a fixed
         * label and the ￥ sign.
         */
        private String getPriseString(double prise) {
            return String.format(Locale.getDefault(), "%.2f", prise);
        }

        private String getOriginPriseString(double prise) {
            return String.format(Locale.getDefault(), "原价 ￥%.2f", prise);
        }
    }
}
