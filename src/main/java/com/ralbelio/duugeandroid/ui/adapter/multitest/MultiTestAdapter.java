/*
 * Shows TestItem entries as list rows. onCreateViewHolder inflates the item_multi_test layout and
 * wraps it in a MultiTestHolder. The holder's onBind then copies the item's icon, title,
 * description, background and click listener onto the row. The holder's three view fields are
 * filled by the matching view binding class.
 */
package com.ralbelio.duugeandroid.ui.adapter.multitest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.activity.MultiTestActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;

public class MultiTestAdapter extends BaseAdapter<MultiTestAdapter.MultiTestHolder, MultiTestActivity.TestItem> {
    @Override
    public MultiTestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent,
        // while passing the parent still lets the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_test, parent, false);
        return new MultiTestHolder(view);
    }

    public static class MultiTestHolder extends BaseViewHolder<MultiTestActivity.TestItem>{
        public static final int resId = R.layout.item_multi_test;

        @BindView(R.id.item_multi_test_iv)
        ImageView coverIv;
        @BindView(R.id.item_multi_test_title_tv)
        TextView titleTv;
        @BindView(R.id.item_multi_test_desc_tv)
        TextView descTv;

        public MultiTestHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(MultiTestActivity.TestItem data) {
            // A null item leaves the row showing whatever a recycled holder last bound.
            if (data != null) {
                coverIv.setImageResource(data.getIconResId());
                titleTv.setText(data.getTitle());
                descTv.setText(data.getDescription());
                itemView.setBackgroundResource(data.getBackgroundResId());
                itemView.setOnClickListener(data.getClickListener());
            }
        }
    }
}
