/*
 * Wires the fields of DownloadMixHolder to the views in its item layout and attaches the click
 * handler for the state icon. Every lookup is required, so a missing id or a wrong view type
 * throws when the binding is constructed. A click on the icon passes through a debouncing
 * listener. That listener casts the clicked view back to ImageView and calls the holder's
 * onPlayOrPause. unbind nulls every field and removes the listener, and it may be called only
 * once.
 */
package com.ralbelio.duugeandroid.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class GroupedCourseItemDownloadAdapter$DownloadMixHolder_ViewBinding implements Unbinder {
  private GroupedCourseItemDownloadAdapter.DownloadMixHolder target;

  /**
   * The icon view is kept here so that unbind can still remove the click listener after the
   * holder's field is nulled.
   */
  private View stateIconView;

  public GroupedCourseItemDownloadAdapter$DownloadMixHolder_ViewBinding(GroupedCourseItemDownloadAdapter.DownloadMixHolder target,
      View source) {
    this.target = target;

    target.downloadingNameTv = Utils.findRequiredViewAsType(source, R.id.item_downloading_course_item_name, "field 'downloadingNameTv'", TextView.class);
    target.downloadingProgressBar = Utils.findRequiredViewAsType(source, R.id.item_downloading_course_item_progress, "field 'downloadingProgressBar'", ProgressBar.class);
    View view;
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.item_downloading_course_item_state_iv, "field 'downloadingStateIv' and method 'onPlayOrPause'");
    target.downloadingStateIv = Utils.castView(view, R.id.item_downloading_course_item_state_iv, "field 'downloadingStateIv'", ImageView.class);
    stateIconView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps triggers a single
    // play or pause.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayOrPause((ImageView) Utils.castParam(v, "doClick", 0, "onPlayOrPause", 0));
      }
    });
    target.downloadingSizeTv = Utils.findRequiredViewAsType(source, R.id.item_downloading_course_item_size, "field 'downloadingSizeTv'", TextView.class);
    target.downloadingStateTv = Utils.findRequiredViewAsType(source, R.id.item_downloading_course_item_state_tv, "field 'downloadingStateTv'", TextView.class);
    target.downloadingLayout = Utils.findRequiredViewAsType(source, R.id.item_download_mix_downloading, "field 'downloadingLayout'", ViewGroup.class);
    target.downloadedNameTv = Utils.findRequiredViewAsType(source, R.id.item_downloaded_course_item_name, "field 'downloadedNameTv'", TextView.class);
    target.downloadedSizeTv = Utils.findRequiredViewAsType(source, R.id.item_downloaded_course_item_size, "field 'downloadedSizeTv'", TextView.class);
    target.downloadedLayout = Utils.findRequiredViewAsType(source, R.id.item_download_mix_downloaded, "field 'downloadedLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    GroupedCourseItemDownloadAdapter.DownloadMixHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call to unbind hits the check above.
    this.target = null;

    target.downloadingNameTv = null;
    target.downloadingProgressBar = null;
    target.downloadingStateIv = null;
    target.downloadingSizeTv = null;
    target.downloadingStateTv = null;
    target.downloadingLayout = null;
    target.downloadedNameTv = null;
    target.downloadedSizeTv = null;
    target.downloadedLayout = null;

    // Removing the listener ends the view's reference to the holder.
    stateIconView.setOnClickListener(null);
    stateIconView = null;
  }
}
