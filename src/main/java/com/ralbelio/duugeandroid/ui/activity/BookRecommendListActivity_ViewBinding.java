/*
 * Fills BookRecommendListActivity's recyclerView and refreshLayout from the inflated layout,
 * requiring both ids to exist with the right types, and unbind sets the two fields back to null.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.view.RefreshLayout;

public class BookRecommendListActivity_ViewBinding implements Unbinder {
  private BookRecommendListActivity target;

  public BookRecommendListActivity_ViewBinding(BookRecommendListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_list_refresh_container, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    BookRecommendListActivity target = this.target;
    // Throws on a second call, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
