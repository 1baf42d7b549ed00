/*
 * Drives the course detail screen against the test backend. Each test signs in, opens a
 * CourseInfoActivity for a course id through open, and then either reads its pager, outline rows
 * and buy bar or taps them and checks the intent started next. The outline helper selects the
 * pager's second page and picks out its RecyclerView child. iconOf reads which drawable resource
 * an ImageView was made from. The bought-lesson test writes a paid order into the server's state
 * before reopening the screen. The share test first seeds Fresco's bitmap cache and swaps in a
 * recording IWXAPI proxy, so the share path can run and its request can be inspected.
 */
package com.ralbelio.duugeandroid.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Order;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.CourseInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.CourseItemInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.OrderSettleActivity;
import com.ralbelio.duugeandroid.ui.adapter.course.NotFreeDialogFragment;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.WeChatLoginHelper;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/** The course detail (E1) with its outline (E1a), cart and buy-now (E1b) and the WeChat share (E1c). */
public class CourseInfoTest extends CourseTestCase {

    /**
     * Starts the detail screen with the course id in the COURSE_ID extra and returns only once the
     * digest text is non-empty, which is how these tests tell that the course has loaded before
     * they read any other field.
     */
    private static CourseInfoActivity open(String courseId) throws Exception {
        CourseInfoActivity info = start(CourseInfoActivity.class,
                new Intent().putExtra("COURSE_ID", courseId).setClassName("com.ralbelio.duugeandroid", CourseInfoActivity.class.getName()));
        TextView digest = info.findViewById(R.id.act_course_info_digest_tv);
        waitFor("the course", () -> digest.getText().length() > 0);
        return info;
    }

    /** The outline: the list on the 课程 page of the pager. */
    private static RecyclerView outline(Activity info) {
        ViewPager pages = info.findViewById(R.id.act_course_info_view_pager);
        // Selecting page 1 and idling the looper lets the pager lay out the outline page before
        // its children are scanned.
        pages.setCurrentItem(1);
        idle();
        // Children are matched by type rather than by index, because a ViewPager's child order
        // need not follow page order.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) pages.getChildAt(i);
            }
        }
        throw new AssertionError("no outline page");
    }

    private static int iconOf(View row, int id) {
        // getCreatedFromResId is Robolectric's record of the resource id a drawable was loaded
        // from, so it can be compared with R.mipmap constants.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void e1ACourseShowsItsIntroductionOutlineAndBuyBar() throws Exception {
        signIn();
        CourseInfoActivity info = open("c101");
        assertEquals("12个绘本故事，养成好习惯", ((TextView) info.findViewById(R.id.act_course_info_digest_tv)).getText().toString());
        ScrollIndicatorView tabs = info.findViewById(R.id.act_course_info_view_pager_indicator);
        assertEquals(Arrays.asList("介绍", "课程"), texts(tabs));
        ViewPager pages = info.findViewById(R.id.act_course_info_view_pager);
        WebView intro = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i) instanceof WebView) intro = (WebView) pages.getChildAt(i);
        }
        // The introduction page is a WebView that loads the course's H5 page from the test
        // server's base URL.
        assertEquals(server.baseUrl() + "h5/course/c101.html", shadowOf(intro).getLastLoadedUrl());
        // Course c101 is paid, so the buy bar shows; nothing has been added yet, so the cart badge
        // is hidden.
        assertEquals(View.VISIBLE, info.findViewById(R.id.act_shop_good_info_buy_ll).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.act_shop_good_info_cart_num_tv).getVisibility());

        List<View> rows = rows(outline(info));
        // A row's texts in order are the title, the free or paid tag, the labels joined by
        // semicolons, and the duration.
        assertEquals(Arrays.asList("第1课 早睡早起", "免费", "绘本;习惯养成", "05:20"), texts(rows.get(0)));
        assertEquals("付费", texts(rows.get(1)).get(1));
        // The first three lessons must show the audio, video and text icons in that order, and
        // each shows the unread icon because none has been opened.
        int[] icons = {R.mipmap.xzt_audio, R.mipmap.xzt_video, R.mipmap.xzt_text};
        for (int i = 0; i < 3; i++) {
            assertEquals("lesson type " + (i + 1), icons[i], iconOf(rows.get(i), R.id.item_course_info_section_type_iv));
            assertEquals(R.mipmap.xzt_noread, iconOf(rows.get(i), R.id.item_course_info_section_read_state_iv));
        }
    }

    @Test
    public void e1AFreeCourseHasNoBuyBarAndAllItsLessonsOpen() throws Exception {
        signIn();
        CourseInfoActivity info = open("c103");
        // A free course hides the buy bar entirely.
        assertEquals(View.GONE, info.findViewById(R.id.act_shop_good_info_buy_ll).getVisibility());
        View second = rows(outline(info)).get(1);
        assertEquals("免费", texts(second).get(1));
        tap(second);
        // nextPastPermissionRequest skips any permission-library intent queued ahead of the lesson
        // screen.
        Intent lesson = nextPastPermissionRequest(info);
        assertEquals(CourseItemInfoActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("c103-2", lesson.getStringExtra("COURSE_ITEM_ID"));
    }

    @Test
    public void e1aAFreeLessonOpensALockedOneAsksToBuyAndOnceBoughtItOpens() throws Exception {
        TokenUserInfo me = signIn();
        CourseInfoActivity info = open("c101");
        tap(rows(outline(info)).get(0));
        // The free first lesson opens directly.
        assertEquals("c101-1", nextPastPermissionRequest(info).getStringExtra("COURSE_ITEM_ID"));

        tap(rows(outline(info)).get(1));
        // A locked lesson starts nothing, so the next started intent is null and the not-free
        // dialog is shown instead.
        assertEquals(null, nextPastPermissionRequest(info));
        assertTrue(notFreeDialogShown(info));

        // Synchronizing on server.state() keeps this write from interleaving with other code that
        // locks the same object.
        synchronized (server.state()) {
            BackendServer.Order paid = new BackendServer.Order();
            BackendServer.OrderItem line = new BackendServer.OrderItem();
            line.goodsId = "c101";
            paid.items.add(line);
            paid.state = 1;
            server.state().orders(me.getMb().getId()).add(paid);
        }
        // The course is opened again so that its outline is fetched after the order exists.
        CourseInfoActivity again = open("c101");
        tap(rows(outline(again)).get(1));
        assertEquals("c101-2", nextPastPermissionRequest(again).getStringExtra("COURSE_ITEM_ID"));
    }

    private static boolean notFreeDialogShown(AppCompatActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // isAdded is checked as well as the type, so a dialog fragment that is no longer
            // attached does not count.
            if (f instanceof NotFreeDialogFragment && f.isAdded()) return true;
        }
        return false;
    }

    @Test
    public void e1bAddToCartCountsInTheBadgeAndBuyNowSettlesAnOrderOfTheCourse() throws Exception {
        TokenUserInfo me = signIn();
        CourseInfoActivity info = open("c106");
        tap(info.findViewById(R.id.act_shop_good_info_add_cart));
        TextView badge = info.findViewById(R.id.act_shop_good_info_cart_num_tv);
        // The badge only becomes visible after the add-to-cart round trip, so the test waits for
        // it before reading the count.
        waitFor("the cart badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        // The cart is also checked on the server, so the badge is not the only evidence.
        assertEquals("c106", server.state().cart(me.getMb().getId()).get(0).goodsId);

        tap(info.findViewById(R.id.act_shop_good_info_buy_tv));
        // Buy now first creates an order on the server and then starts the settle screen; the test
        // waits for both, in that order.
        waitFor("the order", () -> !server.state().orders(me.getMb().getId()).isEmpty());
        // A one-element array lets the lambda keep the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] settle = new Intent[1];
        waitFor("the settle screen", () -> (settle[0] = nextPastPermissionRequest(info)) != null);
        assertEquals(OrderSettleActivity.class.getName(), settle[0].getComponent().getClassName());
        // The settle screen receives the order as JSON in the ORDER extra, and its id must match
        // the order the server just stored.
        Order order = JsonUtil.fromJson(settle[0].getStringExtra("ORDER"), Order.class);
        assertEquals(server.state().orders(me.getMb().getId()).get(0).id, order.getId());
        assertEquals("c106", server.state().orders(me.getMb().getId()).get(0).items.get(0).goodsId);
    }

    @Test
    public void e1cShareSendsTheCoursePageToAWeChatFriend() throws Exception {
        signIn();
        // The proxy is installed and the course image cached before the screen opens, so the share
        // path sees both.
        List<BaseReq> sent = recordWeChatRequests();
        // At 120 by 120, the sent thumbnail's width can show that it came from this cached bitmap.
        Bitmap thumb = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        cacheImage(server.baseUrl() + "img/c101.png", thumb);
        CourseInfoActivity info = open("c101");
        // The right action-bar icon is the share button.
        tap(info.findViewById(R.id.action_bar_iv_right));
        waitFor("the share request", () -> !sent.isEmpty());

        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // WXSceneSession is the SDK's scene for sending to a single chat.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("绘本里的好习惯", req.message.title);
        assertEquals("绘本里的好习惯", req.message.description);
        assertEquals(server.baseUrl() + "h5/course/c101.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertNotNull(req.message.thumbData);
        // Decoding the thumbnail bytes gives a width of 120, matching the seeded bitmap.
        Bitmap sentThumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        assertEquals("the course's small image is the thumbnail", 120, sentThumb.getWidth());
        // checkArgs is the SDK's own check of the request's fields.
        assertTrue("the SDK takes the request as valid", req.checkArgs());
    }

    /**
     * Fresco's pipeline keeps fetched bytes in native memory, which has no library under
     * Robolectric; an image already decoded into its bitmap cache is served without it.
     */
    private static void cacheImage(String url, Bitmap bitmap) {
        ImagePipeline pipeline = Fresco.getImagePipeline();
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        // The key is built the same way the pipeline builds it for a plain request of this URI
        // with no caller context, so the app's later fetch of the URL finds this entry.
        CacheKey key = pipeline.getCacheKeyFactory().getBitmapCacheKey(request, null);
        // The no-op release callback means closing the cached reference never recycles the test's
        // bitmap; full quality and rotation 0 let the entry be served as final.
        pipeline.getBitmapMemoryCache().cache(key, CloseableReference.<CloseableImage>of(
                new CloseableStaticBitmap(bitmap, b -> { }, ImmutableQualityInfo.FULL_QUALITY, 0)));
    }

    /** Wraps the app's IWXAPI so that what reaches sendReq is kept; the real SDK still handles it. */
    private static List<BaseReq> recordWeChatRequests() throws Exception {
        IWXAPI real = WeChatLoginHelper.getApi();
        // The list is synchronized because the test polls it while the app's code adds to it.
        List<BaseReq> sent = Collections.synchronizedList(new ArrayList<>());
        // The dynamic proxy forwards every IWXAPI call to the real instance and records only the
        // argument of sendReq before forwarding it.
        IWXAPI recording = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return method.invoke(real, args);
                });
        // The static field api is replaced by reflection and stays replaced afterwards, so any
        // later code reading that field gets the proxy.
        Field api = WeChatLoginHelper.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, recording);
        return sent;
    }
}
