/*
 * Turns a list of Courses into free-course rows. onCreateViewHolder inflates the row layout for
 * each new holder. The holder's onBind fills the cover from the big image, the title from the name
 * and the description from the digest. It also makes the whole row open the course page for that
 * course's id.
 */
package com.ralbelio.duugeandroid.ui.adapter.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Courses;
import com.ralbelio.duugeandroid.ui.activity.CourseInfoActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseFreeAdapter extends BaseAdapter<CourseFreeAdapter.CourseFreeHolder, Courses> {

    @Override
    public CourseFreeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false means the parent only supplies layout params for the new row; the row is
        // not attached to it here.
        final View view = LayoutInflater.from(parent.getContext()).inflate(CourseFreeHolder.resId, parent, false);
        return new CourseFreeHolder(view);
    }

    public static class CourseFreeHolder extends BaseViewHolder<Courses> {

        @BindView(R.id.item_course_free_cover)
        SimpleDraweeView coverIv;
        @BindView(R.id.item_course_free_title)
        TextView titleTv;
        @BindView(R.id.item_course_free_desc)
        TextView descTv;

        public static final int resId = R.layout.item_course_free;

        public CourseFreeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(final Courses course) {
            if (course != null) {
                coverIv.setImageURI(course.getBigImgs());
                titleTv.setText(course.getName());
                descTv.setText(course.getDigest());

                // A fresh listener is set on every bind, so a reused row opens the course it now
                // shows; the final course parameter is captured for the click.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseInfoActivity.start(

                                ViewUtils.getActivity(v), course.getId()
                        );
                    }
                });
            }
        }
    }
}
