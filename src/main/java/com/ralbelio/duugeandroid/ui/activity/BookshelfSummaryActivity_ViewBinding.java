/*
 * Binds the pinned-header list view to BookshelfSummaryActivity.recyclerView when constructed and
 * sets the field back to null in unbind.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.pinnedheader.PinnedHeaderRecyclerView;

public class BookshelfSummaryActivity_ViewBinding implements Unbinder {
    private BookshelfSummaryActivity target;

    public BookshelfSummaryActivity_ViewBinding(BookshelfSummaryActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_list_recycler_view, "field 'recyclerView'", PinnedHeaderRecyclerView.class);
    }

    @Override
    public void unbind() {
        BookshelfSummaryActivity target = this.target;
        // The target is cleared before the field, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
