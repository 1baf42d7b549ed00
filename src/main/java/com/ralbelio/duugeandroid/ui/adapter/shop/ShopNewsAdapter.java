/*
 * Shows goods as rows with a cover, a title, a price and an original price, and starts
 * GoodsInfoActivity for the tapped row. onCreateViewHolder inflates the row layout and builds a
 * holder whose annotated fields point into it. onBind then copies one Goods into those views.
 * Unlike ShopHotsAdapter, it shows no labels.
 */
package com.ralbelio.duugeandroid.ui.adapter.shop;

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

public class ShopNewsAdapter extends BaseAdapter<ShopNewsAdapter.ShopNewsViewHolder, Goods> {

    @Override
    public ShopNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without attaching lets the parent's layout params apply, while the list adds
        // the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_new,
                parent, false);
        return new ShopNewsViewHolder(v);
    }

    public class ShopNewsViewHolder extends BaseViewHolder<Goods> {

        public static final int resId = R.layout.item_shop_new;

        @BindView(R.id.item_shop_new_cover)
        SimpleDraweeView coverIv;
        @BindView(R.id.item_shop_new_title)
        TextView titleTv;
        @BindView(R.id.item_shop_new_prise)
        TextView priseTv;
        @BindView(R.id.item_shop_new_origin_prise)
        TextView originPriseTv;

        public ShopNewsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(final Goods goods) {
            // With a null Goods nothing is touched, so a reused row keeps its earlier content and
            // click handler.
            if (goods != null) {
                coverIv.setImageURI(goods.getSmallImg());
                titleTv.setText(goods.getName());
                priseTv.setText(getPriseString(goods.getPrice()));
                originPriseTv.setText(getOriginPriseString(goods.getOriganPrice()));
                // The handler is set again on each bind so it captures the goods now shown. It
                // passes the activity found from the clicked view and that goods' id.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodsInfoActivity.start(ViewUtils.getActivity(view), goods.getId());
                    }
                });
            }
        }

        private String getPriseString(double prise) {
            return String.format(Locale.getDefault(), "%.2f", prise);
        }

        private String getOriginPriseString(double prise) {
            return String.format(Locale.getDefault(), "原价 ￥%.2f", prise);
        }
    }

}
