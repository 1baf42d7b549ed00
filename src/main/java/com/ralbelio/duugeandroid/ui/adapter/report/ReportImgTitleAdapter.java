/*
 * Shows report rows that pair an image with an optional title, built from key/value pairs where
 * the value is the image URI and the key is the title. onCreateViewHolder inflates the row, and
 * onBind loads the image and shows or hides the title.
 */
package com.ralbelio.duugeandroid.ui.adapter.report;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.KVObj;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReportImgTitleAdapter extends BaseAdapter<ReportImgTitleAdapter.ImgTitleHolder,KVObj<String,String>>{
    @Override
    public ImgTitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(ImgTitleHolder.resId, parent, false);
        return new ImgTitleHolder(itemView);
    }

    static class ImgTitleHolder extends BaseViewHolder<KVObj<String, String>>{
        public static final int resId = R.layout.item_report_img_title;
        @BindView(R.id.item_img_title_img)
        SimpleDraweeView img;
        @BindView(R.id.item_img_title_title)
        TextView titleTv;

        public ImgTitleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(KVObj<String, String> data) {
            // A null pair leaves the row showing whatever the previous bind set.
            if (data == null) {return;}
            img.setImageURI(data.getValue());
            // TextUtils.isEmpty is true for both null and "" keys, and such rows hide the title so
            // no empty space remains.
            if (TextUtils.isEmpty(data.getKey())){
                titleTv.setVisibility(View.GONE);
            } else {
                // recycled holders may have hidden the title before
                titleTv.setVisibility(View.VISIBLE);
            }
            // The text is set even when the title is hidden, so a stale title from a recycled row
            // is replaced.
            titleTv.setText(data.getKey());
        }
    }
}
