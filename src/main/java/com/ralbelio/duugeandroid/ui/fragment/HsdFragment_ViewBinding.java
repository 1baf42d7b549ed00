/*
 * Binds HsdFragment's three title-bar image buttons, its spinner, tab indicator and ViewPager onto
 * the fragment's fields. Button taps go through debouncing listeners to onSearchClick, onGwcClick
 * and onOrderClick, and each tapped view is kept here so unbind can remove its listener. unbind
 * clears the six fragment fields and the three listeners, and throws if called a second time.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class HsdFragment_ViewBinding implements Unbinder {
  private HsdFragment target;

  private View viewSearch;

  private View viewGwc;

  private View viewOrder;

  /**
   * Each lookup throws when an id is missing or a view has the wrong type, so a layout mismatch
   * surfaces at binding time.
   */
  public HsdFragment_ViewBinding(final HsdFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.frag_hsd_title_search_iv, "field 'searchIv' and method 'onSearchClick'");
    target.searchIv = Utils.castView(view, R.id.frag_hsd_title_search_iv, "field 'searchIv'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_hsd_title_gwc_iv, "field 'gwcIv' and method 'onGwcClick'");
    target.gwcIv = Utils.castView(view, R.id.frag_hsd_title_gwc_iv, "field 'gwcIv'", ImageView.class);
    viewGwc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGwcClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_hsd_title_order_iv, "field 'orderListIv' and method 'onOrderClick'");
    target.orderListIv = Utils.castView(view, R.id.frag_hsd_title_order_iv, "field 'orderListIv'", ImageView.class);
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderClick(v);
      }
    });
    // These three views carry no click handler, so no binding field is kept for them.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.frag_hsd_spinner, "field 'spinner'", Spinner.class);
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.frag_hsd_view_pager_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.frag_hsd_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HsdFragment target = this.target;
    // A second call finds target null and throws rather than clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchIv = null;
    target.gwcIv = null;
    target.orderListIv = null;
    target.spinner = null;
    target.scrollIndicatorView = null;
    target.viewPager = null;

    // Removing each listener drops the path from the view back to the fragment the listener
    // captured.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewGwc.setOnClickListener(null);
    viewGwc = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
  }
}
