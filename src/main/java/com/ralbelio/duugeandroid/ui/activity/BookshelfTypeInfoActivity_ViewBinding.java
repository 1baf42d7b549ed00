/*
 * Binds the RecyclerView with id act_list_recycler_view to BookshelfTypeInfoActivity.recyclerView
 * and sets it back to null in unbind. unbind clears its own target first, so it works only once.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class BookshelfTypeInfoActivity_ViewBinding implements Unbinder {
    private BookshelfTypeInfoActivity target;

    public BookshelfTypeInfoActivity_ViewBinding(BookshelfTypeInfoActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BookshelfTypeInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
