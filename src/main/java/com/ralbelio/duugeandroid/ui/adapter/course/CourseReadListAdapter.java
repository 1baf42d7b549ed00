/*
 * Shows ReadCourses as rows with a cover, name, digest, one type label, a labels text, a current
 * price and a struck-through original price, a name from getCitemName, and a progress bar.
 * onCreateViewHolder inflates the row and onBind fills it. A click opens the course page using
 * getCid rather than any other id. Prices are formatted as in CourseHotAdapter: two decimals in
 * the default locale, with a ￥ prefix on the original price.
 */
package com.ralbelio.duugeandroid.ui.adapter.course;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.ReadCourses;
import com.ralbelio.duugeandroid.ui.activity.CourseInfoActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseRefreshAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

public class CourseReadListAdapter extends BaseRefreshAdapter<CourseReadListAdapter.ReadCoursesHolder, ReadCourses> {

    @Override
    public ReadCoursesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(ReadCoursesHolder.resId, parent, false);
        return new ReadCoursesHolder(view);
    }

    public static class ReadCoursesHolder extends BaseViewHolder<ReadCourses> {

        @BindView(R.id.item_course_hot_cover)
        SimpleDraweeView coverIv;
        @BindView(R.id.item_course_hot_title)
        TextView titleTv;
        @BindView(R.id.item_course_hot_desc)
        TextView descTv;
        @BindView(R.id.item_course_hot_type)
        TextView typeTv;
        @BindView(R.id.item_course_hot_age)
        TextView ageTv;                      //年龄
        @BindView(R.id.item_course_hot_prise)
        TextView priseTv;                   //现价
        @BindView(R.id.item_course_hot_origin_prise)
        TextView originPriseTv;              //原价
        @BindView(R.id.item_read_list_cite_name_tv)
        TextView citeNameTv;
        @BindView(R.id.item_read_list_progress_bar)
        ProgressBar progressBar;

        public static final int resId = R.layout.item_course_read_list;

        public ReadCoursesHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(final ReadCourses readCourse) {
            if (readCourse != null) {
                // Set on every bind, before the texts, so the original price always appears struck
                // through.
                originPriseTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

                coverIv.setImageURI(readCourse.getSmallImg());
                titleTv.setText(readCourse.getName());
                descTv.setText(readCourse.getDigest());

                String typeStr = readCourse.getTypeName();
                // A null or empty type name hides the type view and a non-empty one shows it, so
                // reused rows get the right state either way.
                if (TextUtils.isEmpty(typeStr)) {
                    typeTv.setVisibility(View.GONE);
                } else {
                    typeTv.setText(typeStr);
                    typeTv.setVisibility(View.VISIBLE);
                }
                // ageTv receives getLabels(), not an age value.
                ageTv.setText(readCourse.getLabels());
                priseTv.setText(getPriseString(readCourse.getPrice()));
                originPriseTv.setText(getOriginPriseString(readCourse.getOriganPrice()));

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseInfoActivity.start(

                                ViewUtils.getActivity(v), readCourse.getCid()
                        );
                    }
                });
                citeNameTv.setText(readCourse.getCitemName());
                // getProgress is passed straight to the bar, whose range is 0 to its max, 100
                // unless the layout sets another.
                progressBar.setProgress(readCourse.getProgress());
            }
        }

        /**
         * Example: 19.9 formats to "19.90" here and to "￥19.90" in the method below; a comma
         * replaces the point in locales that use one.
         */
        private String getPriseString(double price) {
            return String.format(Locale.getDefault(), "%.2f", price);
        }

        private String getOriginPriseString(double price) {
            return String.format(Locale.getDefault(), "￥%.2f", price);
        }
    }
}
