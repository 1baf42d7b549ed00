/*
 * Binds the pinned-header list view to ChooseRingtoneActivity.recyclerView and sets it back to
 * null in unbind. The first unbind clears the stored target, so a second call throws.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.pinnedheader.PinnedHeaderRecyclerView;

public class ChooseRingtoneActivity_ViewBinding implements Unbinder {
    private ChooseRingtoneActivity target;

    public ChooseRingtoneActivity_ViewBinding(ChooseRingtoneActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_list_recycler_view, "field 'recyclerView'", PinnedHeaderRecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseRingtoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
