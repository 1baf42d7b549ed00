/*
 * Shows collocation items as rows with a cover image, a title, a price and an original price. The
 * adapter inflates the row layout and wraps it in a holder whose annotated fields are filled from
 * that layout. The holder's onBind then copies one item's values into those views.
 */
package com.ralbelio.duugeandroid.ui.adapter.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.CollocationItem;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

public class ShopGoodCollocationAdapter extends
        BaseAdapter<ShopGoodCollocationAdapter.ShopGoodCollocationHolder, CollocationItem> {

    @Override
    public ShopGoodCollocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the parent's layout params size the row, while the
        // list adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_shop_good_info_collocation, parent, false);
        return new ShopGoodCollocationHolder(v);
    }

    public class ShopGoodCollocationHolder extends BaseViewHolder<CollocationItem> {

        public static final int resId = R.layout.item_shop_good_info_collocation;

        @BindView(R.id.item_shop_good_info_collocation_cover)
        SimpleDraweeView coverIv;
        @BindView(R.id.item_shop_good_info_collocation_title)
        TextView titleTv;
        @BindView(R.id.item_shop_good_info_collocation_prise)
        TextView priseTv;
        @BindView(R.id.item_shop_good_info_collocation_origin_prise)
        TextView originPriseTv;

        public ShopGoodCollocationHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(CollocationItem item) {
            // A null item leaves the views showing whatever they held before.
            if (item != null) {
                coverIv.setImageURI(item.getSmallImg());
                titleTv.setText(item.getName());
                priseTv.setText(getPriseString(item.getPrice()));
                originPriseTv.setText(getOriginPriseString(item.getOriganPrice()));
            }
        }

        /**
         * Formats with two decimals in the device locale, so 12.5 becomes "12.50", or "12,50"
         * where the comma is the decimal mark.
         */
        private String getPriseString(double prise) {
            return String.format(Locale.getDefault(), "%.2f", prise);
        }

        /**
         * Uses the same two-decimal format, placed after a fixed text label and the ￥ sign.
         */
        private String getOriginPriseString(double prise) {
            return String.format(Locale.getDefault(), "原价 ￥%.2f", prise);
        }
    }

}
