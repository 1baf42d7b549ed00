/*
 * Binds the RecyclerView and RefreshLayout fields of a BaseRefreshListFragment from a root view,
 * and clears both again on unbind.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.view.RefreshLayout;

public class BaseRefreshListFragment_ViewBinding implements Unbinder {
  private BaseRefreshListFragment target;

  public BaseRefreshListFragment_ViewBinding(BaseRefreshListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The lookup fails if the refresh container is missing from the layout or is not a
    // RefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_list_refresh_container, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseRefreshListFragment target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
