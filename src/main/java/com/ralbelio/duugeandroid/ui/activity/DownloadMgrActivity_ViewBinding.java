/*
 * Binds DownloadMgrActivity's pinned-header recycler view field from source by id, failing if the
 * view is missing or of another class. unbind clears the field and throws if called a second time.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.pinnedheader.PinnedHeaderRecyclerView;

public class DownloadMgrActivity_ViewBinding implements Unbinder {
    private DownloadMgrActivity target;

    public DownloadMgrActivity_ViewBinding(DownloadMgrActivity target, View source) {
        this.target = target;

        // The activity's only bound view; it has no click handlers, so unbind just nulls the
        // field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_download_mgr_recycler_view, "field 'recyclerView'", PinnedHeaderRecyclerView.class);
    }

    @Override
    public void unbind() {
        DownloadMgrActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
