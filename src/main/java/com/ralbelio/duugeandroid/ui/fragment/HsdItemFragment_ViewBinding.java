/*
 * Copies the fragment's six views from the inflated layout into its annotated fields, and clears
 * them again on unbind. The constructor keeps the fragment as target, and each description string
 * names the field being filled. After unbind, all six view fields on the fragment are null.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ralbelio.duugeandroid.R;
import com.youth.banner.Banner;

public class HsdItemFragment_ViewBinding implements Unbinder {
  private HsdItemFragment target;

  public HsdItemFragment_ViewBinding(HsdItemFragment target, View source) {
    this.target = target;

    target.mBanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frag_hsd_banner, "field 'mBanner'", Banner.class);
    target.newsRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frag_hsd_new_recycler_view, "field 'newsRecyclerView'", RecyclerView.class);
    target.hotTitle = butterknife.internal.Utils.findRequiredView(source, R.id.frag_hsd_hot_title, "field 'hotTitle'");
    target.hotTitle1 = butterknife.internal.Utils.findRequiredView(source, R.id.frag_hsd_hot_title_1, "field 'hotTitle1'");
    target.hotTitle2 = butterknife.internal.Utils.findRequiredView(source, R.id.frag_hsd_hot_title_2, "field 'hotTitle2'");
    target.hotsRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frag_hsd_hot_recycler_view, "field 'hotsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HsdItemFragment target = this.target;
    // unbind can succeed only once: it nulls target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.newsRecyclerView = null;
    target.hotTitle = null;
    target.hotTitle1 = null;
    target.hotTitle2 = null;
    target.hotsRecyclerView = null;
  }
}
