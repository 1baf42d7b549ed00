/*
 * Lists the CourseItem lessons of a course outline. onCreateViewHolder inflates one row per
 * holder. onBind maps each item's numeric codes to icons, a free or paid badge, and texts. A row
 * click opens the lesson page for the item's id. For a paid lesson whose status is not 1, the
 * click shows NotFreeDialogFragment instead.
 */
package com.ralbelio.duugeandroid.ui.adapter.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.CourseItem;
import com.ralbelio.duugeandroid.ui.activity.CourseItemInfoActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ViewUtils;

/**
 * 课程大纲
 */
public class CourseInfoSectionAdapter extends BaseAdapter<CourseInfoSectionAdapter.CourseInfoSectionHolder, CourseItem> {

    @Override
    public CourseInfoSectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(CourseInfoSectionAdapter.CourseInfoSectionHolder.resId, parent, false);
        return new CourseInfoSectionAdapter.CourseInfoSectionHolder(view);
    }

    public static class CourseInfoSectionHolder extends BaseViewHolder<CourseItem> {

        @BindView(R.id.item_course_info_section_read_state_iv)
        ImageView readStateIv;        //0 未读；1 已读
        @BindView(R.id.item_course_info_section_title_tv)
        TextView titleTv;               //课时名称
        @BindView(R.id.item_course_info_section_type_iv)
        ImageView typeIv;                 //类型  1:音频,2:视频,3:文本
        @BindView(R.id.item_course_info_section_free_type_tv)
        TextView freeTypeTv;         //是否免费
        @BindView(R.id.item_course_info_section_labels)
        TextView labelsTv;             //标签
        @BindView(R.id.item_course_info_section_times)
        TextView timesTv;

        public static final int resId = R.layout.item_course_info_section;

        public CourseInfoSectionHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(final CourseItem courseItem) {
            if (courseItem != null) {

                // getBeRead 0 selects the unread icon; any other value, not only 1, selects the
                // read icon.
                int readStateImgRes;
                if (courseItem.getBeRead() == 0) {
                    readStateImgRes = R.mipmap.xzt_noread;
                } else {
                    readStateImgRes = R.mipmap.xzt_read;
                }
                readStateIv.setImageResource(readStateImgRes);
                titleTv.setText(courseItem.getName());
                // Only freeType 1 counts as free; every other value, including 0 or an unknown
                // code, gets the paid text, color and background.
                if (courseItem.getFreeType() == 1) { //免费
                    freeTypeTv.setText("免费");
                    // Text, color and background are all set on both branches because a reused row
                    // may have shown the other state.
                    freeTypeTv.setTextColor(itemView.getContext().getResources().getColor(R.color.course_section_free));
                    freeTypeTv.setBackgroundResource(R.drawable.item_course_info_section_free_bg);
                } else {
                    freeTypeTv.setText("付费");
                    freeTypeTv.setTextColor(itemView.getContext().getResources().getColor(R.color.course_section_not_free));
                    freeTypeTv.setBackgroundResource(R.drawable.item_course_info_section_not_free_bg);
                }

                int typeRes;
                // Type 3 maps to the text icon and 2 to the video icon; 1 and any other value fall
                // back to the audio icon.
                if (courseItem.getType() == 3) { //文本
                    typeRes = R.mipmap.xzt_text;
                } else if (courseItem.getType() == 2) { //视频
                    typeRes = R.mipmap.xzt_video;
                } else {   //音频
                    typeRes = R.mipmap.xzt_audio;
                }
                typeIv.setImageResource(typeRes);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The lesson page opens if the lesson is free or its status is 1. Example:
                        // freeType 0 with status 1 opens the page, and freeType 0 with status 0
                        // shows the dialog.
                        if (courseItem.getFreeType() == 1 || courseItem.getStatus() == 1) {
                            CourseItemInfoActivity.start(ViewUtils.getActivity(v), courseItem.getId());
                        } else {
                            // A new dialog instance is created for each click and shown on the
                            // hosting activity's support fragment manager.
                            NotFreeDialogFragment dialogFragment = new NotFreeDialogFragment();
                            dialogFragment.show(ViewUtils.getActivity(v).getSupportFragmentManager());
                        }
                    }
                });
                // Labels and times are shown as returned, without hiding empty values.
                labelsTv.setText(courseItem.getLabels());
                timesTv.setText(courseItem.getAllTimes());
            }
        }
    }
}
