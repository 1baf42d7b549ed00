/*
 * Binds the course fragment's views and its click handlers. The search icon is stored in searchIv
 * and also given a listener that calls onSearchClick. The five course buttons are not stored on
 * the fragment: they are kept only here, each with a listener that forwards to its handler method.
 * Every view that got a listener is remembered in its own field, so unbind can remove that
 * listener and drop the reference. unbind first nulls the fragment's five view fields, then clears
 * the six listeners, and it throws if it is called a second time.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.ralbelio.duugeandroid.R;
import com.youth.banner.Banner;

public class QzkFragment_ViewBinding implements Unbinder {
  private QzkFragment target;

  private View searchIvView;

  private View bddBtnView;

  private View hbyxBtnView;

  private View xztfBtnView;

  private View jzktBtnView;

  private View btn05View;

  public QzkFragment_ViewBinding(final QzkFragment target, View source) {
    this.target = target;

    View view;
    // The description names both a field and a method, because this one view is stored and also
    // handles clicks.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_qzk_title_search_iv, "field 'searchIv' and method 'onSearchClick'");
    target.searchIv = butterknife.internal.Utils.castView(view, R.id.frag_qzk_title_search_iv, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchClick(clickedView);
      }
    });
    target.spinner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frag_qzk_spinner, "field 'spinner'", Spinner.class);
    target.mBanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frag_qzk_banner, "field 'mBanner'", Banner.class);
    target.freesRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frag_qzk_free_recycler_view, "field 'freesRecyclerView'", RecyclerView.class);
    target.hotsRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frag_qzk_hot_recycler_view, "field 'hotsRecyclerView'", RecyclerView.class);
    // The buttons are looked up only to attach listeners, so their descriptions name only a
    // method.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_qzk_to_01_btn, "method 'onbddClick'");
    bddBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onbddClick(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_qzk_to_02_btn, "method 'onHbyxClick'");
    hbyxBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHbyxClick(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_qzk_to_03_btn, "method 'onXztfClick'");
    xztfBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onXztfClick(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_qzk_to_04_btn, "method 'onJzktClick'");
    jzktBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onJzktClick(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_qzk_to_05_btn, "method 'on05Click'");
    btn05View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.on05Click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QzkFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchIv = null;
    target.spinner = null;
    target.mBanner = null;
    target.freesRecyclerView = null;
    target.hotsRecyclerView = null;

    // Removing the listeners matters because each anonymous listener holds the final target
    // fragment; this lets the views stop referring to it.
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    bddBtnView.setOnClickListener(null);
    bddBtnView = null;
    hbyxBtnView.setOnClickListener(null);
    hbyxBtnView = null;
    xztfBtnView.setOnClickListener(null);
    xztfBtnView = null;
    jzktBtnView.setOnClickListener(null);
    jzktBtnView = null;
    btn05View.setOnClickListener(null);
    btn05View = null;
  }
}
