/*
 * RecyclerView adapter whose holder inflates item_textview and gets mNameTv and mIvHook through
 * ButterKnife. It uses the same layout and view ids as ChooseRingtoneAdapter's content rows.
 * getItemCount returns 0, so the RecyclerView has no positions to request holders for.
 */
package com.ralbelio.duugeandroid.ui.adapter.alarm;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.SystemRing;

public class SystemRingAdapter extends RecyclerView.Adapter<SystemRingAdapter.MyViewHolder> {

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(MyViewHolder.resId, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    public void setData(SystemRing ring) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The same layout and ids as ChooseRingtoneAdapter.ContentHolder, so both show rings in
         * the same row view.
         */
        public static final int resId = R.layout.item_textview;

        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.iv_hook)
        ImageView mIvHook;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must follow super so itemView exists; fills mNameTv and mIvHook from the row.
            ButterKnife.bind(this, itemView);
        }
    }
}
