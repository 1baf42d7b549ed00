/*
 * Binds the views of a CzzxFragment layout onto the fragment's fields, wires their click handlers,
 * and undoes all of it in unbind. The constructor looks up each view in source by resource id and
 * assigns it, cast where needed, to the matching target field. For each clickable view it installs
 * a DebouncingOnClickListener that forwards to a target method, and keeps the view in a private
 * field so unbind can detach the listener later. The constructor runs once per view tree, and
 * unbind may run once afterwards; a second unbind throws.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Holds the fragment until unbind; the thirteen View fields exist only so unbind can remove the
 * click listeners the constructor installed.
 */
public class CzzxFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the already-cleared
   * marker.
   */
  private CzzxFragment target;

  private View viewTitleUserInfo;

  private View viewTitleMoney;

  private View viewTitleBook;

  private View viewTitleQuestion;

  private View viewRecommendMore;

  private View viewFloatNetwork;

  private View viewFloatingShutDown;

  private View viewFloatingClock;

  private View viewFloatingDrag;

  private View viewToDycp;

  private View viewToWdsj;

  private View viewToXzt;

  private View viewToCzbg;

  /**
   * Each lookup throws if the id is missing from source, and each cast throws if the view has
   * another type. A layout change that drops or retypes one of these views therefore fails here,
   * at binding time, rather than later through a null or wrongly typed field.
   */
  public CzzxFragment_ViewBinding(final CzzxFragment target, View source) {
    this.target = target;

    // Scratch slot reused for every view that needs both a field and a listener.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.frag_czzx_banner, "field 'mBanner'", Banner.class);
    target.readRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_czzx_recycler_view, "field 'readRecordRecyclerView'", RecyclerView.class);
    // titleUserInfo is a plain View, so it is assigned without a cast; the same object is kept in
    // viewTitleUserInfo for listener removal.
    view = Utils.findRequiredView(source, R.id.frag_czzx_title_user_info, "field 'titleUserInfo' and method 'onUserInfoClick'");
    target.titleUserInfo = view;
    viewTitleUserInfo = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap normally reaches
    // onUserInfoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserInfoClick(v);
      }
    });
    target.titleAvatarIv = Utils.findRequiredViewAsType(source, R.id.frag_czzx_title_avatar_iv, "field 'titleAvatarIv'", SimpleDraweeView.class);
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.frag_czzx_title_name_tv, "field 'titleNameTv'", TextView.class);
    target.titleAgeTv = Utils.findRequiredViewAsType(source, R.id.frag_czzx_title_age_tv, "field 'titleAgeTv'", TextView.class);
    // Looked up first as a plain View for the listener, then cast to TextView for the field; both
    // names refer to the same object.
    view = Utils.findRequiredView(source, R.id.frag_czzx_title_money_tv, "field 'titleMoneyTv' and method 'onTitleMoneyClick'");
    target.titleMoneyTv = Utils.castView(view, R.id.frag_czzx_title_money_tv, "field 'titleMoneyTv'", TextView.class);
    viewTitleMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleMoneyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_czzx_title_book_tv, "field 'titleBookTv' and method 'onTitleBookClick'");
    target.titleBookTv = Utils.castView(view, R.id.frag_czzx_title_book_tv, "field 'titleBookTv'", TextView.class);
    viewTitleBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleBookClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_czzx_title_question_tv, "field 'titleQuestionTv' and method 'onTitleQuestionClick'");
    target.titleQuestionTv = Utils.castView(view, R.id.frag_czzx_title_question_tv, "field 'titleQuestionTv'", TextView.class);
    viewTitleQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleQuestionClick(v);
      }
    });
    // dragView and noDidLayout are plain Views with no click handler, so unbind only has to null
    // their fields.
    target.dragView = Utils.findRequiredView(source, R.id.frag_czzx_dragable, "field 'dragView'");
    target.noDidLayout = Utils.findRequiredView(source, R.id.frag_czzx_no_did_layout, "field 'noDidLayout'");
    target.bookshelfBannerTitle = Utils.findRequiredViewAsType(source, R.id.czzx_no_did_bookshelf_banner_title, "field 'bookshelfBannerTitle'", TextView.class);
    target.bookshelfBannerSubtitle = Utils.findRequiredViewAsType(source, R.id.czzx_no_did_bookshelf_banner_subtitle, "field 'bookshelfBannerSubtitle'", TextView.class);
    target.bookshelfBannerCount = Utils.findRequiredViewAsType(source, R.id.czzx_no_did_bookshelf_banner_count, "field 'bookshelfBannerCount'", TextView.class);
    target.bookshelfBanner = Utils.findRequiredViewAsType(source, R.id.czzx_no_did_bookshelf_banner_container, "field 'bookshelfBanner'", PagerContainer.class);
    target.bookshelfRecommendTitle = Utils.findRequiredViewAsType(source, R.id.czzx_no_did_bookshelf_recommend_title, "field 'bookshelfRecommendTitle'", TextView.class);
    target.bookshelfRecommendSubtitle = Utils.findRequiredViewAsType(source, R.id.czzx_no_did_bookshelf_recommend_subtitle, "field 'bookshelfRecommendSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.czzx_no_did_bookshelf_recommend_more, "field 'bookshelfRecommendMore' and method 'onMoreRecommendClick'");
    target.bookshelfRecommendMore = Utils.castView(view, R.id.czzx_no_did_bookshelf_recommend_more, "field 'bookshelfRecommendMore'", TextView.class);
    viewRecommendMore = view;
    // onMoreRecommendClick takes no argument, so the clicked view v is dropped; the network, clock
    // and drag handlers below do the same.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreRecommendClick();
      }
    });
    // Recommendation slots 0 and 1 each pair a SimpleDraweeView cover with a TextView title.
    target.bookshelfRecommend0CoverIv = Utils.findRequiredViewAsType(source, R.id.czzx_no_did_bookshelf_recommend_0_cover_iv, "field 'bookshelfRecommend0CoverIv'", SimpleDraweeView.class);
    target.bookshelfRecommend1CoverIv = Utils.findRequiredViewAsType(source, R.id.czzx_no_did_bookshelf_recommend_1_cover_iv, "field 'bookshelfRecommend1CoverIv'", SimpleDraweeView.class);
    target.bookshelfRecommend0TitleTv = Utils.findRequiredViewAsType(source, R.id.czzx_no_did_bookshelf_recommend_0_title_tv, "field 'bookshelfRecommend0TitleTv'", TextView.class);
    target.bookshelfRecommend1TitleTv = Utils.findRequiredViewAsType(source, R.id.czzx_no_did_bookshelf_recommend_1_title_tv, "field 'bookshelfRecommend1TitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_czzx_floating_connect_network_tv, "field 'floatNetworkTv' and method 'onFloatingConnectNetWorkClick'");
    target.floatNetworkTv = Utils.castView(view, R.id.frag_czzx_floating_connect_network_tv, "field 'floatNetworkTv'", TextView.class);
    viewFloatNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFloatingConnectNetWorkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_czzx_floating_shut_down_tv, "field 'floatingShutDownTv' and method 'onFloatingShutDownClick'");
    target.floatingShutDownTv = Utils.castView(view, R.id.frag_czzx_floating_shut_down_tv, "field 'floatingShutDownTv'", TextView.class);
    viewFloatingShutDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFloatingShutDownClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_czzx_floating_clock_tv, "field 'floatingClockTv' and method 'onFloatingClockClick'");
    target.floatingClockTv = Utils.castView(view, R.id.frag_czzx_floating_clock_tv, "field 'floatingClockTv'", TextView.class);
    viewFloatingClock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFloatingClockClick();
      }
    });
    // floatingDragIv is the only clickable field here typed as ImageView; the others are TextViews
    // or a plain View.
    view = Utils.findRequiredView(source, R.id.frag_czzx_floating_drag_iv, "field 'floatingDragIv' and method 'onFloatingDragClick'");
    target.floatingDragIv = Utils.castView(view, R.id.frag_czzx_floating_drag_iv, "field 'floatingDragIv'", ImageView.class);
    viewFloatingDrag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFloatingDragClick();
      }
    });
    // From here on, views are bound only for their click methods: the fragment gets no field for
    // them, and these binding fields are the only references unbind has to clear their listeners.
    view = Utils.findRequiredView(source, R.id.frag_czzx_to_dycp_btn, "method 'onDycpClick'");
    viewToDycp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDycpClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_czzx_to_wdsj_btn, "method 'onWdsjClick'");
    viewToWdsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWdsjClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_czzx_to_xzt_btn, "method 'onXztClick'");
    viewToXzt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onXztClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_czzx_to_czbg_btn, "method 'onCzbgClick'");
    viewToCzbg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCzbgClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied into a local before the field is cleared, so the rest of the method
    // can still reach it while the binding is already marked as cleared.
    CzzxFragment target = this.target;
    // A second call finds target null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be released while the fragment
    // lives on; fragment code that reads these fields after unbind sees null.
    target.mBanner = null;
    target.readRecordRecyclerView = null;
    target.titleUserInfo = null;
    target.titleAvatarIv = null;
    target.titleNameTv = null;
    target.titleAgeTv = null;
    target.titleMoneyTv = null;
    target.titleBookTv = null;
    target.titleQuestionTv = null;
    target.dragView = null;
    target.noDidLayout = null;
    target.bookshelfBannerTitle = null;
    target.bookshelfBannerSubtitle = null;
    target.bookshelfBannerCount = null;
    target.bookshelfBanner = null;
    target.bookshelfRecommendTitle = null;
    target.bookshelfRecommendSubtitle = null;
    target.bookshelfRecommendMore = null;
    target.bookshelfRecommend0CoverIv = null;
    target.bookshelfRecommend1CoverIv = null;
    target.bookshelfRecommend0TitleTv = null;
    target.bookshelfRecommend1TitleTv = null;
    target.floatNetworkTv = null;
    target.floatingShutDownTv = null;
    target.floatingClockTv = null;
    target.floatingDragIv = null;

    // Each anonymous listener captured target, so removing it breaks the path from the view back
    // to the fragment.
    viewTitleUserInfo.setOnClickListener(null);
    viewTitleUserInfo = null;
    viewTitleMoney.setOnClickListener(null);
    viewTitleMoney = null;
    viewTitleBook.setOnClickListener(null);
    viewTitleBook = null;
    viewTitleQuestion.setOnClickListener(null);
    viewTitleQuestion = null;
    viewRecommendMore.setOnClickListener(null);
    viewRecommendMore = null;
    viewFloatNetwork.setOnClickListener(null);
    viewFloatNetwork = null;
    viewFloatingShutDown.setOnClickListener(null);
    viewFloatingShutDown = null;
    viewFloatingClock.setOnClickListener(null);
    viewFloatingClock = null;
    viewFloatingDrag.setOnClickListener(null);
    viewFloatingDrag = null;
    viewToDycp.setOnClickListener(null);
    viewToDycp = null;
    viewToWdsj.setOnClickListener(null);
    viewToWdsj = null;
    viewToXzt.setOnClickListener(null);
    viewToXzt = null;
    viewToCzbg.setOnClickListener(null);
    viewToCzbg = null;
  }
}
