/*
 * Binds the nine views of a read-course row to the ReadCoursesHolder fields by id and nulls them
 * all in unbind. Seven of the ids share the item_course_hot_ prefix. The row binds a single
 * item_course_hot_type label instead of the two numbered label views. Each lookup fails if its id
 * is missing or has another view type, so the row layout must contain all nine. Unbind works only
 * once.
 */
package com.ralbelio.duugeandroid.ui.adapter.course;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseReadListAdapter$ReadCoursesHolder_ViewBinding implements Unbinder {
  private CourseReadListAdapter.ReadCoursesHolder target;

  public CourseReadListAdapter$ReadCoursesHolder_ViewBinding(
      CourseReadListAdapter.ReadCoursesHolder target, View source) {
    this.target = target;

    target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_course_hot_cover, "field 'coverIv'", SimpleDraweeView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_course_hot_title, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.item_course_hot_desc, "field 'descTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.item_course_hot_type, "field 'typeTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.item_course_hot_age, "field 'ageTv'", TextView.class);
    target.priseTv = Utils.findRequiredViewAsType(source, R.id.item_course_hot_prise, "field 'priseTv'", TextView.class);
    target.originPriseTv = Utils.findRequiredViewAsType(source, R.id.item_course_hot_origin_prise, "field 'originPriseTv'", TextView.class);
    // The last two views have ids of their own, for the name and reading progress that only this
    // row shows.
    target.citeNameTv = Utils.findRequiredViewAsType(source, R.id.item_read_list_cite_name_tv, "field 'citeNameTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.item_read_list_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CourseReadListAdapter.ReadCoursesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws at the null check above.
    this.target = null;

    target.coverIv = null;
    target.titleTv = null;
    target.descTv = null;
    target.typeTv = null;
    target.ageTv = null;
    target.priseTv = null;
    target.originPriseTv = null;
    target.citeNameTv = null;
    target.progressBar = null;
  }
}
