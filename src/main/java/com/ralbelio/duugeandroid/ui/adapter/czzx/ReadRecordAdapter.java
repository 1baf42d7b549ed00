/*
 * Lists reading records under per-day headers. ReadRecordHolder is an inner, non-static class
 * because onBind reads the adapter's own list through indexOf and getDatas to compare each record
 * with the one before it. Each bound row shows the cover, a shortened title, the read count and a
 * second image. A tap on that image builds a TakePhotoEvent or opens the productions screen,
 * depending on whether the record already has that image.
 */
package com.ralbelio.duugeandroid.ui.adapter.czzx;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.event.TakePhotoEvent;
import com.ralbelio.duugeandroid.model.ReadRecord;
import com.ralbelio.duugeandroid.ui.activity.MyProductionsActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

public class ReadRecordAdapter extends BaseAdapter<ReadRecordAdapter.ReadRecordHolder, ReadRecord> {


    @Override
    public ReadRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_read_record, parent, false);
        return new ReadRecordHolder(v);
    }

    public class ReadRecordHolder extends BaseViewHolder<ReadRecord> {

        @BindView(R.id.item_read_record_date)
        TextView         dateTv;
        @BindView(R.id.item_read_record_cover)
        SimpleDraweeView coverIv;
        @BindView(R.id.item_read_record_title)
        TextView         titleTv;
        @BindView(R.id.item_read_record_count)
        TextView         readCountTv;
        @BindView(R.id.item_read_record_hbkt)
        TextView         hbktTv;
        @BindView(R.id.item_read_record_xzt_cover)
        SimpleDraweeView xztCoverIv;

        /**
         * This is the same layout that onCreateViewHolder inflates directly; as a compile-time
         * constant, it is allowed as a static field in this inner class.
         */
        public static final int resId = R.layout.item_read_record;


        public ReadRecordHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(ReadRecord data) {

            if (data != null) {
                // Any index of 0 or below leaves canGone false, so the header shows.
                int  curIdx    = ReadRecordAdapter.this.indexOf(data);
                // Hide the date header when the previous record is from the same day
                boolean canGone = false;
                if (curIdx > 0) {
                    // Headers group correctly only when the list is ordered by day: for monthdays
                    // A, A, B, the rows at 0 and 2 show a header and row 1 does not. The previous
                    // record's monthday must be non-null for equals.
                    canGone = ReadRecordAdapter.this.getDatas().get(curIdx - 1).getMonthday().equals(data.getMonthday());
                }

                if (canGone) {
                    dateTv.setVisibility(View.GONE);
                } else {
                    dateTv.setText(data.getMonthday());
                    dateTv.setVisibility(View.VISIBLE);
                }

                coverIv.setImageURI(data.getSmallImg());
                String title = data.getGoodsName();
                // Titles over 10 characters keep their first 9 plus an ellipsis, so a 12-character
                // title shows as 10 characters; getGoodsName must not return null here.
                if (title.length() > 10) {
                    String subTitle = title.substring(0, 9);
                    titleTv.setText(subTitle + "…");
                } else {
                    titleTv.setText(title);
                }
                readCountTv.setText(getReadCountString(data.getReadNum()));
                xztCoverIv.setImageURI(data.getMmImg());

                // hbktTv shows only for records whose getBookCoursesId is non-empty.
                if (TextUtils.isEmpty(data.getBookCoursesId())) {
                    hbktTv.setVisibility(View.GONE);
                } else {
                    hbktTv.setVisibility(View.VISIBLE);

                    hbktTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }

                xztCoverIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no MmImg, the tap builds a TakePhotoEvent carrying the goods id and
                        // this view for EventBusHelper's bus. Once the image exists, the tap opens
                        // MyProductionsActivity for the same goods id.
                        if (TextUtils.isEmpty(data.getMmImg())) {
                            EventBusHelper.getBus().post(new TakePhotoEvent(data.getGoodsId(), xztCoverIv));
                        } else {
                            MyProductionsActivity.start(ViewUtils.getActivity(itemView), data.getGoodsId());
                        }
                    }
                });
            }
        }

        private String getReadCountString(int count) {
            // The default locale formats the number; for example, a count of 3 gives 阅读次数 3.
            return String.format(Locale.getDefault(), "阅读次数 %d", count);
        }
    }
}
