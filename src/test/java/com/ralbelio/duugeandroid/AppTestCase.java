package com.ralbelio.duugeandroid;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.HttpClientMgr;
import com.ralbelio.duugeandroid.model.LoginResp;
import com.ralbelio.duugeandroid.model.PhoneNoPwdLoginParam;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.CourseItemInfoActivity;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import com.karumi.dexter.Dexter;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Base of the tests that run the app's screens: the backend stand-in runs on this machine (one per
 * test JVM) and the app's settings point at it; each test starts signed out, with a fresh event bus
 * and ButterKnife's clicks open.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static BackendServer server;
    private static int phones;
    /** UserUtil's flag of a profile refresh under way. */
    private static final Field REQUESTING = requestingField();

    private static Field requestingField() {
        try {
            Field field = UserUtil.class.getDeclaredField("requesting");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void startBackendAndSignOut() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("duuge.api.url", server.baseUrl() + "api/");
            System.setProperty("duuge.ring.url", server.baseUrl() + "api/airfone/ring/add");
            System.setProperty("duuge.wechat.url", server.baseUrl() + "wx/");
        }
        for (Field field : new Field[]{EventBus.class.getDeclaredField("defaultInstance"),
                EventBusHelper.class.getDeclaredField("defaultBus")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        UserUtil.INS.persist(new TokenUserInfo());
        // ButterKnife shuts every click listener after a tap until a posted runnable opens them
        // again; a test that ends before that runnable runs would leave the next one's clicks dead.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // Dexter keeps one request in flight process-wide; one a test left open would refuse the next.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
    }

    /** A phone number no earlier test used. */
    protected static String newPhone() {
        return String.format("139%08d", 10000000 + ++phones);
    }

    /** Signs a new user in the way the login screen does, and returns the stored login. */
    protected static TokenUserInfo signIn() {
        String phone = newPhone();
        ApiClient.getRxApi().sendVerifyCode(phone).toBlocking().first();
        PhoneNoPwdLoginParam param = new PhoneNoPwdLoginParam(phone, server.lastSmsCode(phone));
        LoginResp resp = ApiClient.getRxApi().loginByPhone(JsonUtil.toMap(param)).toBlocking().first();
        UserUtil.INS.persist(resp.getData());
        return resp.getData();
    }

    /**
     * Each test ends by letting its network calls end and closing its windows, so nothing it started
     * reaches into the next; a profile refresh still running (any screen on MainActivity may start
     * one) would sign the old user in again when its answer comes.
     */
    @After
    public void endTheCallsAndCloseTheWindows() throws Exception {
        waitFor("the app's calls and profile refresh to end", () -> {
            for (HttpClientMgr.Usage usage : HttpClientMgr.Usage.values()) {
                if (HttpClientMgr.getClient(usage).dispatcher().runningCallsCount() > 0) return false;
            }
            return !REQUESTING.getBoolean(UserUtil.INS);
        });
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object windows = global.getMethod("getInstance").invoke(null);
        Method closeAll = global.getMethod("closeAll", android.os.IBinder.class, String.class, String.class);
        closeAll.invoke(windows, null, null, null);
        idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits until the app's calls to the server have stayed answered for a while, and handles the answers. */
    protected static void waitForCalls() throws Exception {
        okhttp3.Dispatcher calls = HttpClientMgr.getClient(HttpClientMgr.Usage.api).dispatcher();
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 300) {
            idle();
            if (calls.runningCallsCount() > 0) quietSince = System.currentTimeMillis();
            Thread.sleep(10);
        }
        idle();
    }

    /**
     * Taps the view as a finger would: the touch goes to the first clickable view from it up, then
     * the main looper runs what the tap posted (ButterKnife takes one tap per looper turn). Returns
     * whether a click listener took the tap. (No looper turn before the tap: a row a test has just
     * laid out by hand would be laid out again and its views replaced.)
     */
    public static boolean tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        boolean handled = view.performClick();
        idle();
        return handled;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity the intent names, with the intent, as Android would. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the lesson {@code itemId} and waits until its page loads. */
    public static ActivityController<CourseItemInfoActivity> openLesson(String itemId) throws Exception {
        ActivityController<CourseItemInfoActivity> lesson = Robolectric.buildActivity(CourseItemInfoActivity.class,
                new Intent().putExtra("COURSE_ITEM_ID", itemId)).setup();
        WebView page = lesson.get().findViewById(R.id.act_course_item_web_view);
        waitFor("the lesson page", () -> shadowOf(page).getLastLoadedUrl() != null);
        return lesson;
    }

    /** Starts the activity that {@code from} asked for last, as Android would. */
    protected static Activity startNext(Activity from) throws Exception {
        return start(nextStarted(from));
    }

    /** The intent of the activity that {@code from} (null: a service) or the application asked for last. */
    public static Intent nextStarted(Activity from) {
        Intent next = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity was started", next != null);
        return next;
    }

    /** Drops the activities {@code from} (and the application) asked for so far. */
    public static void forgetStarted(Activity from) {
        while (shadowOf(from).getNextStartedActivity() != null) { }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    /** The simple name of the activity or service the intent starts. */
    public static String target(Intent intent) {
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    public static String latestToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The bytes the backend stand-in serves at {@code url}. */
    public static byte[] fetch(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The shown TextView under {@code root} whose text is {@code text}; fails if there is none. */
    public static TextView withText(View root, String text) {
        TextView found = find(root, text);
        if (found == null) fail("no view shows \"" + text + "\"");
        return found;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView in = find(group.getChildAt(i), text);
                if (in != null) return in;
            }
        }
        return null;
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
