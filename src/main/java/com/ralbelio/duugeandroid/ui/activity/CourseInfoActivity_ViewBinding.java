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

  private View addCartView;

  private View orderCartView;

  private View buyView;

  public CourseInfoActivity_ViewBinding(final CourseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.coverIv = butterknife.a.b.a(source, R.id.act_course_info_cover_iv, "field 'coverIv'", SimpleDraweeView.class);
    target.digestTv = butterknife.a.b.a(source, R.id.act_course_info_digest_tv, "field 'digestTv'", TextView.class);
    target.scrollIndicatorView = butterknife.a.b.a(source, R.id.act_course_info_view_pager_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.viewPager = butterknife.a.b.a(source, R.id.act_course_info_view_pager, "field 'viewPager'", ViewPager.class);
    target.bugLayout = butterknife.a.b.a(source, R.id.act_shop_good_info_buy_ll, "field 'bugLayout'", LinearLayout.class);
    target.cartNumTv = butterknife.a.b.a(source, R.id.act_shop_good_info_cart_num_tv, "field 'cartNumTv'", TextView.class);
    view = butterknife.a.b.a(source, R.id.act_shop_good_info_add_cart, "method 'onAddCartClick'");
    addCartView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View clicked) {
        target.onAddCartClick();
      }
    });
    view = butterknife.a.b.a(source, R.id.act_shop_good_info_order_cart, "method 'onOrderCartClick'");
    orderCartView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View clicked) {
        target.onOrderCartClick();
      }
    });
    view = butterknife.a.b.a(source, R.id.act_shop_good_info_buy_tv, "method 'onBuyDirectClick'");
    buyView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View clicked) {
        target.onBuyDirectClick();
      }
    });
  }

  @Override
  public void a() {
    CourseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.digestTv = null;
    target.scrollIndicatorView = null;
    target.viewPager = null;
    target.bugLayout = null;
    target.cartNumTv = null;

    addCartView.setOnClickListener(null);
    addCartView = null;
    orderCartView.setOnClickListener(null);
    orderCartView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
