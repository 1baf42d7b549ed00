/*
 * Shows one course fetched by the id passed in the launch intent, and lets the user share it to a
 * WeChat chat, add it to the cart or order it directly. start() puts the id into the intent and
 * onIntentData reads it back. initViews builds a WebView and a section list in code and hands both
 * to a two-tab pager, and onReady requests the course and the cart count. The loaded course is
 * kept in the course field, which the share button, the add-to-cart click and the buy bar all
 * read, so until the request succeeds they see an empty Courses object. The cart badge is brought
 * up to date by calling refreshCartCount again after each successful add.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.CourseInfoResp;
import com.ralbelio.duugeandroid.model.CourseItem;
import com.ralbelio.duugeandroid.model.Courses;
import com.ralbelio.duugeandroid.model.IntResp;
import com.ralbelio.duugeandroid.model.OrderResp;
import com.ralbelio.duugeandroid.model.StringResp;
import com.ralbelio.duugeandroid.ui.adapter.course.CourseInfoSectionAdapter;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.DeviceUtil;
import com.ralbelio.duugeandroid.utils.FileUtil;
import com.ralbelio.duugeandroid.utils.ImageLoader2;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.WeChatLoginHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.CloseableImage;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

public class CourseInfoActivity extends BaseActivity {

    /**
     * Launch helper; the id travels under the key COURSE_ID, which onIntentData reads back, so
     * both places must change together.
     */
    public static void start(Activity activity, String courseId) {
        Intent intent = new Intent(activity, CourseInfoActivity.class);
        intent.putExtra("COURSE_ID", courseId);
        activity.startActivity(intent);
    }

    @BindView(R.id.act_course_info_cover_iv)
    SimpleDraweeView coverIv;

    @BindView(R.id.act_course_info_digest_tv)
    TextView digestTv;

    @BindView(R.id.act_course_info_view_pager_indicator)
    ScrollIndicatorView scrollIndicatorView;

    @BindView(R.id.act_course_info_view_pager)
    ViewPager viewPager;

    @BindView(R.id.act_shop_good_info_buy_ll)
    LinearLayout buyLayout;

    @BindView(R.id.act_shop_good_info_cart_num_tv)
    TextView cartNumTv;

    private IndicatorViewPager.IndicatorViewPagerAdapter indicatorAdapter;

    private WebView webView;

    private RecyclerView sectionRecycler;

    private CourseInfoSectionAdapter sectionAdapter;

    /**
     * Empty until onIntentData finds the extra; if the intent has none, the empty string is what
     * loadCourseInfo and onBuyDirectClick send.
     */
    private String courseId = "";

    /**
     * Starts as an empty object so the share and cart handlers can read it before the course
     * loads; showCourse replaces it.
     */
    private Courses course = new Courses();

    @Override
    public void onIntentData(Bundle extra, Uri uri, boolean fromOnNewIntent) {
        super.onIntentData(extra, uri, fromOnNewIntent);
        if (extra != null) {
            // Passing the current value as the default keeps the previous id when the extra is
            // missing.
            courseId = extra.getString("COURSE_ID", courseId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_course_info;
    }

    /**
     * setupWebView and setupSectionList run before setupIndicator because the pager adapter it
     * installs returns those two fields as its pages; the buy bar stays hidden until
     * updateBuyLayout decides from the loaded course.
     */
    @Override
    public void initViews() {
        setTitle("课程详情");
        setupWebView();
        setupSectionList();
        setupIndicator();
        buyLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // The share icon first loads the course's small image as a bitmap through the image
        // pipeline; success shares with that bitmap, and failure passes null so shareBitmap falls
        // back to the launcher icon, so a share is sent either way.
        getCustomActionBar().setRightIcon(R.mipmap.qzk_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageLoader2.loadBitmap(course.getSmallImg(), new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        shareBitmap(bitmap);
                    }

                    @Override
                    protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<CloseableImage>> dataSource) {
                        shareBitmap(null);
                    }
                });
            }
        });
    }

    /**
     * Builds a WeChat web-page message whose link is the course's desc field (the same URL the
     * WebView loads) and whose title and description are both the course name, then sends it to a
     * chat session.
     */
    private void shareBitmap(Bitmap bitmap) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = course.getDesc();
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = course.getName();
        msg.description = course.getName();
        // Without a cover bitmap, the launcher icon decoded from resources becomes the thumbnail.
        if (bitmap == null) {
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            msg.thumbData = FileUtil.bmpToByteArray(thumb,true);
        } else {
            msg.thumbData = FileUtil.bmpToByteArray(bitmap,false);
        }
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.nanoTime()); //transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; //SendMessageToWX.Req.WXSceneSession是分享到好友会话;SendMessageToWX.Req.WXSceneTimeline是分享到朋友圈;SendMessageToWX.Req.WXSceneFavorite是添加到微信收藏
        //调用api接口，发送数据到微信
        WeChatLoginHelper.getApi().sendReq(req);
    }

    /**
     * Starts two independent requests; their replies may arrive in either order.
     */
    @Override
    public void onReady() {
        super.onReady();
        loadCourseInfo(courseId);
        refreshCartCount();
    }

    private void setupIndicator() {
        scrollIndicatorView.setOnTransitionListener(new com.shizhefei.view.indicator.transition.OnTransitionTextListener().setColorId(this, R.color.selector_main_tab_text_color, R.color.main_tab_text_color));
        int selectColor = this.getResources().getColor(R.color.main_tab_text_color_selected);
        // The bar under the selected tab is 2dp tall and 100dp wide, both passed through
        // DeviceUtil.dpToPx before use.
        int height = (int) DeviceUtil.dpToPx(2.0f);
        com.shizhefei.view.indicator.slidebar.ColorBar slidebar = new com.shizhefei.view.indicator.slidebar.ColorBar(this, selectColor, height);
        slidebar.setGravity(ScrollBar.Gravity.BOTTOM_FLOAT);
        slidebar.setWidth((int) DeviceUtil.dpToPx(100));
        scrollIndicatorView.setScrollBar(slidebar);
        // With only two pages, a limit of 2 keeps both alive, so neither page is torn down when
        // swiping.
        viewPager.setOffscreenPageLimit(2);
        IndicatorViewPager indicatorHelper = new IndicatorViewPager(scrollIndicatorView, viewPager);
        indicatorAdapter = new TabAdapter();
        indicatorHelper.setAdapter(indicatorAdapter);
    }

    private void setupWebView() {
        // Created in code rather than taken from the layout; the pager shows it as page 0 through
        // TabAdapter.getViewForPage.
        webView = new WebView(this);
        webView.getSettings().setDomStorageEnabled(true);//可以读取H5的 localstorage 。
        webView.getSettings().setJavaScriptEnabled(true);//可以对网页中的Javascript进行解析，有很多网页的异步交互时必须开启的。
        webView.getSettings().setSupportZoom(true);//启用webview对页面放大缩小的支持，默认情况就是true。
        webView.getSettings().setUseWideViewPort(true);//支持页面的viewport设置
        webView.getSettings().setLoadWithOverviewMode(true);//按照屏幕显示大小，调整页面的缩放大小。
    }

    private void setupSectionList() {
        // Page 1 of the pager; showCourse refills its adapter.
        sectionRecycler = new RecyclerView(this);
        sectionRecycler.setLayoutManager(new LinearLayoutManager(this));
        sectionAdapter = new CourseInfoSectionAdapter();
        sectionRecycler.setAdapter(sectionAdapter);
    }

    private void loadCourseInfo(String courseId) {
        // Fetched on an IO thread and handled on the main thread because showCourse touches views,
        // and the subscription ends on destroy so a late reply does not reach a finished activity.
        // A reply that is not successful and a transport error both only show a toast and leave
        // the page empty.
        ApiClient.getRxApi().getCourseInfo(courseId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiCallback.DefaultObserver<CourseInfoResp>() {
                    @Override
                    public void onNext(CourseInfoResp courseInfoResp) {
                        super.onNext(courseInfoResp);
                        if (courseInfoResp.isSuccess()) {
                            showCourse(courseInfoResp.getData());
                        } else {
                            ToastUtil.show("获取课程信息失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("获取课程信息失败");
                    }
                });
    }

    /**
     * Stores the course first so later share, cart and buy-bar logic read the new data; the
     * section list is cleared before adding so a second load does not duplicate items.
     */
    private void showCourse(Courses data) {
        course = data;
        coverIv.setImageURI(data.getBigImgs());
        digestTv.setText(data.getDigest());
        webView.loadUrl(data.getDesc());
        sectionAdapter.clear();
        sectionAdapter.addAll(data.getItems());
        updateBuyLayout(data.getItems());
    }

    private void updateBuyLayout(List<CourseItem> items) {
        boolean showBuyLayout = false;
        // getFree() equal to 1 hides the buy bar; any other value shows it.
        if (course.getFree() == 1) {
            showBuyLayout = false;
        } else {
            showBuyLayout = true;
        }
        buyLayout.setVisibility(showBuyLayout ? View.VISIBLE : View.GONE);
    }

    /**
     * Fixed two-tab adapter: position 0 is the intro page (the WebView) and position 1 the section
     * list, so getCount must stay in step with those two branches.
     */
    public class TabAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        // 标签视图
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            TextView tab;
            if (convertView == null) {
                // A given convertView is reused, so only a new tab inflates the layout, and that
                // layout's root must be a TextView for the cast below.
                convertView = LayoutInflater.from(CourseInfoActivity.this).inflate(R.layout.tab_top, container, false);
            }
            tab = (TextView) convertView;
            tab.setText(position == 0 ? "介绍" : "课程");
            // The width is the measured text width plus 25dp of padding: for example, text bounds
            // starting at 2px and 40px wide, with dpToPx(25) giving 50px, yield 2 + 40 + 50 =
            // 92px.
            int width = measureTabWidth(tab);
            tab.setWidth(width);
            return convertView;
        }

        // 页面视图
        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            // Returns the same two instances each time instead of building new views, so the pages
            // keep their loaded content.
            return position == 0 ? webView : sectionRecycler;
        }

        private int measureTabWidth(TextView textView) {
            int w;
            Rect rect = new Rect();
            if (textView != null) {
                String text = textView.getText().toString();
                textView.getPaint().getTextBounds(text, 0, text.length(), rect);
                w = rect.left + rect.width() + (int) DeviceUtil.dpToPx(25);
            } else {
                w = 0;
            }
            return w;
        }
    }

    @OnClick(R.id.act_shop_good_info_add_cart)
    public void onAddCartClick() {
        // Sends the id held by the course field; on success the badge is fetched again from the
        // server rather than counted up locally, and a failure only shows a toast.
        ApiClient.getRxApi().addToCart(course.getId())
                .compose(new BaseRespTransformer(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<StringResp>() {
                    @Override
                    public void onNext(StringResp stringResp) {
                        super.onNext(stringResp);
                        refreshCartCount();
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        e.printStackTrace();
                        ToastUtil.show("添加失败");
                    }
                });
    }

    public void refreshCartCount() {
        // Shows the badge only for a positive count; zero or a negative value hides it.
        ApiClient.getRxApi().getCartCount()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<IntResp>() {
                    @Override
                    public void onNext(IntResp intResp) {
                        super.onNext(intResp);
                        if (intResp.getData() > 0) {
                            cartNumTv.setVisibility(View.VISIBLE);
                            cartNumTv.setText(formatCartCount(intResp.getData()));
                        } else {
                            cartNumTv.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private String formatCartCount(int count) {
        // Caps the badge text: 100 becomes 99+, while 99 stays 99.
        return count > 99 ? "99+" : "" + count;
    }

    @OnClick(R.id.act_shop_good_info_order_cart)
    public void onOrderCartClick() {
        Intent intent = new Intent(this, OrderCartActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.act_shop_good_info_buy_tv)
    public void onBuyDirectClick() {
        // Orders by the id taken from the intent rather than course.getId(); on success the
        // returned order data is passed on to OrderSettleActivity.start.
        ApiClient.getRxApi().createOrder(courseId)
                .compose(new BaseRespTransformer(CourseInfoActivity.this))
                .subscribe(new ApiSubscriber<OrderResp>() {
                    @Override
                    public void onNext(OrderResp orderResp) {
                        super.onNext(orderResp);
                        OrderSettleActivity.start(CourseInfoActivity.this, orderResp.getData());
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        ToastUtil.show("下单失败");
                    }
                });
    }
}
