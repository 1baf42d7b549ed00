/*
 * Fills in the baby profile form on EditBabyInfoActivity and checks what reaches the signed-in
 * user's record in the test backend. openForm calls FamilyHelp.allowPhotos before starting the
 * activity. The avatar comes either from a camera intent, whose EXTRA_OUTPUT file the test fills
 * with a JPEG, or from a gallery pick whose result Uri points at a JPEG the test wrote; either way
 * the result is handed back with receiveResult. The tests wait for the activity to finish before
 * reading the backend, so the save has gone through.
 */
package com.ralbelio.duugeandroid.ui.family;

import static com.ralbelio.duugeandroid.ui.family.FamilyHelp.fillAndSave;
import static com.ralbelio.duugeandroid.ui.family.FamilyHelp.jpeg;
import static com.ralbelio.duugeandroid.ui.family.FamilyHelp.midnight;
import static com.ralbelio.duugeandroid.ui.family.FamilyHelp.pickDate;
import static com.ralbelio.duugeandroid.ui.family.FamilyHelp.popup;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.EditBabyInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.BackendServer;

public class BabyInfoTest extends AppTestCase {

    private static EditBabyInfoActivity openForm() throws Exception {
        FamilyHelp.allowPhotos();
        return start(EditBabyInfoActivity.class);
    }

    /**
     * Reads the user straight from the backend's state by the signed-in id, so the assertions see
     * what the save sent.
     */
    private static BackendServer.User user(TokenUserInfo me) {
        return server.state().users.get(me.getMb().getId());
    }

    @Test
    public void aNewUserEntersTheBabyWithACameraPhotoAndGoesHome() throws Exception {
        TokenUserInfo me = signIn();
        // A first sign-in marks the user new; after saving, a new user is sent to MainActivity on
        // the "CZZX" tab.
        assertEquals(1, me.getNewFlag());
        EditBabyInfoActivity form = openForm();
        tap(form.findViewById(R.id.act_edit_baby_info_avatar));
        tap(withText(popup(), "拍照"));
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // jpeg writes a picture of the given colour where the camera would have saved it and
        // returns its bytes, which the uploaded avatar must match.
        byte[] photo = jpeg(new File(output.getPath()), 0x3366cc);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);

        tap(form.findViewById(R.id.act_edit_baby_info_age_et));
        // pickDate takes a zero-based month, as Calendar does: (2021, 2, 14) shows as 2021/03/14.
        pickDate(2021, 2, 14);
        assertEquals("2021/03/14", ((TextView) form.findViewById(R.id.act_edit_baby_info_age_et)).getText().toString());
        fillAndSave(form, "小米", "爸爸");
        waitFor("the home tab", form::isFinishing);
        Intent home = nextStarted(form);
        assertEquals("MainActivity", target(home));
        assertEquals("CZZX", home.getStringExtra("MAIN_TAB"));

        BackendServer.User u = user(me);
        assertEquals("小米", u.babyName);
        // The gender fillAndSave picks is stored as 2; the male button gives 1, as the last test
        // shows.
        assertEquals(2, u.babySex);
        assertEquals("爸爸", u.identity);
        // The birthday is stored as the text of midnight() for the picked day, called with the
        // same zero-based month.
        assertEquals(String.valueOf(midnight(2021, 2, 14)), u.babybirth);
        assertArrayEquals(photo, fetch(u.babyHead));
    }

    @Test
    public void aGalleryPictureBecomesTheBabysAvatarAndTheBirthdayDefaultsToToday() throws Exception {
        TokenUserInfo me = signIn();
        EditBabyInfoActivity form = openForm();
        tap(form.findViewById(R.id.act_edit_baby_info_avatar));
        tap(withText(popup(), "从相册选择"));
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());
        File picked = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "gallery/cat.jpg");
        byte[] photo = jpeg(picked, 0xcc8844);
        // The gallery's answer is a file Uri in its data, as a picker's result would carry.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        fillAndSave(form, "豆豆", "外婆");
        waitFor("the save", form::isFinishing);
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so this is today's
        // midnight.
        assertEquals(String.valueOf(midnight(today.get(1), today.get(2), today.get(5))), user(me).babybirth);
        assertArrayEquals(photo, fetch(user(me).babyHead));
    }

    @Test
    public void everyFieldButThePictureIsRequired() throws Exception {
        TokenUserInfo me = signIn();
        EditBabyInfoActivity form = openForm();
        TextView save = form.findViewById(R.id.act_edit_baby_info_save_btn);
        // Checks run in order (nickname, then gender, then relation), and each save shows only the
        // first missing field.
        tap(save);
        assertEquals("昵称不能为空", latestToast());
        ((TextView) form.findViewById(R.id.act_edit_baby_info_nickname_et)).setText("  ");
        tap(save);
        // A nickname of blanks counts as empty.
        assertEquals("昵称不能为空", latestToast());
        ((TextView) form.findViewById(R.id.act_edit_baby_info_nickname_et)).setText("小米");
        tap(save);
        assertEquals("性别不能为空", latestToast());
        tap(form.findViewById(R.id.act_edit_baby_info_gender_male));
        tap(save);
        assertEquals("关系不能为空", latestToast());
        // "其他": the relation is typed in.
        tap(form.findViewById(R.id.act_edit_baby_info_relation_select_view));
        tap(withText(popup(), "其他"));
        // Choosing "其他" hides the relation picker and the typed relation is saved instead.
        assertFalse(form.findViewById(R.id.act_edit_baby_info_relation_select_view).isShown());
        ((TextView) form.findViewById(R.id.act_edit_baby_info_relation_et)).setText("舅舅");
        tap(save);
        waitFor("the save", form::isFinishing);
        assertEquals("舅舅", user(me).identity);
        assertEquals(1, user(me).babySex);
        // The picture is optional: saving without one leaves babyHead empty.
        assertTrue(user(me).babyHead.isEmpty());
    }
}
