/*
 * Shows Courses as hot-course rows. onCreateViewHolder inflates one row per holder. onBind copies
 * the small image, name, digest, up to two labels, the age label and two prices into the row, and
 * makes the row open the course page. Labels arrive as one semicolon-separated string, and an
 * empty label or age string hides its views. Prices are formatted to two decimals in the device
 * locale. CourseListAdapter and CourseSearchResultAdapter reuse this class unchanged.
 */
package com.ralbelio.duugeandroid.ui.adapter.course;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Courses;
import com.ralbelio.duugeandroid.ui.activity.CourseInfoActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseRefreshAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

public class CourseHotAdapter extends BaseRefreshAdapter<CourseHotAdapter.CourseHotHolder, Courses> {

    @Override
    public CourseHotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(CourseHotHolder.resId, parent, false);
        return new CourseHotHolder(view);
    }

    public static class CourseHotHolder extends BaseViewHolder<Courses> {

        @BindView(R.id.item_course_hot_cover)
        SimpleDraweeView coverIv;
        @BindView(R.id.item_course_hot_title)
        TextView titleTv;
        @BindView(R.id.item_course_hot_desc)
        TextView descTv;
        @BindView(R.id.item_course_hot_type_1)
        TextView typeTv1;
        @BindView(R.id.item_course_hot_type_2)
        TextView typeTv2;
        @BindView(R.id.item_course_hot_age)
        TextView ageTv;                      //年龄
        @BindView(R.id.item_course_hot_prise)
        TextView priseTv;                   //现价
        @BindView(R.id.item_course_hot_origin_prise)
        TextView originPriseTv;              //原价

        public static final int resId = R.layout.item_course_hot;

        public CourseHotHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(final Courses course) {
            if (course != null) {
                coverIv.setImageURI(course.getSmallImg());
                titleTv.setText(course.getName());
                descTv.setText(course.getDigest());

                String typeStr = course.getLabels();
                if (!TextUtils.isEmpty(typeStr)) {
                    typeTv1.setVisibility(View.VISIBLE);
                    // Example: "math;art;music" splits into three parts, so typeTv1 shows "math",
                    // typeTv2 shows "art" and the third part is not shown. "math" alone shows one
                    // label and hides typeTv2.
                    String[] types = typeStr.split(";");
                    int typeCount = types.length;
                    if (typeCount == 1) {
                        typeTv1.setText(types[0]);
                        typeTv2.setVisibility(View.GONE);
                    } else if (typeCount >= 2) {
                        typeTv2.setVisibility(View.VISIBLE);
                        typeTv1.setText(types[0]);
                        typeTv2.setText(types[1]);
                    }
                } else {
                    // With no labels, both label views are hidden so a reused row does not keep an
                    // earlier course's labels.
                    typeTv1.setVisibility(View.GONE);
                    typeTv2.setVisibility(View.GONE);
                }

                // Visibility is set on both branches for the same reason: rows are reused between
                // courses.
                if (TextUtils.isEmpty(course.getLabelAge())) {
                    ageTv.setVisibility(View.GONE);
                } else {
                    ageTv.setVisibility(View.VISIBLE);
                    ageTv.setText(course.getLabelAge());
                }
                // The current price has no currency sign while the original price gets a ￥ prefix;
                // for example 12.5 becomes "12.50" and "￥12.50".
                priseTv.setText(getPriseString(course.getPrice()));
                originPriseTv.setText(getOriginPriseString(course.getOriganPrice()));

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

        /**
         * Two decimals, rounded, with the default locale's decimal separator, so 3.456 gives
         * "3.46" in an English locale.
         */
        private String getPriseString(double price) {
            return String.format(Locale.getDefault(), "%.2f", price);
        }

        private String getOriginPriseString(double price) {
            return String.format(Locale.getDefault(), "￥%.2f", price);
        }
    }
}
