/*
 * Fills the activity's tab strip and pager fields from the inflated layout, and clears both on
 * unbind.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MyCoursesActivity_ViewBinding implements Unbinder {
  private MyCoursesActivity target;

  public MyCoursesActivity_ViewBinding(MyCoursesActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a wrong view class throws while the
    // activity is being bound.
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.act_my_courses_view_pager_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_my_courses_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCoursesActivity target = this.target;
    // This guard makes unbind a one-time call, because target is cleared just after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollIndicatorView = null;
    target.viewPager = null;
  }
}
