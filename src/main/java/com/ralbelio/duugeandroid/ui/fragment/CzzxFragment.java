/*
 * Builds a home screen with an auto-playing top carousel, a header showing the user's info, and
 * one of two content blocks: a read-record list when the user info has a non-empty did, or
 * otherwise a cover-flow banner pager with section texts and two recommended goods. Each loader
 * calls ApiClient on the io scheduler, observes on the main thread, and writes the result into
 * views or into the two banner lists that the click handlers and the pager adapter also read.
 * EventBus handlers rebind the header and switch blocks when did presence changes, and reload the
 * carousel and records after login. They also launch a camera capture whose file is uploaded as
 * base64, with the returned URI shown in the view the event carried. A floating menu shows or
 * hides three buttons; one opens a popup to pick a shutdown delay, and once the server answers
 * "success" a per-second countdown runs on that button.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.LoginEvent;
import com.ralbelio.duugeandroid.event.TakePhotoEvent;
import com.ralbelio.duugeandroid.event.UserInfoEvent;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.BannerResp;
import com.ralbelio.duugeandroid.model.BaseResp;
import com.ralbelio.duugeandroid.model.Goods;
import com.ralbelio.duugeandroid.model.GoodsListResp;
import com.ralbelio.duugeandroid.model.HomeBaseInfoResp;
import com.ralbelio.duugeandroid.model.ReadRecordResp;
import com.ralbelio.duugeandroid.model.StringResp;
import com.ralbelio.duugeandroid.model.UserInfo;
import com.ralbelio.duugeandroid.ui.activity.AppInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.BookRecommendListActivity;
import com.ralbelio.duugeandroid.ui.activity.BookshelfInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.ClockHomePageActivity;
import com.ralbelio.duugeandroid.ui.activity.CourseInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.CourseSearchResultActivity;
import com.ralbelio.duugeandroid.ui.activity.CzbgActivity;
import com.ralbelio.duugeandroid.ui.activity.DuugeConnNetActivity;
import com.ralbelio.duugeandroid.ui.activity.EditInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.GoodsInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.WebViewActivity;
import com.ralbelio.duugeandroid.ui.adapter.czzx.ReadRecordAdapter;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.FileUtil;
import com.ralbelio.duugeandroid.utils.ResourceUtil;
import com.ralbelio.duugeandroid.utils.StorageUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.crosswall.lib.coverflow.core.PagerContainer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class CzzxFragment extends BaseFragment {

    private static final File cacheDir = StorageUtil.getPicturesDir();

    @BindView(R.id.czzx_top_bansner)
    Banner mBanner;
    @BindView(R.id.czzx_float_view)
    View dragView;
    @BindView(R.id.czzx_float_connect_network_tv)
    TextView floatNetworkTv;
    @BindView(R.id.czzx_float_shut_down_tv)
    TextView floatingShutDownTv;
    @BindView(R.id.czzx_float_clock_tv)
    TextView floatingClockTv;
    @BindView(R.id.czzx_float_drag_iv)
    ImageView floatingDragIv;

    //用户信息布局
    @BindView(R.id.title_user_info)
    View titleUserInfo;
    @BindView(R.id.czzx_title_avatar_iv)
    SimpleDraweeView titleAvatarIv;
    @BindView(R.id.czzx_title_name_tv)
    TextView titleNameTv;
    @BindView(R.id.czzx_title_age_tv)
    TextView titleAgeTv;
    @BindView(R.id.czzx_title_book_tv)
    TextView titleBookTv;
    @BindView(R.id.czzx_title_money_tv)
    TextView titleMoneyTv;
    @BindView(R.id.czzx_title_book_study_question_tv)
    TextView titleQuestionTv;


    //有did时书影表
    @BindView(R.id.czzx_read_records)
    RecyclerView readRecordRecyclerView;

    //没有did时书影表
    @BindView(R.id.czzx_no_did_dis_layout)
    View noDidLayout;

    //书架横幅
    @BindView(R.id.czzx_bannspg_container)
    PagerContainer bookshelfBanner;
    @BindView(R.id.czzx_no_did_bookshelf_title)
    TextView bookshelfBannerTitle;
    @BindView(R.id.czzx_no_did_bookshelf_subtitle)
    TextView bookshelfBannerSubtitle;
    @BindView(R.id.czzx_no_did_bookshelf_banner_count)
    TextView bookshelfBannerCount;
    //书架横幅推荐
    @BindView(R.id.czzx_no_did_bookshelf_recommend_title_tv)
    TextView bookshelfRecommendTitle;
    @BindView(R.id.czzx_no_did_bookshelf_recommend_subtitle_tv)
    TextView bookshelfRecommendSubtitle;
    @BindView(R.id.czzx_no_did_bookshelf_recommend_more)
    TextView bookshelfRecommendMore;
    @BindView(R.id.czzx_no_did_bookshelf_recommend_0_title_tv)
    TextView bookshelfRecommend0TitleTv;
    @BindView(R.id.czzx_no_did_bookshelf_recommend_0_cover_iv)
    SimpleDraweeView bookshelfRecommend0CoverIv;
    @BindView(R.id.czzx_no_did_bookshelf_recommend_1_title_tv)
    TextView bookshelfRecommend1TitleTv;
    @BindView(R.id.czzx_no_did_bookshelf_recommend_1_cover_iv)
    SimpleDraweeView bookshelfRecommend1CoverIv;


    /**
     * Backing list for the cover-flow adapter and its click listener. It is only changed in place
     * (clear and addAll), so the adapter and listener keep seeing the same list object.
     */
    private List<com.ralbelio.duugeandroid.model.Banner> bookshelfBanners;
    /**
     * Replaced wholesale by showMainBanners; carousel click positions index into it, so it must
     * stay in the same order as the URL list passed to the carousel.
     */
    private List<com.ralbelio.duugeandroid.model.Banner> topBanners;

    private PopupWindow shutDownPopup;
    /**
     * Set to the chosen minutes times 60 before the request is sent, then decremented once per
     * countdown tick.
     */
    private int shutDownSeconds; // 剩余多少秒关机
    /**
     * Book id from the most recent TakePhotoEvent, sent with the avatar upload after the camera
     * returns.
     */
    private String bookId;
    /**
     * View from the most recent TakePhotoEvent that receives the uploaded image URI.
     */
    private SimpleDraweeView avatarView;
    /**
     * Cached did presence; onUserInfoEvent compares against it so the content block is rebuilt and
     * reloaded only when it actually flips.
     */
    private boolean hasDid = false;
    private ReadRecordAdapter readRecordAdapter;
    private BannerPagerAdapter bannerAdapter;
    private Subscription countdownSubscription;

    /**
     * Both banner lists start non-empty-safe here, so adapters and click handlers can read them
     * before any network result arrives.
     */
    public CzzxFragment() {
        bookshelfBanners = new ArrayList<>();
        topBanners = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_czzx;
    }


    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        setupMainBanner();
        setupContent();
        bindUserInfo();
    }

    private void setupContent(){
        setupReadRecordList();
        setupBookshelfBanner();

        // A null or empty did both count as no did.
        hasDid = !TextUtils.isEmpty(UserUtil.INS.getUserInfo().getDid());
        updateLayoutByDid();
    }

    /**
     * Every call issues fresh requests for the block it shows: one request for the did case, three
     * for the no-did case.
     */
    private void updateLayoutByDid(){
        if (hasDid) {
            readRecordRecyclerView.setVisibility(View.VISIBLE);
            noDidLayout.setVisibility(View.GONE);
            loadReadRecords();
        } else {
            noDidLayout.setVisibility(View.VISIBLE);
            readRecordRecyclerView.setVisibility(View.GONE);
            loadMasterFreeBanners();
            loadRecommendGoods();
            loadHomeBaseInfo();
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visiable) {
        super.onVisibilityChanged(visiable);
        if(visiable){
            UserUtil.INS.refreshUserInfo();
            mBanner.startAutoPlay();
        } else {
            mBanner.stopAutoPlay();
        }
    }

    private void setupReadRecordList(){
        readRecordAdapter = new ReadRecordAdapter();
        readRecordRecyclerView.setAdapter(readRecordAdapter);
        readRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupBookshelfBanner() {
        // Runs after layout, when the pager has a measured size; it only logs that size.
        bookshelfBanner.post(new Runnable() {
            @Override
            public void run() {
                ViewPager pager = bookshelfBanner.getViewPager();
                int height = pager.getHeight();
                int width = pager.getWidth();
                Log.d(tag, "run: h=" + height + ", w=" + width);
            }
        });

        bannerAdapter = new BannerPagerAdapter();
        ViewPager pager = bookshelfBanner.getViewPager();
        pager.setAdapter(bannerAdapter);
        // Turning off child clipping lets neighbouring pages draw outside the pager bounds, and an
        // offscreen limit of 5 keeps up to five pages on each side alive for the cover-flow look.
        pager.setClipChildren(false);
        pager.setOffscreenPageLimit(5);


        // Turns the pager into a cover flow: side pages are scaled by 0.3 and spaced by the
        // pager_margin dimension.
        new me.crosswall.lib.coverflow.CoverFlow.Builder().with(pager)
                .scale(0.3f)
                .pagerMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin))
                .spaceSize(0F)
                .build();


        bannerAdapter.setItemClickListener(new me.crosswall.lib.coverflow.core.PageItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (bookshelfBanners != null && position >= 0 && position < bookshelfBanners.size()) {
                    com.ralbelio.duugeandroid.model.Banner b = bookshelfBanners.get(position);
                    switch (b.getType()) {
                        case com.ralbelio.duugeandroid.model.Banner.TYPE_H5:
                            WebViewActivity.open(getContext(), b.getUrl());
                            break;
                        case com.ralbelio.duugeandroid.model.Banner.TYPE_SHOP:
                            GoodsInfoActivity.start(getBaseActivity(), b.getGoodss());
                            break;
                        case com.ralbelio.duugeandroid.model.Banner.TYPE_COURSE:
                            CourseInfoActivity.start(getBaseActivity(), b.getGoodss());
                            break;
                        case com.ralbelio.duugeandroid.model.Banner.TYPE_TEACHER:
                            CourseSearchResultActivity.startWithSearchType(getBaseActivity(), 5, b.getGoodss());
                            break;
                    }
                }
            }
        });

    }

    //领课程接口
    private void loadMasterFreeBanners() {
        // Requests the "home"/"masterFree" banners and unwraps the response to its data list
        // before it reaches the main thread.
        ApiClient.getRxApi().getBanners("home", "masterFree")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new rx.functions.Func1<BannerResp, List<com.ralbelio.duugeandroid.model.Banner>>() {
                    @Override
                    public List<com.ralbelio.duugeandroid.model.Banner> call(BannerResp bannerResp) {
                        return bannerResp.getData();
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.Callback<List<com.ralbelio.duugeandroid.model.Banner>>() {
                    @Override
                    public void onNext(List<com.ralbelio.duugeandroid.model.Banner> banners) {
                        Log.d(tag, banners.toString());
                        showBookshelfBanners(banners);
                    }
                });
    }

    //显示"领课程"接口数据
    private void showBookshelfBanners(List<com.ralbelio.duugeandroid.model.Banner> list){
        bookshelfBanners.clear();
        bookshelfBanners.addAll(list);
        if (bookshelfBanners.size() > 0) {
            bookshelfBanner.setVisibility(View.VISIBLE);
        } else {
            bookshelfBanner.setVisibility(View.GONE);
        }
        bannerAdapter.notifyDataSetChanged();
        // The count is size times 10, so starting at size times 5 puts the user in the middle and
        // lets them swipe both ways. For example, 3 banners give a count of 30 and a start of 15,
        // and 15 % 3 = 0 shows the first banner.
        bookshelfBanner.getViewPager().setCurrentItem(bookshelfBanners.size() * 5);
    }

    // 读书推荐
    private void loadRecommendGoods() {
        // Only the first two goods of the returned list are ever displayed, by showRecommendGoods.
        ApiClient.getRxApi().getGoodsList("0", "", 1, 2)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new rx.functions.Func1<GoodsListResp, List<Goods>>() {
                    @Override
                    public List<Goods> call(GoodsListResp goodsListResp) {
                        return goodsListResp.getData();
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.Callback<List<Goods>>() {
                    @Override
                    public void onNext(List<Goods> goodses) {
                        showRecommendGoods(goodses);
                    }
                });
    }

    // 领课程显示数据
    private void loadHomeBaseInfo(){
        // Fills the no-did section's title, subtitle and course count text from the home base info
        // data.
        ApiClient.getRxApi().getHomeBaseInfo()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.Callback<HomeBaseInfoResp>() {
                    @Override
                    public void onNext(HomeBaseInfoResp t) {
                        bookshelfBannerTitle.setText(t.getData().getSection2Title());
                        bookshelfBannerSubtitle.setText(t.getData().getSection2SubTitle());
                        bookshelfBannerCount.setText(t.getData().getOnCourseCountStr());
                    }
                });
    }

    // 显示推荐数据 无did
    private void showRecommendGoods(List<Goods> goodsList){
        int size = goodsList.size();
        if (size != 0) {
            if (size == 1) {
                bindRecommend0(goodsList.get(0));
            } else {
                bindRecommend0(goodsList.get(0));
                bindRecommend1(goodsList.get(1));
            }
        }
    }

    /**
     * The cover and the title both open the same goods.
     */
    private void bindRecommend0(Goods goods) {
        bookshelfRecommend0CoverIv.setImageURI(goods.getSmallImg());
        bookshelfRecommend0TitleTv.setText(goods.getName());
        bookshelfRecommend0TitleTv.setOnClickListener(new GoodsClickListener(goods));
        bookshelfRecommend0CoverIv.setOnClickListener(new GoodsClickListener(goods));
    }

    private void bindRecommend1(Goods goods) {
        bookshelfRecommend1CoverIv.setImageURI(goods.getSmallImg());
        bookshelfRecommend1TitleTv.setText(goods.getName());
        bookshelfRecommend1TitleTv.setOnClickListener(new GoodsClickListener(goods));
        bookshelfRecommend1CoverIv.setOnClickListener(new GoodsClickListener(goods));
    }

    //轮播图
    private void setupMainBanner() {
        mBanner.setImageLoader(new BannerImageLoader());
        //设置点击事件
        mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only H5, shop and course banners react here; any other type does nothing.
                if (topBanners != null && position >= 0 && position < topBanners.size()) {
                    com.ralbelio.duugeandroid.model.Banner b = topBanners.get(position);
                    switch (b.getType()) {
                        case com.ralbelio.duugeandroid.model.Banner.TYPE_H5:
                            String url = b.getUrl();
                            // String.replace swaps every occurrence of the placeholder. For
                            // example, a URL containing "{uid}" twice gets the user id in both
                            // places.
                            if(url.contains("{uid}")){
                                url = url.replace("{uid}", UserUtil.INS.getUserId());
                            }
                            if(url.contains("{token}")){
                                url = url.replace("{token}", UserUtil.INS.getToken());
                            }
                            if(url.contains("{ageyear}")){
                                // {ageyear} becomes the baby's age in whole years, computed by
                                // WdFragment from the stored birth date.
                                url = url.replace("{ageyear}", ""+WdFragment.getBabyAgeYears(UserUtil.INS.getUserInfo().getBabybirth()));
                            }
                            WebViewActivity.open(getContext(), url);
                            break;
                        case com.ralbelio.duugeandroid.model.Banner.TYPE_SHOP:
                            GoodsInfoActivity.start(getBaseActivity(), b.getGoodss());
                            break;
                        case com.ralbelio.duugeandroid.model.Banner.TYPE_COURSE:
                            CourseInfoActivity.start(getBaseActivity(), b.getGoodss());
                            break;
                    }
                }
            }
        });

        loadTopBanners();
    }

    //轮播图数据
    private void loadTopBanners() {
        UserUtil.INS.getTokenUserInfo();
        ApiClient.getRxApi().getBanners("home", "top")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new rx.functions.Func1<BannerResp, List<com.ralbelio.duugeandroid.model.Banner>>() {
                    @Override
                    public List<com.ralbelio.duugeandroid.model.Banner> call(BannerResp bannerResp) {
                        return bannerResp.getData();
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.Callback<List<com.ralbelio.duugeandroid.model.Banner>>() {
                    @Override
                    public void onNext(List<com.ralbelio.duugeandroid.model.Banner> banners) {
                        Log.d(tag, banners.toString());
                        showMainBanners(banners);
                    }
                });
    }

    //显示轮播图数据
    private void showMainBanners(List<com.ralbelio.duugeandroid.model.Banner> list) {
        // URLs are collected in list order, so carousel position i maps back to topBanners.get(i)
        // in the click handler.
        topBanners = list;
        List<String> urls = new ArrayList<>();
        com.ralbelio.duugeandroid.model.Banner b;
        for (int i = 0; i < list.size(); i++) {
            b = list.get(i);
            urls.add(b.getBigImgs());
        }
        // An empty result hides the carousel and stops auto-play; update is still called with the
        // empty list.
        if(urls.size() > 0){
            mBanner.setVisibility(View.VISIBLE);
            mBanner.startAutoPlay();
        }else{
            mBanner.setVisibility(View.GONE);
            mBanner.stopAutoPlay();
        }
        mBanner.update(urls);
    }

    /**
     * Image loader for the carousel. createImageView supplies a SimpleDraweeView stretched with
     * FIT_XY, and displayImage treats each path as a URL string and loads it only into
     * SimpleDraweeView instances.
     */
    private static class BannerImageLoader extends ImageLoader {


        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Uri uri = Uri.parse((String) path);
            if (imageView instanceof SimpleDraweeView) {
                ((SimpleDraweeView) imageView).setImageURI(uri);
            }
        }

        @Override
        public ImageView createImageView(Context context) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
            simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            return simpleDraweeView;
        }
    }

    @OnClick(R.id.frag_czzx_to_dycp_btn)
    public void onDycpClick(View view){
        // The h5_dycp string resource is formatted with the user id and the token as its two
        // arguments.
        String url = getString(R.string.h5_dycp, new Object[]{UserUtil.INS.getUserId(), UserUtil.INS.getToken()});
        WebViewActivity.open(getContext(), url);
    }

    @OnClick(R.id.frag_czzx_to_wdsj_btn)
    public void onWdsjClick(View view){
        BookshelfInfoActivity.start(getBaseActivity());
    }

    @OnClick(R.id.frag_czzx_to_xzt_btn)
    public void onXztClick(View view){
        WebViewActivity.open(getContext(), "http://static.example/activity/llot.html");
    }

    @OnClick(R.id.frag_czzx_to_czbg_btn)
    public void onCzbgClick(View view){
        startActivity(new Intent(getContext(), CzbgActivity.class));
    }

    /**
     * A non-success result only shows the server message, leaving the old list in place. On
     * success, the adapter contents are replaced; clear returns the adapter, so addAll can be
     * chained.
     */
    private void loadReadRecords(){
        ApiClient.getRxApi().getReadRecords(20, 2)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.Callback<ReadRecordResp>() {
                    @Override
                    public void onNext(ReadRecordResp t) {
                        if (t.getResult() != BaseResp.SUCCESS) {
                            ToastUtil.show(t.getMsg());
                        } else {
                            readRecordAdapter.clear().addAll(t.getData());
                        }
                    }
                });
    }

    /**
     * The header avatar is chosen from the baby's sex in the token user info: FEMALE gives the
     * girl image and any other value gives the boy image. The other fields come from the stored
     * UserInfo.
     */
    private void bindUserInfo() {
        UserInfo u = UserUtil.INS.getUserInfo();

        if (TextUtils.isEmpty(u.getHead())) {
        }

        String genderAvatar;
        int sex = UserUtil.INS.getTokenUserInfo().getMb().getBabySex();
        if(sex == UserInfo.FEMALE){
            genderAvatar = ResourceUtil.getResourceUri(R.mipmap.girl).toString();
        }else{
            genderAvatar = ResourceUtil.getResourceUri(R.mipmap.boy).toString();
        }
        titleAvatarIv.setImageURI(genderAvatar);
        titleNameTv.setText(u.getBabyName());
        titleAgeTv.setText(WdFragment.formatBabyAgeSafely(u.getBabybirth()));
        titleBookTv.setText(String.valueOf(u.getBookNum()));
        titleMoneyTv.setText(""+u.getVirtualCoin());
        titleBookTv.setText(""+u.getBookNum());

        // The recommend subtitle resource is formatted with the baby name as its single argument.
        bookshelfRecommendSubtitle.setText(getString(R.string.czzx_no_did_bookshelf_recommend_subtitle, new Object[]{u.getBabyName()}));
    }

    /**
     * The header is always rebound. The content block is rebuilt and reloaded only when did
     * presence changes; for example, a did going from empty to set hides the no-did block and
     * loads read records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(UserInfoEvent event) {
        bindUserInfo();
        boolean hasDidNow = !TextUtils.isEmpty(UserUtil.INS.getUserInfo().getDid());
        if (hasDid != hasDidNow) {
            hasDid = hasDidNow;
            updateLayoutByDid();
        }
    }

    @OnClick(R.id.frag_czzx_title_user_info)
    public void onUserInfoClick(View view) {
        // The edit screen opens only for logged-in users; otherwise the click is ignored.
        if(UserUtil.INS.isLoggedIn()){
            Intent intent = new Intent(getContext(), EditInfoActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.frag_czzx_title_money_tv)
    public void onTitleMoneyClick(View view) {
    }

    @OnClick(R.id.frag_czzx_title_book_tv)
    public void onTitleBookClick(View view) {
    }

    @OnClick(R.id.frag_czzx_title_question_tv)
    public void onTitleQuestionClick(View view) {
        // Opens the app info screen with the "criticalPeriod" key.
        AppInfoActivity.start(this, "criticalPeriod");
    }

    /**
     * Stores the book id and the target view for the later upload, then asks a camera app to write
     * to a fixed avatarImage.jpg in the camera directory. Each capture overwrites the same file,
     * and request code 1 is matched in onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakePhotoEvent(TakePhotoEvent event) {
        bookId = event.getBookCoursesId();
        avatarView = event.getAvatarView();
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File f = new File(StorageUtil.getCameraDir(), "avatarImage.jpg");
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        startActivityForResult(intentFromCapture, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1, a successful capture is uploaded only if the file exists. Any other
        // result code shows the toast "拍照错误" (photo error).
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    File file = new File(StorageUtil.getCameraDir(), "avatarImage.jpg");
                    if (file.exists()) {
                        String path = file.getPath();
                        uploadAvatar(path);
                    }
                } else {
                    ToastUtil.show("拍照错误");
                }
                break;
        }
    }

    /**
     * FileUtil turns the captured file into a base64 string, which is sent with bookId. The data
     * string returned by the server is used as the new image URI for avatarView.
     */
    private void uploadAvatar(String path) {

        Log.d("AvatarUpload", "path=" + path);

        ApiClient.getRxApi().uploadAvatarImage(bookId, FileUtil.encodeToBase64(path))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.DefaultObserver<StringResp>() {
                    @Override
                    public void onNext(StringResp stringResp) {
                        super.onNext(stringResp);
                        String data = stringResp.getData();
                        Log.d("AvatarUpload", "data=" + data);
                        avatarView.setImageURI(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * After login, the carousel and the read records are both reloaded, without checking hasDid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        loadTopBanners();
        loadReadRecords();
    }

    /**
     * The expanded state is read from the button views themselves rather than kept in a field.
     */
    @OnClick(R.id.frag_czzx_floating_drag_iv)
    public void onFloatingDragClick(){
        if(isFloatingExpanded()){
            hideFloatingButtons();
        }else{
            showFloatingButtons();
        }
    }

    private void hideFloatingButtons(){
        // INVISIBLE keeps the hidden buttons' layout space, so the drag icon does not move.
        floatingDragIv.setImageResource(R.mipmap.xuanfu_unclick);
        floatNetworkTv.setVisibility(View.INVISIBLE);
        floatingShutDownTv.setVisibility(View.INVISIBLE);
        floatingClockTv.setVisibility(View.INVISIBLE);
    }

    private void showFloatingButtons(){
        floatingDragIv.setImageResource(R.mipmap.xuanfu_click);
        floatNetworkTv.setVisibility(View.VISIBLE);
        floatingShutDownTv.setVisibility(View.VISIBLE);
        floatingClockTv.setVisibility(View.VISIBLE);
    }

    /**
     * All three buttons are always shown or hidden together, so the shut-down button's visibility
     * stands for the whole menu.
     */
    private boolean isFloatingExpanded(){
        return floatingShutDownTv.getVisibility() == View.VISIBLE;
    }

    @OnClick(R.id.frag_czzx_floating_clock_tv)
    public void onFloatingClockClick(){
        Intent intent = new Intent(getContext(), ClockHomePageActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.frag_czzx_floating_connect_network_tv)
    public void onFloatingConnectNetWorkClick(){
        Intent intent = new Intent(getContext(), DuugeConnNetActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.frag_czzx_floating_shut_down_tv)
    public void onFloatingShutDownClick(View view) {
        showShutDownPopup();
    }

    /**
     * The popup is inflated once and reused; later calls reuse its content view. The click
     * listeners are set again on every show, replacing the previous ones.
     */
    private void showShutDownPopup() {
        View outerView;
        if (shutDownPopup == null) {
            outerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_select_shut_down_time, null);
            // The popup is full-screen and focusable. A non-null background drawable is set
            // alongside outside-touchable, which PopupWindow needs for outside touches to dismiss
            // it on older platform versions.
            shutDownPopup = new PopupWindow(outerView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
            shutDownPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            shutDownPopup.setOutsideTouchable(true);
        } else {
            outerView = shutDownPopup.getContentView();
        }
        // The popup is anchored to the activity's content view at the bottom.
        shutDownPopup.showAtLocation((View) getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof TextView) {
                    // Each option view carries its minutes as a string tag, and the tag must parse
                    // as an integer. For example, tag "10" means 10 minutes and sets
                    // shutDownSeconds to 600, which the countdown later starts from.
                    int minutes = Integer.parseInt((String) v.getTag());
                    shutDownSeconds = minutes * 60;    //按分钟算
                    ApiClient.getRxApi()
                            .setShutDownTime(minutes)
                            .subscribeOn(rx.schedulers.Schedulers.newThread())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseResp>() {

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(BaseResp baseResp) {
                                    // The server message must equal "success" exactly. Then the
                                    // countdown starts, the popup closes, and the button is
                                    // disabled so a second countdown cannot be started from it.
                                    // Any other message, or an error, changes nothing.
                                    if (TextUtils.equals(baseResp.getMsg(), "success")) {
                                        startShutDownCountdown();
                                        shutDownPopup.dismiss();
                                        floatingShutDownTv.setEnabled(false);
                                    }
                                }
                            });
                }
            }
        };

        outerView.findViewById(R.id.select_shut_down_time_0).setOnClickListener(l);
        outerView.findViewById(R.id.select_shut_down_time_10).setOnClickListener(l);
        outerView.findViewById(R.id.select_shut_down_time_20).setOnClickListener(l);
        outerView.findViewById(R.id.select_shut_down_time_30).setOnClickListener(l);
        outerView.findViewById(R.id.select_shut_down_time_60).setOnClickListener(l);
        outerView.findViewById(R.id.select_shut_down_time_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shutDownPopup.dismiss();
            }
        });

        // Tapping the popup's root view, outside the option buttons, also dismisses it.
        outerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shutDownPopup.dismiss();
            }
        });
    }

    private void startShutDownCountdown() {
        // The interval emits once per second, with the first tick after one second. Binding until
        // DESTROY_VIEW stops the ticks when the fragment's view is destroyed.
        countdownSubscription = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiCallback.Callback<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // The value is decremented before it is shown. Starting from 600, the
                        // first tick shows 09:59, the tick reaching 0 shows 00:00, and the next
                        // tick at -1 shows "已关机" (shut down) and unsubscribes. Choosing 0 minutes
                        // reaches that text on the first tick.
                        shutDownSeconds--;
                        Log.e(tag, "count=" + shutDownSeconds);
                        if (shutDownSeconds >= 0) {
                            floatingShutDownTv.setText(formatCountdown(shutDownSeconds));
                        } else {
                            floatingShutDownTv.setText("已关机");
                            countdownSubscription.unsubscribe();
                        }
                    }
                });
    }

    /**
     * Splits seconds into minutes and seconds, zero-padded; for example, 125 gives "02:05".
     * Minutes are not capped at 59, so 3600 gives "60:00".
     */
    private String formatCountdown(int s) {
        int min = s / 60;
        int sec = s % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec);
    }

    /**
     * Captures the goods id when bound, so a click opens that goods even if the slot is later
     * rebound to different goods with a new listener.
     */
    public class GoodsClickListener implements View.OnClickListener {
        private String goodsId;

        GoodsClickListener(Goods goods) {
            goodsId = goods.getId();
        }

        @Override
        public void onClick(View v) {
            GoodsInfoActivity.start(getBaseActivity(), goodsId);
        }
    }

    @OnClick(R.id.czzx_no_did_bookshelf_recommend_more)
    public void onMoreRecommendClick() {
        BookRecommendListActivity.start(CzzxFragment.this);
    }

    /**
     * Pager adapter that fakes wrap-around. The count is ten times the banner count, and each
     * position maps to a banner by position modulo size; for example, with 4 banners, position 13
     * shows banner 1. A new SimpleDraweeView is created per page and its click reports the reduced
     * index.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        private me.crosswall.lib.coverflow.core.PageItemClickListener itemClickListener;

        public void setItemClickListener(me.crosswall.lib.coverflow.core.PageItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % bookshelfBanners.size();
            SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
            draweeView.setImageURI(bookshelfBanners.get(index).getBigImgs());
            draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, index);
                    }
                }
            });
            container.addView(draweeView);
            return draweeView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page view itself is the key object returned by instantiateItem, so it is removed
            // directly; isViewFromObject compares by identity for the same reason.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return bookshelfBanners.size() * 10;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
