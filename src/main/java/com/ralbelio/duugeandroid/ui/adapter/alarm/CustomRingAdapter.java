/*
 * RecyclerView adapter whose holder inflates adapter_custome_item_ringtone and gets its mRingTitle
 * field from ButterKnife when it is built. getItemCount returns 0, so the RecyclerView has no
 * positions to request holders for.
 */
package com.ralbelio.duugeandroid.ui.adapter.alarm;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbelio.duugeandroid.R;

public class CustomRingAdapter extends RecyclerView.Adapter<CustomRingAdapter.MyViewHolder> {

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(MyViewHolder.resId, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        /**
         * Layout id used by onCreateViewHolder to inflate each row.
         */
        public static final int resId = R.layout.adapter_custome_item_ringtone;

        @BindView(R.id.ring_title)
        TextView mRingTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must follow super so itemView is set; fills mRingTitle from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
