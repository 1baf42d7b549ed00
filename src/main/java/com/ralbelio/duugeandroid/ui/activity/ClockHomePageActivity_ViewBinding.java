/*
 * Binds the RecyclerView and the RefreshLayout of the frag_list_refresh layout to
 * ClockHomePageActivity's mRecyclew and mRefreshLayout, and sets both back to null in unbind. Both
 * ids must be present in the layout. Because unbind clears its stored target first, a second
 * unbind throws.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.view.RefreshLayout;

public class ClockHomePageActivity_ViewBinding implements Unbinder {
    private ClockHomePageActivity target;

    public ClockHomePageActivity_ViewBinding(ClockHomePageActivity target, View source) {
        this.target = target;

        target.mRecyclew = Utils.findRequiredViewAsType(source, R.id.frag_list_recycler_view, "field 'mRecyclew'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_list_refresh_container, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        ClockHomePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclew = null;
        target.mRefreshLayout = null;
    }
}
