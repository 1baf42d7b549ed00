/*
 * Shows mind-map entries in a list. onCreateViewHolder inflates the holder's layout and wraps it
 * in a MindMapHolder. That holder's onBind loads the entry's image into a SimpleDraweeView with a
 * newly built drawee hierarchy and writes the formatted creation date.
 */
package com.ralbelio.duugeandroid.ui.adapter.czzx;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.MindMap;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.DateUtil;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class MindMapAdapter extends BaseAdapter<MindMapAdapter.MindMapHolder, MindMap> {

    @Override
    public MindMapHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the list attach the row itself; the parent is
        // passed only so the layout's parameters resolve against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(MindMapHolder.resId, parent, false);
        return new MindMapHolder(v);
    }

    static class MindMapHolder extends BaseViewHolder<MindMap> {

        /**
         * onCreateViewHolder reads this layout id, and the field is a non-final static, so a
         * change here affects every holder inflated afterwards.
         */
        public static int resId = R.layout.item_mind_map;

        @BindView(R.id.item_mind_map_img_iv)
        SimpleDraweeView imgIv;
        @BindView(R.id.tv_date)
        TextView         mTvDate;

        public MindMapHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(MindMap data) {
            // A null entry returns without touching the views, so a recycled holder keeps showing
            // what it had for its previous entry.
            if (data!=null){

                imgIv.setImageURI(data.getImg());
                RoundingParams roundingParams = new RoundingParams();
                roundingParams.setRoundAsCircle(true);
                //设置边框
                roundingParams.setBorder(Color.RED, 10);
                // A new hierarchy is built on every bind from the item view's resources, and the
                // next statement replaces the view's current hierarchy with it.
                GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(itemView.getResources()).setRoundingParams(roundingParams).setRoundingParams(RoundingParams.fromCornersRadii(8, 8, 8, 8)).setFadeDuration(2000).build();


                imgIv.setHierarchy(hierarchy);

                mTvDate.setText(DateUtil.formatDate(data.getCreated()));
            }

        }
    }
}
