/*
 * Finds the eight views of a hot-course row by id in the given view and assigns them to the
 * matching CourseHotHolder fields, then nulls them all in unbind. Each lookup needs the id to be
 * present with the stated view type, so the row layout must contain all eight. Unbind may run only
 * once.
 */
package com.ralbelio.duugeandroid.ui.adapter.course;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseHotAdapter$CourseHotHolder_ViewBinding implements Unbinder {
  private CourseHotAdapter.CourseHotHolder target;

  public CourseHotAdapter$CourseHotHolder_ViewBinding(CourseHotAdapter.CourseHotHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when this view is missing or has
    // another type.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_course_hot_cover, "field 'coverIv'", SimpleDraweeView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_course_hot_title, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.item_course_hot_desc, "field 'descTv'", TextView.class);
    target.typeTv1 = Utils.findRequiredViewAsType(source, R.id.item_course_hot_type_1, "field 'typeTv1'", TextView.class);
    target.typeTv2 = Utils.findRequiredViewAsType(source, R.id.item_course_hot_type_2, "field 'typeTv2'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.item_course_hot_age, "field 'ageTv'", TextView.class);
    target.priseTv = Utils.findRequiredViewAsType(source, R.id.item_course_hot_prise, "field 'priseTv'", TextView.class);
    target.originPriseTv = Utils.findRequiredViewAsType(source, R.id.item_course_hot_origin_prise, "field 'originPriseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseHotAdapter.CourseHotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above instead of repeating the work.
    this.target = null;

    target.coverIv = null;
    target.titleTv = null;
    target.descTv = null;
    target.typeTv1 = null;
    target.typeTv2 = null;
    target.ageTv = null;
    target.priseTv = null;
    target.originPriseTv = null;
  }
}
