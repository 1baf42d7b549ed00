/*
 * Fills MyCourseEmptyView's text and button fields from views with matching ids under the source
 * view, and throws if either is missing or of another type. unbind clears both fields and the
 * target, so a second call throws IllegalStateException.
 */
package com.ralbelio.duugeandroid.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class MyCourseEmptyView_ViewBinding implements Unbinder {
    private MyCourseEmptyView target;

    public MyCourseEmptyView_ViewBinding(MyCourseEmptyView target, View source) {
        this.target = target;

        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.act_order_cart_empty_tv, "field 'emptyTv'", TextView.class);
        target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.act_my_course_empty_btn, "field 'emptyBtn'", Button.class);
    }

    @Override
    public void unbind() {
        MyCourseEmptyView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyTv = null;
        target.emptyBtn = null;
    }
}
