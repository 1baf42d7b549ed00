/*
 * Binds `mEtTitle` to the et_title view in the given root and clears it on `unbind`. Only one
 * `unbind` per binding is allowed.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class ReviceClockTitleActivity_ViewBinding implements Unbinder {
    private ReviceClockTitleActivity activity;

    public ReviceClockTitleActivity_ViewBinding(ReviceClockTitleActivity activity, View source) {
        this.activity = activity;
        // Throws if et_title is missing or is not an `AppCompatEditText`.
        activity.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        ReviceClockTitleActivity target = activity;
        // A second call finds the activity already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mEtTitle = null;
    }
}
