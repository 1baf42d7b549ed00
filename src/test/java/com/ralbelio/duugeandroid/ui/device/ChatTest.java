/*
 * Robolectric tests of the chat tab sending text, expressions and voice. Each test opens the tab
 * in MainActivity, acts on its views, and waits for the message list the fake backend keeps for
 * the user to grow. The message type tells the kinds apart: "0" for text, "2" for an expression
 * and "1" for voice. The message list shows one item before any sent bubble, so the first sent
 * bubble sits at position 1. The class runs with the Microphone shadow, through which the voice
 * test supplies the recorded bytes.
 */
package com.ralbelio.duugeandroid.ui.device;

import static com.ralbelio.duugeandroid.ui.device.DeviceHelp.row;
import static com.ralbelio.duugeandroid.ui.device.DeviceHelp.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.ui.adapter.cht.ChtMsgAdapter;
import com.ralbelio.duugeandroid.voice.VoicePlayer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

@Config(shadows = Microphone.class)
public class ChatTest extends AppTestCase {

    /**
     * Taps the chat tab and returns the view of the fragment tagged CHT.
     */
    private static View openChat(MainActivity main) {
        tap(main.findViewById(R.id.main_tab_cht));
        return main.getSupportFragmentManager().findFragmentByTag("CHT").getView();
    }

    @Test
    public void aTextIsSaidByTheDeviceAndAnEmptyOneIsNotSent() throws Exception {
        TokenUserInfo me = signIn();
        View chat = openChat(start(MainActivity.class));
        RecyclerView list = chat.findViewById(R.id.frag_cht_msg_recycler_view);
        EditText input = chat.findViewById(R.id.et_sendmessage);
        List<BackendServer.Message> sent = server.state().messages(me.getMb().getId());

        // A blank text is sent first and a padded one second. Only one message must reach the
        // server, and it is trimmed.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        input.setText(" 该睡觉了 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("the text at the server", () -> sent.size() == 1);
        assertEquals("0", sent.get(0).type);
        assertEquals("该睡觉了", sent.get(0).voice);
        // Sending clears the input.
        assertEquals("", input.getText().toString());
        assertEquals("the welcome and one bubble", 2, list.getAdapter().getItemCount());
        assertEquals("该睡觉了", ((TextView) row(list, 1).findViewById(R.id.item_cht_msg_tv)).getText().toString());
    }

    @Test
    public void anExpressionFromTheGridIsSentWithItsAnimation() throws Exception {
        TokenUserInfo me = signIn();
        View chat = openChat(start(MainActivity.class));
        RecyclerView grid = chat.findViewById(R.id.frag_cht_express_recycler_view);
        // The emoticon button shows the expression grid, which holds 12 items.
        tap(chat.findViewById(R.id.iv_emoticons_normal));
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(12, grid.getAdapter().getItemCount());

        View item = row(grid, 6);
        assertEquals("好想你", ((TextView) item.findViewById(R.id.item_cht_expression_name_tv)).getText().toString());
        tap(item);
        List<BackendServer.Message> sent = server.state().messages(me.getMb().getId());
        waitFor("the expression at the server", () -> sent.size() == 1);
        // An expression is stored with its name as voice and its animation key as anim.
        assertEquals("2", sent.get(0).type);
        assertEquals("好想你", sent.get(0).voice);
        assertEquals("alanim007", sent.get(0).anim);
        RecyclerView list = chat.findViewById(R.id.frag_cht_msg_recycler_view);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.item_cht_msg_expression_iv).getVisibility());
    }

    @Test
    public void aHeldRecordingIsSentAsVoiceAndItsBubblePlaysIt() throws Exception {
        TokenUserInfo me = signIn();
        // Recording is set up with the audio and storage permissions granted and external storage
        // mounted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = start(MainActivity.class);
        View chat = openChat(main);
        tap(chat.findViewById(R.id.btn_set_mode_voice));
        View press = chat.findViewById(R.id.btn_press_to_speak);
        assertEquals(View.VISIBLE, press.getVisibility());

        // The bytes begin with the AMR file header text. The uploaded voice is later expected to
        // equal them byte for byte.
        byte[] audio = "#!AMR\n voice of the parent".getBytes("UTF-8");
        Microphone.hears(audio);
        // Holds the button for 3 seconds of main-looper time, then releases. The bubble later
        // shows the same 3 seconds as its length.
        touch(press, MotionEvent.ACTION_DOWN, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(press, MotionEvent.ACTION_UP, 5);

        List<BackendServer.Message> sent = server.state().messages(me.getMb().getId());
        waitFor("the voice at the server", () -> sent.size() == 1);
        assertEquals("1", sent.get(0).type);
        // The server stores a reference to the voice; fetch reads the file behind it for
        // comparison.
        assertArrayEquals(audio, fetch(sent.get(0).voice));
        RecyclerView list = chat.findViewById(R.id.frag_cht_msg_recycler_view);
        View bubble = row(list, 1);
        // The local path of the recording, taken from the adapter's data at the bubble's position.
        String recorded = ((ChtMsgAdapter) list.getAdapter()).getDatas().get(1).getVoiceFile();
        assertEquals("3\"", ((TextView) bubble.findViewById(R.id.tv_length)).getText().toString());

        // ShadowMediaPlayer needs media info registered for a data source before it can play it.
        // Here the duration is 3000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recorded), new ShadowMediaPlayer.MediaInfo(3000, 0));
        bubble.findViewById(R.id.bubble).performClick();
        VoicePlayer player = VoicePlayer.getInstance(main);
        assertTrue(player.isPlaying());
        assertEquals(recorded, player.getPlayingFile());
        // The voice icon's animation runs while its file plays.
        assertTrue(((AnimationDrawable) ((ImageView) bubble.findViewById(R.id.iv_voice)).getDrawable()).isRunning());
        bubble.findViewById(R.id.bubble).performClick();
        assertTrue("a second tap stops it", !player.isPlaying());
    }
}
