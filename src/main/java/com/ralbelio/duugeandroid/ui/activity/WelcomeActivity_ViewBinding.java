/*
 * A Butter Knife binder for WelcomeActivity. The constructor looks up the start label, the pager
 * and the dot row in source, assigns them to the activity's fields and routes clicks on the label
 * to onStartClicked. unbind clears those fields and the click listener, and can run only once.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity activity;
    /**
     * The start label is kept here so that unbind can remove its click listener.
     */
    private View startView;

    public WelcomeActivity_ViewBinding(final WelcomeActivity activity, View source) {
        this.activity = activity;

        // If the view is missing, findRequiredView throws, and the description string names the
        // field and method in the error message.
        View startView = Utils.findRequiredView(source, R.id.act_welcome_tv_start, "field 'mTvStart' and method 'onStartClicked'");
        activity.mTvStart = Utils.castView(startView, R.id.act_welcome_tv_start, "field 'mTvStart'", TextView.class);
        this.startView = startView;
        // The debouncing listener stops rapid repeat taps from calling onStartClicked more than
        // once.
        startView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onStartClicked();
            }
        });
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_welcome_vp_first_start, "field 'mViewPager'", ViewPager.class);
        activity.mDotContainer = Utils.findRequiredViewAsType(source, R.id.act_welcome_vp_dot_container_ll, "field 'mDotContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity welcomeActivity = activity;
        // The activity reference is cleared on the first unbind, so a second call throws instead
        // of clearing again.
        if (welcomeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        welcomeActivity.mTvStart = null;
        welcomeActivity.mViewPager = null;
        welcomeActivity.mDotContainer = null;

        startView.setOnClickListener(null);
        startView = null;
    }
}
