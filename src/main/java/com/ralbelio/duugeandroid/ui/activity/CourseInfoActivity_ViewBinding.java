/*
 * Connects the views of CourseInfoActivity's layout to its fields, routes three clicks to its
 * handler methods, and undoes all of it in unbind(). The constructor looks each view up by id in
 * the source view and fails if one is missing or has the wrong type. It keeps the three clickable
 * views so unbind can detach their listeners. unbind may run only once; a second call throws
 * because target has already been cleared.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class CourseInfoActivity_ViewBinding implements Unbinder {
  private CourseInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener; orderCartView and buyView work the same
   * way.
   */
  private View addCartView;

  private View orderCartView;

  private View buyView;

  public CourseInfoActivity_ViewBinding(final CourseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.coverIv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_course_info_cover_iv, "field 'coverIv'", SimpleDraweeView.class);
    target.digestTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_course_info_digest_tv, "field 'digestTv'", TextView.class);
    target.scrollIndicatorView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_course_info_view_pager_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_course_info_view_pager, "field 'viewPager'", ViewPager.class);
    target.buyLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_shop_good_info_buy_ll, "field 'buyLayout'", LinearLayout.class);
    target.cartNumTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.act_shop_good_info_cart_num_tv, "field 'cartNumTv'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.act_shop_good_info_add_cart, "method 'onAddCartClick'");
    addCartView = view;
    // A debouncing listener, so a rapid double tap calls onAddCartClick once instead of twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddCartClick();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.act_shop_good_info_order_cart, "method 'onOrderCartClick'");
    orderCartView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOrderCartClick();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.act_shop_good_info_buy_tv, "method 'onBuyDirectClick'");
    buyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBuyDirectClick();
      }
    });
  }

  @Override
  public void unbind() {
    CourseInfoActivity target = this.target;
    // target is nulled straight after this check, so a second unbind fails at once instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.digestTv = null;
    target.scrollIndicatorView = null;
    target.viewPager = null;
    target.buyLayout = null;
    target.cartNumTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    addCartView.setOnClickListener(null);
    addCartView = null;
    orderCartView.setOnClickListener(null);
    orderCartView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
