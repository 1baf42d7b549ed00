/*
 * ButterKnife binding for TitleItemHolder. The constructor assigns the header TextView found by id
 * under the source view, and throws if it is missing or has the wrong type. unbind clears that
 * field and may be called only once.
 */
package com.ralbelio.duugeandroid.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class GroupedCourseItemDownloadAdapter$TitleItemHolder_ViewBinding implements Unbinder {
  private GroupedCourseItemDownloadAdapter.TitleItemHolder target;

  public GroupedCourseItemDownloadAdapter$TitleItemHolder_ViewBinding(GroupedCourseItemDownloadAdapter.TitleItemHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_download_task_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupedCourseItemDownloadAdapter.TitleItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so calling unbind again throws at the check above.
    this.target = null;

    target.title = null;
  }
}
