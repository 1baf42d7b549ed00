/*
 * Looks up the web view, progress bar and player view of CourseItemInfoActivity's layout by id and
 * assigns them to its fields, failing at once if one is missing or has the wrong type. unbind
 * clears those fields and may run only once; a second call throws because target is already null.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dl7.player.media.IjkPlayerView;
import com.ralbelio.duugeandroid.R;

public class CourseItemInfoActivity_ViewBinding implements Unbinder {
  private CourseItemInfoActivity target;

  public CourseItemInfoActivity_ViewBinding(CourseItemInfoActivity target, View source) {
    this.target = target;

    target.mWebView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_course_item_web_view, "field 'mWebView'", WebView.class);
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_course_item_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mPlayerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_course_item_ijk_video_view, "field 'mPlayerView'", IjkPlayerView.class);
  }

  @Override
  public void unbind() {
    CourseItemInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
    target.mPlayerView = null;
  }
}
