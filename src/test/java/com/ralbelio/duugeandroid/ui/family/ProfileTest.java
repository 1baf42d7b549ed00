/*
 * Tests for the profile editor, EditInfoActivity. Each test signs in and opens the screen through
 * openProfile, which sets the shared fields me and profile; user() and the view helpers depend on
 * them. Changes are made through rows, popups, the separate input screen, gallery or camera
 * results and the date picker. Each change is checked both on screen and in the server's user
 * record. Values that round-trip through the server are awaited with waitFor.
 */
package com.ralbelio.duugeandroid.ui.family;

import static com.ralbelio.duugeandroid.ui.family.FamilyHelp.jpeg;
import static com.ralbelio.duugeandroid.ui.family.FamilyHelp.midnight;
import static com.ralbelio.duugeandroid.ui.family.FamilyHelp.pickDate;
import static com.ralbelio.duugeandroid.ui.family.FamilyHelp.popup;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.EditInfoActivity;
import com.ralbelio.duugeandroid.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.BackendServer;

public class ProfileTest extends AppTestCase {
    /**
     * Set by openProfile, or directly in the permission test. user() looks up the server record by
     * this user's id.
     */
    private TokenUserInfo me;
    private EditInfoActivity profile;

    /**
     * Storage permission is granted before the activity starts, so the photo rows can go straight
     * to the gallery or camera.
     */
    private void openProfile() throws Exception {
        me = signIn();
        FamilyHelp.allowPhotos();
        profile = start(EditInfoActivity.class);
    }

    /**
     * Returns the live server-side record for the signed-in user. Assertions read the fields the
     * app's requests have written into it.
     */
    private BackendServer.User user() {
        return server.state().users.get(me.getMb().getId());
    }

    private String shown(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the row's text equals the expected value; the message quotes that value.
     */
    private void waitShown(int id, String text) throws Exception {
        waitFor("\"" + text + "\" on the profile", () -> text.equals(shown(id)));
    }

    /** Opens the input screen the row leads to, types {@code text} and saves it. */
    private Activity input(int row, String key, String text) throws Exception {
        // The row must start an input screen whose KEY extra names the field being edited, such as
        // "nickname" or "babyName". That screen is then launched from the intent, filled in and
        // saved. The screen is returned so callers can check whether it finished.
        tap(profile.findViewById(row));
        Intent next = nextStarted(profile);
        assertEquals(key, next.getStringExtra("KEY"));
        Activity input = start(next);
        ((TextView) input.findViewById(R.id.actEditInfoInputEt)).setText(text);
        // The save button is found by its text "保存" anywhere in the window's view tree.
        tap(withText(input.getWindow().getDecorView(), "保存"));
        return input;
    }

    @Test
    public void theProfileShowsTheUserAndTheBabyAndANewNicknameIsSavedThroughTheInputScreen() throws Exception {
        openProfile();
        assertEquals(me.getMb().getNickname(), shown(R.id.act_edit_info_name_cur));
        // A fresh user's sex shows "未知", and the baby's birthday shows today's date in yyyy-MM-dd
        // form.
        assertEquals("未知", shown(R.id.act_edit_info_sex_cur));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), shown(R.id.act_edit_info_birth_baby_cur));

        // A name of only spaces counts as empty: it gives the "不能为空" toast and the input screen
        // stays open.
        Activity empty = input(R.id.act_edit_info_name_cur, "nickname", "   ");
        assertEquals("不能为空", latestToast());
        assertFalse(empty.isFinishing());

        Activity input = input(R.id.act_edit_info_name_cur, "nickname", "米妈");
        // The server is checked only after the input screen finishes. The profile row is then
        // awaited until it shows the new name.
        waitFor("the input screen to close", input::isFinishing);
        assertEquals("米妈", user().nickname);
        waitShown(R.id.act_edit_info_name_cur, "米妈");
    }

    @Test
    public void theIdentityIsPickedFromTheListOrTypedIn() throws Exception {
        openProfile();
        tap(profile.findViewById(R.id.act_edit_info_identity_cur));
        // Picking a listed identity saves it at once, with the "更新成功" toast and no input screen.
        tap(withText(popup(), "妈妈"));
        waitShown(R.id.act_edit_info_identity_cur, "妈妈");
        assertEquals("更新成功", latestToast());
        assertEquals("妈妈", user().identity);

        tap(profile.findViewById(R.id.act_edit_info_identity_cur));
        // "其他" does not save; it starts EditInfoInputActivity with KEY "identity" so a free-text
        // identity can be typed in.
        tap(withText(popup(), "其他"));
        Intent next = nextStarted(profile);
        assertEquals("EditInfoInputActivity", target(next));
        assertEquals("identity", next.getStringExtra("KEY"));
        // The input screen is built straight from the captured intent and set up. Saving it
        // updates both the profile row and the server.
        Activity input = Robolectric.buildActivity(com.ralbelio.duugeandroid.ui.activity.EditInfoInputActivity.class, next).setup().get();
        ((TextView) input.findViewById(R.id.actEditInfoInputEt)).setText("小姨");
        tap(withText(input.getWindow().getDecorView(), "保存"));
        waitShown(R.id.act_edit_info_identity_cur, "小姨");
        assertEquals("小姨", user().identity);
    }

    @Test
    public void theUsersAndTheBabysSexArePickedAndAnUnchangedSexIsNotSent() throws Exception {
        openProfile();
        tap(profile.findViewById(R.id.act_edit_info_sex_cur));
        tap(withText(popup(), "女"));
        waitShown(R.id.act_edit_info_sex_cur, "女");
        // The sex codes expected on the server are 2 for "女" and, below, 1 for "男".
        assertEquals(2, user().sex);

        tap(profile.findViewById(R.id.act_edit_info_sex_baby_cur));
        tap(withText(popup(), "男"));
        waitShown(R.id.act_edit_info_sex_baby_cur, "男");
        assertEquals(1, user().babySex);
        // Changing the baby's sex leaves the user's own sex of 2 untouched.
        assertEquals(2, user().sex);

        // The server's babySex is changed back to 2 behind the app's back, while the screen still
        // shows "男". Picking "男" again then sends nothing, so the server keeps 2. This shows the
        // app compares the choice with its own shown value, not with the server.
        synchronized (server.state()) { user().babySex = 2; }
        tap(profile.findViewById(R.id.act_edit_info_sex_baby_cur));
        tap(withText(popup(), "男"));
        idle();
        assertEquals("the baby's sex is already 男 here, so nothing is sent", 2, user().babySex);
    }

    @Test
    public void theUsersAvatarIsUploadedFromTheGallery() throws Exception {
        openProfile();
        tap(profile.findViewById(R.id.act_edit_info_avatar_rl));
        // "从相册选择" starts an ACTION_PICK activity for a result. The test answers it with a file Uri
        // to a JPEG written under the app's external files directory.
        tap(withText(popup(), "从相册选择"));
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "gallery/me.jpg");
        byte[] photo = jpeg(picked, 0x44aa66);
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Waits until the locally stored user has a non-empty head URL.
        waitFor("the new avatar", () -> !UserUtil.INS.getUserInfo().getHead().isEmpty());
        // Fetching the server's head URL must return exactly the bytes that were picked, compared
        // byte for byte.
        assertArrayEquals(photo, fetch(user().head));
        assertEquals(user().head, UserUtil.INS.getUserInfo().getHead());
    }

    @Test
    public void aRefusedStoragePermissionOpensNoGalleryAndSaysSo() throws Exception {
        // Unlike openProfile, this test grants no permission, so choosing the gallery starts a
        // screen that asks for storage access.
        me = signIn();
        profile = start(EditInfoActivity.class);
        tap(profile.findViewById(R.id.act_edit_info_avatar_rl));
        tap(withText(popup(), "从相册选择"));
        Activity ask = startNext(profile);
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        // The denied result is fed back with the same request code and permissions that were asked
        // for.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("无权限", latestToast());
        // Drains every intent started by the profile and fails if any of them is a gallery pick.
        for (Intent next; (next = shadowOf(profile).getNextStartedActivity()) != null; ) {
            assertNotEquals("no picture is asked for", Intent.ACTION_PICK, next.getAction());
        }
    }

    @Test
    public void theBabysAvatarIsTakenWithTheCamera() throws Exception {
        openProfile();
        tap(profile.findViewById(R.id.act_edit_info_avatar_baby_rl));
        tap(withText(popup(), "拍照"));
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The camera intent carries EXTRA_OUTPUT. The test writes the photo to that path, as a
        // camera app would, and returns RESULT_OK with no data intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] photo = jpeg(new File(output.getPath()), 0xaa3355);
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("the baby's avatar", () -> !UserUtil.INS.getUserInfo().getBabyHead().isEmpty());
        assertEquals("更新成功", latestToast());
        assertArrayEquals(photo, fetch(user().babyHead));
        // Only the baby's avatar changes; the user's own head stays an empty string on the server.
        assertEquals("", user().head);
    }

    @Test
    public void theBabysNameIsSavedThroughTheInputScreen() throws Exception {
        openProfile();
        Activity input = input(R.id.act_edit_info_name_baby_cur, "babyName", "小米");
        waitFor("the input screen to close", input::isFinishing);
        waitShown(R.id.act_edit_info_name_baby_cur, "小米");
        assertEquals("小米", user().babyName);
    }

    @Test
    public void theBabysBirthdayIsPickedAndComesBackAsADate() throws Exception {
        openProfile();
        tap(profile.findViewById(R.id.act_edit_info_birth_baby_cur));
        // Calendar months start at 0, so month 4 is May and the row shows "2020-05-01". The server
        // stores the epoch milliseconds of that local midnight as a decimal string.
        pickDate(2020, 4, 1);
        waitShown(R.id.act_edit_info_birth_baby_cur, "2020-05-01");
        assertEquals(String.valueOf(midnight(2020, 4, 1)), user().babybirth);
    }
}
