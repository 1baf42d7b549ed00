/*
 * Fills the activity's recycler and title TextView fields from the inflated layout, and clears
 * them on unbind.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class MyProductionsActivity_ViewBinding implements Unbinder {
  private MyProductionsActivity target;

  public MyProductionsActivity_ViewBinding(MyProductionsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_my_production_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Both views are required; a missing id or a view that is not a TextView throws while binding.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyProductionsActivity target = this.target;
    // unbind may run only once, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
  }
}
