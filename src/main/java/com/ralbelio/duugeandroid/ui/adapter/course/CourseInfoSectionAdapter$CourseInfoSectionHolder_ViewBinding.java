/*
 * Binds the six views of a course outline row, two images and four texts, to the
 * CourseInfoSectionHolder fields by id, and nulls them again in unbind. The row layout must hold
 * every id with the listed view type or construction fails. After one unbind the binding cannot be
 * used again.
 */
package com.ralbelio.duugeandroid.ui.adapter.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class CourseInfoSectionAdapter$CourseInfoSectionHolder_ViewBinding implements Unbinder {
  private CourseInfoSectionAdapter.CourseInfoSectionHolder target;

  public CourseInfoSectionAdapter$CourseInfoSectionHolder_ViewBinding(
      CourseInfoSectionAdapter.CourseInfoSectionHolder target, View source) {
    this.target = target;

    // readStateIv and typeIv are bound as ImageView and the rest as TextView, matching the
    // holder's field types.
    target.readStateIv = Utils.findRequiredViewAsType(source, R.id.item_course_info_section_read_state_iv, "field 'readStateIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_course_info_section_title_tv, "field 'titleTv'", TextView.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.item_course_info_section_type_iv, "field 'typeIv'", ImageView.class);
    target.freeTypeTv = Utils.findRequiredViewAsType(source, R.id.item_course_info_section_free_type_tv, "field 'freeTypeTv'", TextView.class);
    target.labelsTv = Utils.findRequiredViewAsType(source, R.id.item_course_info_section_labels, "field 'labelsTv'", TextView.class);
    target.timesTv = Utils.findRequiredViewAsType(source, R.id.item_course_info_section_times, "field 'timesTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseInfoSectionAdapter.CourseInfoSectionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw.
    this.target = null;

    target.readStateIv = null;
    target.titleTv = null;
    target.typeIv = null;
    target.freeTypeTv = null;
    target.labelsTv = null;
    target.timesTv = null;
  }
}
