/*
 * Exercises the ring chooser screen against the test backend: built-in rings and the user's stored
 * rings are listed, a tapped ring is played through Robolectric's MediaPlayer and returned on
 * confirm, and a recorded ring is uploaded and then listed. The Config annotation puts the
 * Microphone shadow under every MediaRecorder, so recording needs the RECORD_AUDIO permission, the
 * output file exists from prepare on, and it holds whatever Microphone.hears set once the recorder
 * stops. Each test signs in first and waits for the list's row count (10 with no own rings, 11
 * with one) before acting.
 */
package com.ralbelio.duugeandroid.ui.device;

import static com.ralbelio.duugeandroid.ui.device.DeviceHelp.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.ChooseRingtoneActivity;
import com.ralbelio.duugeandroid.ui.dialog.RecordAudioDialogFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@Config(shadows = Microphone.class)
public class RingtoneTest extends AppTestCase {

    /**
     * All rows share this one list and are addressed by adapter position: built-ins up to 8, the
     * custom header at 9, own rings from 10.
     */
    private static RecyclerView list(Activity rings) {
        return rings.findViewById(R.id.act_list_recycler_view);
    }

    private static String name(RecyclerView list, int position) {
        // A row without name_tv is read from tv_title instead, so one helper reads both ring rows
        // and title rows.
        View row = row(list, position);
        TextView name = row.findViewById(R.id.name_tv);
        return (name != null ? name : (TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Opens the recording dialog from the custom rings' header and records {@code seconds}. */
    private static void record(Activity rings, int seconds) {
        // Position 9 is the custom rings' header, the row that carries the add button.
        tap(row(list(rings), 9).findViewById(R.id.ib_add_customring));
        Dialog dialog = ((DialogFragment) ((AppCompatActivity) rings).getSupportFragmentManager()
                .findFragmentByTag("RecordAudioDialogFragment")).getDialog();
        assertTrue(dialog.isShowing());
        // The same fab both starts and stops the recording.
        tap(dialog.findViewById(R.id.fab));
        // Advancing the main looper's clock by the given seconds runs whatever the dialog posted
        // meanwhile, so the recording lasts that long before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        tap(dialog.findViewById(R.id.fab));
    }

    @Test
    public void builtInAndOwnRingsAreListedAndAnOwnRingIsPlayedAndChosen() throws Exception {
        TokenUserInfo me = signIn();
        BackendServer.Ring own = new BackendServer.Ring();
        own.id = "ring-own";
        own.name = "妈妈的歌";
        own.url = server.baseUrl() + "files/ring-own.amr";
        // The ring is put straight into the backend's state before the screen opens, so the
        // chooser's fetch returns it.
        server.state().rings(me.getMb().getId()).add(own);
        // A 5000 ms duration registered for the ring's URL lets ShadowMediaPlayer prepare and play
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(own.url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every player created from here on is collected, so the test can count players and ask
        // whether one is playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        Activity rings = start(ChooseRingtoneActivity.class);
        RecyclerView list = list(rings);
        // 11 rows: the built-in section from 0 to 8, the custom header at 9 and the one own ring
        // at 10.
        waitFor("the rings", () -> list.getAdapter().getItemCount() == 11);
        assertEquals("DuuGe铃声", name(list, 0));
        assertEquals("起床", name(list, 1));
        assertEquals("你是最棒的", name(list, 8));
        assertEquals("自定义铃声", name(list, 9));
        assertEquals("妈妈的歌", name(list, 10));

        tap(row(list, 10));
        // Tapping the ring creates exactly one player and starts it.
        assertEquals(1, players.size());
        assertTrue("the ring is played", players.get(0).isPlaying());
        // The check mark moves to the tapped row and leaves row 1, the first built-in ring.
        assertEquals(View.VISIBLE, row(list, 10).findViewById(R.id.iv_hook).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.iv_hook).getVisibility());
        tap(rings.findViewById(R.id.action_bar_tv_right));
        assertEquals(291, shadowOf(rings).getResultCode());
        // An own ring comes back by its url, with an empty code; built-in rings come back by code,
        // as the next test shows.
        assertEquals(own.url, shadowOf(rings).getResultIntent().getStringExtra("url"));
        assertTrue(TextUtils.isEmpty(shadowOf(rings).getResultIntent().getStringExtra("code")));
        assertEquals("妈妈的歌", shadowOf(rings).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void confirmingWithoutAChoiceGivesTheFirstBuiltInRing() throws Exception {
        signIn();
        Activity rings = start(ChooseRingtoneActivity.class);
        waitFor("the rings", () -> list(rings).getAdapter().getItemCount() == 10);
        // With nothing tapped, confirming returns the ring at position 1: code "d69", name "起床".
        tap(rings.findViewById(R.id.action_bar_tv_right));
        assertEquals(291, shadowOf(rings).getResultCode());
        assertEquals("d69", shadowOf(rings).getResultIntent().getStringExtra("code"));
        assertEquals("起床", shadowOf(rings).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void aRecordedRingIsUploadedAndListedAndOneLeftByBackIsNot() throws Exception {
        TokenUserInfo me = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Both are set before the screen starts; the denied-permission test sets the same storage
        // state and changes only the permission.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity rings = start(ChooseRingtoneActivity.class);
        waitFor("the rings", () -> list(rings).getAdapter().getItemCount() == 10);
        tap(row(list(rings), 9).findViewById(R.id.ib_add_customring));
        RecordAudioDialogFragment recorder = (RecordAudioDialogFragment) ((AppCompatActivity) rings)
                .getSupportFragmentManager().findFragmentByTag("RecordAudioDialogFragment");
        tap(recorder.getDialog().findViewById(R.id.fab));
        // Microphone's prepare has already written an empty file at the dialog's record path.
        File dropped = new File(recorder.getRecordPath());
        assertTrue(dropped.exists());
        recorder.getDialog().onBackPressed();
        // Idling lets the dialog's dismissal run before the file is checked.
        idle();
        assertFalse("back while recording lets the microphone go and drops its file", dropped.exists());

        // The bytes begin with the AMR file header, so the recording looks like AMR audio.
        byte[] audio = "#!AMR\n a song for the alarm".getBytes("UTF-8");
        Microphone.hears(audio);
        record(rings, 4);
        waitFor("the new ring in the list", () -> list(rings).getAdapter().getItemCount() == 11);
        List<BackendServer.Ring> kept = server.state().rings(me.getMb().getId());
        assertEquals(1, kept.size());
        // The name is "alarm_" followed by a four-digit year, two-digit month and day marked 年月日,
        // then hh:mm:ss.
        assertTrue(kept.get(0).name, kept.get(0).name.matches("alarm_\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}:\\d{2}"));
        assertEquals(kept.get(0).name, name(list(rings), 10));
        // The served file equals what the microphone heard, so the bytes written at stop are what
        // got uploaded.
        assertArrayEquals(audio, fetch(kept.get(0).url));
    }

    @Test
    public void withoutTheRecordPermissionNothingIsUploaded() throws Exception {
        TokenUserInfo me = signIn();
        // With the permission denied, Microphone's setAudioSource throws, so the app shows the
        // permission toast, the list keeps its 10 rows and the backend gets nothing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity rings = start(ChooseRingtoneActivity.class);
        waitFor("the rings", () -> list(rings).getAdapter().getItemCount() == 10);

        Microphone.hears("#!AMR\n unheard".getBytes("UTF-8"));
        record(rings, 4);
        assertEquals("没有录音权限，请在设置中开启", latestToast());
        assertEquals(10, list(rings).getAdapter().getItemCount());
        assertTrue(server.state().rings(me.getMb().getId()).isEmpty());
    }
}
