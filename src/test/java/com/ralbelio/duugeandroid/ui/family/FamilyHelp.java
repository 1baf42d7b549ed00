package com.ralbelio.duugeandroid.ui.family;

import static com.ralbelio.duugeandroid.AppTestCase.tap;
import static com.ralbelio.duugeandroid.AppTestCase.withText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.utils.UserUtil;

import org.robolectric.RuntimeEnvironment;

/** Helpers for the family, profile, mine-tab, report and download tests. */
public final class FamilyHelp {
    private FamilyHelp() {}

    /** Fills the baby form (a girl, the relation chosen from its popup) and taps save. */
    public static void fillAndSave(Activity form, String name, String relation) {
        ((TextView) form.findViewById(R.id.act_edit_baby_info_nickname_et)).setText(name);
        tap(form.findViewById(R.id.act_edit_baby_info_gender_female));
        tap(form.findViewById(R.id.act_edit_baby_info_relation_select_view));
        tap(withText(popup(), relation));
        tap(form.findViewById(R.id.act_edit_baby_info_save_btn));
    }

    /** The content of the popup window shown last; it must be showing. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup was shown", window);
        assertTrue("the popup is not showing", window.isShowing());
        return window.getContentView();
    }

    /** Writes a real 64x48 JPEG picture (as a camera app would) to {@code file} and returns its bytes. */
    static byte[] jpeg(java.io.File file, int rgb) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, x == y ? 0xffffff : rgb);
        file.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(image, "jpg", file);
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    /** Sets the date picker dialog shown last to the date and confirms it. */
    static void pickDate(int year, int month, int day) {
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no date picker is showing", dialog != null && dialog.isShowing());
        dialog.updateDate(year, month, day);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Epoch milliseconds of the local midnight that starts the day. */
    static long midnight(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c.getTimeInMillis();
    }

    /** Grants the storage permission the photo rows ask for. */
    static void allowPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Makes {@code user} the signed-in user again (the server keeps every token it gave). */
    static void switchTo(TokenUserInfo user) {
        UserUtil.INS.persist(user);
    }

    /** An invite code of the signed-in manager, asked for as the invite screen does. */
    static String inviteCode(String identity) {
        return ApiClient.getRxApi().requestInvite(UserUtil.INS.getUserInfo().getDid(), identity)
                .toBlocking().first().getData();
    }
}
