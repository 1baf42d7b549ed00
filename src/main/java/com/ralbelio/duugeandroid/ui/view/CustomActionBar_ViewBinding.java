/*
 * Connects a CustomActionBar's view fields to the views with matching ids under a source view, and
 * later clears them. The constructor looks up each of the eight ids, checking the expected type
 * where one is given. A missing id throws, with the field name in the message. unbind nulls every
 * field and drops the target.
 */
package com.ralbelio.duugeandroid.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class CustomActionBar_ViewBinding implements Unbinder {
    private CustomActionBar target;

    public CustomActionBar_ViewBinding(CustomActionBar target, View source) {
        this.target = target;

        target.mContentView = Utils.findRequiredViewAsType(source, R.id.action_bar_content, "field 'mContentView'", LinearLayout.class);
        target.mStatusBarView = Utils.findRequiredView(source, R.id.action_bar_status_bar, "field 'mStatusBarView'");
        target.mBottomDivider = Utils.findRequiredView(source, R.id.action_bar_divider, "field 'mBottomDivider'");
        target.mIVLeft = Utils.findRequiredViewAsType(source, R.id.action_bar_iv_left, "field 'mIVLeft'", ImageView.class);
        target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_tv_title, "field 'mTVTitle'", TextView.class);
        target.mIVRight = Utils.findRequiredViewAsType(source, R.id.action_bar_iv_right, "field 'mIVRight'", ImageView.class);
        target.mTVRight = Utils.findRequiredViewAsType(source, R.id.action_bar_tv_right, "field 'mTVRight'", TextView.class);
        target.mLayoutCustom = Utils.findRequiredViewAsType(source, R.id.action_bar_layout_custom, "field 'mLayoutCustom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CustomActionBar target = this.target;
        // Clearing target before the fields makes unbind one-shot, so a second call fails fast
        // with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
        target.mStatusBarView = null;
        target.mBottomDivider = null;
        target.mIVLeft = null;
        target.mTVTitle = null;
        target.mIVRight = null;
        target.mTVRight = null;
        target.mLayoutCustom = null;
    }
}
