/*
 * Binds a multi-test row's three views into a MultiTestHolder: the constructor looks up each view
 * by id under the row view and stores it in the holder's matching field. unbind later clears those
 * fields and this object's link to the holder, so each binding can be unbound only once.
 */
package com.ralbelio.duugeandroid.ui.adapter.multitest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class MultiTestAdapter$MultiTestHolder_ViewBinding implements Unbinder {
  private MultiTestAdapter.MultiTestHolder target;

  public MultiTestAdapter$MultiTestHolder_ViewBinding(MultiTestAdapter.MultiTestHolder target,
      View source) {
    this.target = target;

    target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_multi_test_iv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_multi_test_title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.item_multi_test_desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiTestAdapter.MultiTestHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.coverIv = null;
    target.titleTv = null;
    target.descTv = null;
  }
}
