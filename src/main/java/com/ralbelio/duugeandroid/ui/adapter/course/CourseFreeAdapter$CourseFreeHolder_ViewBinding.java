/*
 * Fills a free-course holder's cover, title and description fields from the row view by id and
 * clears them in unbind. The fields stay null until the constructor runs, and unbind works only
 * once.
 */
package com.ralbelio.duugeandroid.ui.adapter.course;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseFreeAdapter$CourseFreeHolder_ViewBinding implements Unbinder {
  private CourseFreeAdapter.CourseFreeHolder target;

  public CourseFreeAdapter$CourseFreeHolder_ViewBinding(CourseFreeAdapter.CourseFreeHolder target,
      View source) {
    this.target = target;

    target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_course_free_cover, "field 'coverIv'", SimpleDraweeView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_course_free_title, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.item_course_free_desc, "field 'descTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseFreeAdapter.CourseFreeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the null check above and throws.
    this.target = null;

    target.coverIv = null;
    target.titleTv = null;
    target.descTv = null;
  }
}
