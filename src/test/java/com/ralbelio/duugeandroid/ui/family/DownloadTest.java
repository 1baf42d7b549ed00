/*
 * Follows a lesson download from the lesson screen's button through DownloadService into the
 * downloads directory and the manager list. Robolectric does not run started services, so
 * deliverServiceStart takes the next started-service intent and drives the service by hand; each
 * action that makes the app start the service must be followed by a call to it. rows() idles the
 * main looper and then reads the list's texts in order: the group titles "下载完成" and "下载中", each
 * followed by its rows. Some tests slow the backend's file serving with filesPauseMs to act while
 * a download is running, and the @After method puts it back to 0.
 */
package com.ralbelio.duugeandroid.ui.family;

import static com.ralbelio.duugeandroid.ui.base.Fingers.swipeAway;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.download.Md5Util;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.model.DownloadItem;
import com.ralbelio.duugeandroid.ui.activity.CourseItemInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.DownloadMgrActivity;
import com.ralbelio.duugeandroid.ui.service.DownloadService;
import com.ralbelio.duugeandroid.utils.StorageUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

public class DownloadTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by deliverServiceStart; set back to null to make the next delivery create a new service.
     */
    private ServiceController<DownloadService> service;
    /**
     * Set by download, and again by a test that reopens the manager.
     */
    private DownloadMgrActivity mgr;
    private RecyclerView list;

    /**
     * Android creates the manifest's content providers as the app starts, Robolectric leaves that
     * to the test; and a phone has free space where the downloads go (Robolectric's has none).
     */
    @Before
    public void installOkDownloadsProviderAndFreeSpace() {
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.ralbelio.duugeandroid.com.liulishuo.okdownload");
        // 1 << 20 blocks in all, with 1 << 19 (524288) of them free and available.
        ShadowStatFs.registerStats(StorageUtil.getDownloadsDir(), 1 << 20, 1 << 19, 1 << 19);
    }

    @After
    public void fullSpeed() {
        server.state().filesPauseMs = 0;
    }

    /** Delivers the service start the app asked for, as Android would (creating the service once). */
    private void deliverServiceStart() {
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("the service was not started", start);
        assertEquals("DownloadService", target(start));
        // The first delivery builds and creates the service; later ones give the same instance the
        // new intent, so its onCreate runs once, as on a device.
        if (service == null) {
            service = Robolectric.buildService(DownloadService.class, start).create();
        } else {
            service.withIntent(start);
        }
        // Flags 0 and start id 1.
        service.startCommand(0, 1);
    }

    /** Taps the lesson's download button, and opens the manager the service shows. */
    private void download(String itemId) throws Exception {
        signIn();
        // The lesson screen's action bar button starts the download.
        tap(openLesson(itemId).get().findViewById(R.id.action_bar_iv_right));
        deliverServiceStart();
        // The manager is started from outside any activity, so the next start is read with no
        // activity.
        Intent next = nextStarted(null);
        assertEquals("DownloadMgrActivity", target(next));
        mgr = Robolectric.buildActivity(DownloadMgrActivity.class, next).setup().get();
        list = mgr.findViewById(R.id.act_download_mgr_recycler_view);
    }

    private List<String> rows() {
        idle();
        return texts(list);
    }

    /** The list row that shows {@code name}. */
    private View row(String name) {
        View in = withText(list, name);
        while (in.getParent() != list) in = (View) in.getParent();
        return in;
    }

    /** Draws the list, as the screen does (its header pinned on top), and taps that header. */
    private void tapPinnedHeader() {
        // The pinned header exists only once the list has been drawn, so it is drawn into an
        // off-screen bitmap first.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        list.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // 20 px right and 2 px down from the list's top-left corner in window coordinates
            // lands inside the pinned header; a down and an up at the same moment make a tap.
            MotionEvent touch = MotionEvent.obtain(now, now, action, at[0] + 20, at[1] + 2, 0);
            // Dispatching from the root view routes the touch as the screen would.
            list.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
    }

    private static File file(String name) {
        // A download is saved under the MD5 of its lesson's title, in the downloads directory.
        return new File(StorageUtil.getDownloadsDir(), Md5Util.md5(name));
    }

    @Test
    public void aLessonsDownloadShowsInTheManagerEndsAmongTheFinishedAndPlaysFromItsFile() throws Exception {
        String url = server.baseUrl() + "files/c101-1.mp3";
        download("c101-1");
        waitFor("the download to finish", () -> "下载完成".equals(latestToast()));
        // The finished group's title, the lesson with its size, then the now empty running group's
        // title.
        assertEquals(List.of("下载完成", "第1课 早睡早起", "279.3 kB", "下载中"), rows());
        assertArrayEquals(fetch(url), Files.readAllBytes(file("第1课 早睡早起").toPath()));
        // cacheFile is private, so reflection reads it to show the reopened lesson plays from the
        // downloaded file.
        Field played = CourseItemInfoActivity.class.getDeclaredField("cacheFile");
        played.setAccessible(true);
        assertEquals(file("第1课 早睡早起"), played.get(openLesson("c101-1").get()));

        tap(withText(list, "下载完成"));
        // Tapping a group title folds its rows away, and tapping it again brings them back.
        assertEquals("a tapped group folds", List.of("下载完成", "下载中"), rows());
        tap(withText(list, "下载完成"));
        assertEquals(List.of("下载完成", "第1课 早睡早起", "279.3 kB", "下载中"), rows());

        // The service started anew (the app restarted) finds the finished file again.
        service.destroy();
        // Dropping the old service makes deliverServiceStart create a fresh one, as after an app
        // restart.
        service = null;
        DownloadService.start(app, "", "", false);
        deliverServiceStart();
        ActivityController<DownloadMgrActivity> reopened = Robolectric.buildActivity(DownloadMgrActivity.class).setup();
        mgr = reopened.get();
        list = mgr.findViewById(R.id.act_download_mgr_recycler_view);
        assertEquals(List.of("下载完成", "第1课 早睡早起", "279.3 kB", "下载中"), rows());
        Object shown = list.getChildViewHolder(row("第1课 早睡早起"));
        reopened.destroy();
        // Once the manager is destroyed, its row's view holder is no longer registered on the
        // event bus.
        assertFalse("a closed manager's row hears no more of the downloads", EventBusHelper.getBus().isRegistered(shown));
    }

    @Test
    @Config(qualifiers = "w320dp-h140dp")
    public void onAShortScreenTheHeaderPinnedOverTheRowsFoldsItsGroup() throws Exception {
        download("c101-1");
        waitFor("the download to finish", () -> "下载完成".equals(latestToast()));
        idle();
        // Scrolling one row's height plus 2 px puts the group title above the list's top, so only
        // the pinned copy shows it.
        list.scrollBy(0, list.getChildAt(0).getHeight() + 2);
        assertEquals("the group's title has scrolled away", 1, list.getChildAdapterPosition(list.getChildAt(0)));
        tapPinnedHeader();
        assertEquals(List.of("下载完成", "下载中"), rows());
    }

    @Test
    public void aRunningDownloadPausesAndResumesToTheEnd() throws Exception {
        // A 60 ms pause in the backend's file serving keeps the download running long enough to
        // tap it.
        server.state().filesPauseMs = 60;
        String url = server.baseUrl() + "files/c103-1.mp4";
        download("c103-1");
        // Waits until bytes are on disk, the row is listed and its size text starts with a
        // non-zero digit.
        waitFor("progress", () -> file("什么是心智图").length() > 0 && rows().contains("什么是心智图")
                && ((TextView) row("什么是心智图").findViewById(R.id.item_downloading_course_item_size)).getText().toString().matches("[1-9].*"));
        tap(row("什么是心智图").findViewById(R.id.item_downloading_course_item_state_iv));
        waitFor("the pause", () -> rows().contains("已暂停"));
        String paused = ((TextView) row("什么是心智图").findViewById(R.id.item_downloading_course_item_size)).getText().toString();
        // The paused size reads done/total with a percentage under 100 to two decimals, such as
        // "…/334.2 kB(12.34%)".
        assertTrue(paused, paused.matches(".*/\\d+\\.\\d kB\\((\\d|[1-9]\\d)\\.\\d\\d%\\)"));

        server.state().filesPauseMs = 0;
        tap(row("什么是心智图").findViewById(R.id.item_downloading_course_item_state_iv));
        // Resuming asks for the service again, so that start is delivered too.
        deliverServiceStart();
        waitFor("the download to finish", () -> "下载完成".equals(latestToast()));
        assertEquals(List.of("下载完成", "什么是心智图", "334.2 kB", "下载中"), rows());
        assertArrayEquals(fetch(url), Files.readAllBytes(file("什么是心智图").toPath()));
    }

    @Test
    public void aDownloadSwipedAwayWhileRunningStopsAndLeavesNothing() throws Exception {
        server.state().filesPauseMs = 60;
        String url = server.baseUrl() + "files/c102-1.mp4";
        download("c102-1");
        waitFor("progress", () -> file("第1讲 好饿的毛毛虫").length() > 0 && rows().contains("第1讲 好饿的毛毛虫"));

        swipeAway(list, list.getChildViewHolder(row("第1讲 好饿的毛毛虫")));
        // The row leaves the list at once, before the download has stopped.
        assertEquals(List.of("下载完成", "下载中"), rows());
        // An item built from the same url, directory and name lets TaskManager be asked about the
        // same download.
        DownloadItem same = new DownloadItem(url, Md5Util.TaskManager.getDownloadDir(), "第1讲 好饿的毛毛虫");
        waitFor("the download to stop", () -> !Md5Util.TaskManager.isDownloading(same));
        assertFalse("the file is deleted", file("第1讲 好饿的毛毛虫").exists());
        assertEquals(List.of("下载完成", "下载中"), rows());
        // The stopped download never reports that it finished.
        assertFalse("下载完成".equals(latestToast()));
    }
}
