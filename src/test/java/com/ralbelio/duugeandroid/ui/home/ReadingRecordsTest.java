/*
 * Covers the home tab for a user whose speaker is bound: the reading records, grouped by day, and
 * what tapping a record's picture does. Each test binds a speaker in the backend state and reports
 * readings there. It then starts the main screen and waits for the expected number of rows. One
 * test uploads a camera photo and checks that the server holds its bytes, and another cancels the
 * photo. A third opens the productions of a book that already has a picture. The last ends the
 * session first and expects a message and an empty list.
 */
package com.ralbelio.duugeandroid.ui.home;

import com.ralbelio.duugeandroid.AppTestCase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.event.LoginEvent;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.ui.activity.MyProductionsActivity;
import com.ralbelio.duugeandroid.utils.UserUtil;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import backend.BackendServer;

public class ReadingRecordsTest extends AppTestCase {
    /**
     * 24 * 3600 = 86,400 seconds, times 1000 gives 86,400,000 ms; the L makes the final
     * multiplication long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** A signed-in user whose speaker is bound. */
    private static String boundUser() {
        TokenUserInfo me = signIn();
        // The device id is the user id behind a "DG" prefix, e.g. user 7 gets DG7; with a bound
        // device the home tab shows records instead of offers.
        server.state().bindDevice(me.getMb().getId(), "DG" + me.getMb().getId());
        return me.getMb().getId();
    }

    /** The home tab once its reading records (n rows) have come. */
    private static RecyclerView records(MainActivity main, int n) throws Exception {
        RecyclerView list = main.findViewById(R.id.frag_czzx_recycler_view);
        // Both counts must match: the adapter can hold n items before n child views are laid out,
        // and rows are read through getChildAt.
        waitFor("the reading records", () -> list.getAdapter().getItemCount() == n && list.getChildCount() == n);
        return list;
    }

    private static String text(View row, int id) {
        TextView tv = row.findViewById(id);
        // Returns null for a hidden field, so the row arrays tell a blank field from an absent
        // one; e.g. only the first row of a day shows its date.
        return tv.getVisibility() == View.VISIBLE ? tv.getText().toString() : null;
    }

    @Test
    public void aBoundSpeakersReadingsShowGroupedByDay() throws Exception {
        String uid = boundUser();
        // Four reports of three books; g201 read twice is expected to fold into one row with a
        // count of 2.
        BackendServer.Reading old = server.state().reportBookRead(uid, "g204", 10);
        server.state().reportBookRead(uid, "g201", 10);
        server.state().reportBookRead(uid, "g208", 10);
        server.state().reportBookRead(uid, "g201", 10);
        // Moving the first reading back one day gives the list a second date; the change holds the
        // state's monitor so it does not interleave with other code synchronized on that object.
        synchronized (server.state()) {
            old.time -= DAY;
        }
        MainActivity main = start(MainActivity.class);
        RecyclerView list = records(main, 3);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue("the free offers are for users without a speaker",
                main.findViewById(R.id.frag_czzx_no_did_layout).getVisibility() != View.VISIBLE);

        // Formatted in the default time zone as yyyy-MM-dd, the form the row's date field is
        // compared in.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(old.time));
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            rows.add(new String[]{text(row, R.id.item_read_record_date), text(row, R.id.item_read_record_title),
                    text(row, R.id.item_read_record_count), text(row, R.id.item_read_record_hbkt)});
        }
        // Rows run newest day first; the second row of today has a null date because only a day's
        // first row shows it, and the fourth field is hidden for the book read yesterday.
        assertArrayEquals(new String[]{today, "好饿的毛毛虫", "阅读次数 2", "绘本课堂"}, rows.get(0));
        assertArrayEquals(new String[]{null, "Go Away, …", "阅读次数 1", "绘本课堂"}, rows.get(1));
        assertArrayEquals(new String[]{yesterday, "恐龙大百科", "阅读次数 1", null}, rows.get(2));

        // a sign-in loads the records again, in place of those shown
        EventBusHelper.post(new LoginEvent(true, UserUtil.INS.getTokenUserInfo()));
        // Waiting for the reload's calls before counting shows the rows were replaced, not
        // appended: 3 rather than 6.
        waitForCalls();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aRecordWithoutAPictureTakesAPhotoThatIsUploaded() throws Exception {
        String uid = boundUser();
        server.state().reportBookRead(uid, "g201", 10);
        MainActivity main = start(MainActivity.class);
        // The picture view is kept from before the tap so the same view can be checked once the
        // uploaded image arrives.
        View picture = records(main, 1).getChildAt(0).findViewById(R.id.item_read_record_xzt_cover);
        forgetStarted(main);

        tap(picture);
        Intent camera = nextStarted(main);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names its output file in EXTRA_OUTPUT; the test writes a real JPEG
        // there in the camera's place, creating the folder first.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 ARGB bitmap compressed at quality 90 makes a small, valid JPEG.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered for the very intent the screen started, so the screen can match
        // it to its own request.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("the uploaded picture", () -> server.state().pictures(uid).size() == 1);
        BackendServer.MindMap uploaded = server.state().pictures(uid).get(0);
        // The stored image is fetched back from its URL and compared byte for byte with the file,
        // so any resize or re-encode before upload would fail here.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(uploaded.img));
        // The controller's text form must contain the uploaded URL, showing the row now loads that
        // image.
        waitFor("the picture in the row", () -> String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) picture)
                .getController()).contains(uploaded.img));
    }

    @Test
    public void aCancelledPhotoSaysSo() throws Exception {
        String uid = boundUser();
        server.state().reportBookRead(uid, "g201", 10);
        MainActivity main = start(MainActivity.class);
        forgetStarted(main);
        tap(records(main, 1).getChildAt(0).findViewById(R.id.item_read_record_xzt_cover));
        // Cancelling the camera should show an error toast and upload nothing.
        shadowOf(main).receiveResult(nextStarted(main), Activity.RESULT_CANCELED, null);
        assertEquals("拍照错误", latestToast());
        assertEquals(0, server.state().pictures(uid).size());
    }

    @Test
    public void aRecordWithAPictureOpensTheProductionsOfThatBook() throws Exception {
        String uid = boundUser();
        server.state().reportBookRead(uid, "g204", 10);
        // Uploading an image for g204 first gives that record a picture, so the tap opens
        // productions instead of the camera; the returned data is the image URL checked below.
        String img = ApiClient.getRxApi().uploadAvatarImage("g204",
                Base64.getEncoder().encodeToString(new byte[]{1, 2, 3})).toBlocking().first().getData();
        MainActivity main = start(MainActivity.class);
        forgetStarted(main);
        tap(records(main, 1).getChildAt(0).findViewById(R.id.item_read_record_xzt_cover));
        Intent next = nextStarted(main);
        assertEquals("MyProductionsActivity", target(next));
        assertEquals("g204", next.getStringExtra("BOOK_ID"));

        MyProductionsActivity productions = (MyProductionsActivity) org.robolectric.Robolectric
                .buildActivity(MyProductionsActivity.class, next).setup().get();
        RecyclerView list = productions.findViewById(R.id.act_my_production_recycler_view);
        waitFor("the productions", () -> list.getChildCount() == 2);
        assertEquals("恐龙大百科", ((TextView) productions.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) list.getChildAt(0)
                .findViewById(R.id.item_mind_map_img_iv)).getController()).contains(img));
        // Only the current year is looked for in the date text, which holds whatever day format
        // the row uses.
        String today = new java.text.SimpleDateFormat("yyyy").format(new java.util.Date());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString().contains(today));
    }

    @Test
    public void anEndedSessionShowsTheServersMessageInsteadOfRecords() throws Exception {
        String uid = boundUser();
        server.state().reportBookRead(uid, "g201", 10);
        // The user info is stored before logging out, so the app still has a user while the
        // session on the server has ended.
        com.ralbelio.duugeandroid.utils.UserUtil.INS.updateUserInfo(
                ApiClient.getRxApi().getUserInfo().toBlocking().first().getData());
        // After logout the server no longer accepts the session, so the records request should
        // come back with the expired-session message.
        ApiClient.getRxApi().logout().toBlocking().first();
        MainActivity main = start(MainActivity.class);
        waitFor("the message", () -> "登录已失效，请重新登录".equals(latestToast()));
        // No rows are shown when the records call fails.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.frag_czzx_recycler_view)).getAdapter().getItemCount());
    }
}
