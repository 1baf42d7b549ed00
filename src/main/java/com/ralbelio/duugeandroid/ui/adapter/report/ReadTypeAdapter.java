/*
 * Shows key/count pairs as colored rows. Each row's text and background colors come from fixed
 * palettes, picked by the row's adapter position, so the rows cycle through four color pairs.
 */
package com.ralbelio.duugeandroid.ui.adapter.report;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.KVObj;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class ReadTypeAdapter extends BaseAdapter<ReadTypeAdapter.ReadTypeHolder,KVObj<String,Integer>>{
    @Override
    public ReadTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(ReadTypeHolder.resId, parent, false);
        return new ReadTypeHolder(itemView);
    }

    static class ReadTypeHolder extends BaseViewHolder<KVObj<String,Integer>>{
        public static final int resId = R.layout.item_report_read_type;
        /**
         * The background and text palettes are paired by index, so both lists must keep the same
         * length for each row to get matching colors.
         */
        public static List<String> bgColor = Arrays.asList("#e6f5ff","#fff0e2","#f2ffe0","#fff8d4");
        public static List<String> txColor = Arrays.asList("#094072","#d05006","#569d0f","#b97005");
        @BindView(R.id.item_report_read_type_key)
        TextView keyTv;
        @BindView(R.id.item_report_read_type_value)
        TextView valueTv;

        public ReadTypeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(KVObj<String, Integer> data) {
            if (data == null){return;}

            keyTv.setText(data.getKey());
            // String.valueOf turns a null value into the text "null".
            valueTv.setText(String.valueOf(data.getValue()));
            // Colors follow the holder's current adapter position, not the data, so the same pair
            // can show different colors after items move.
            int index = getAdapterPosition();
            keyTv.setTextColor(getColor(index,txColor));
            valueTv.setTextColor(getColor(index,txColor));
            itemView.setBackgroundColor(getColor(index,bgColor));
        }

        private int getColor(int index, List<String> colorList) {
            // Wraps the position around the list. For example, position 5 with 4 colors gives
            // index 1, the second color.
            String color = colorList.get(index % colorList.size());
            return Color.parseColor(color);
        }
    }
}
