/*
 * Binds the activity's single RecyclerView field from the inflated layout and clears it again on
 * unbind.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class MultiTestActivity_ViewBinding implements Unbinder {
  private MultiTestActivity target;

  public MultiTestActivity_ViewBinding(MultiTestActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view is
    // not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_multi_test_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MultiTestActivity target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
