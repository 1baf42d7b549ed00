/*
 * Tests for the "mine" tab of MainActivity, run under Robolectric against the BackendServer
 * fixture that AppTestCase provides. Each test signs in (or deliberately does not), seeds the
 * server's user record while holding the state's monitor, then opens the tab through mineTab.
 * Values the tab fetches over the network arrive asynchronously, so each check first waits with
 * waitFor and only then compares texts, visibility, started intents or files on disk. One test
 * switches tabs to make the tab recompute its value.
 */
package com.ralbelio.duugeandroid.ui.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.ui.activity.UserCoinActivity;
import com.ralbelio.duugeandroid.utils.StorageUtil;

import org.junit.Test;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Calendar;

import backend.BackendServer;

public class MineTabTest extends AppTestCase {

    /**
     * Starts MainActivity and passes it to forgetStarted before tapping the tab button, so the
     * tests' later nextStarted calls come after the launch.
     */
    private static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class);
        forgetStarted(main);
        tap(main.findViewById(R.id.main_tab_wd));
        return main;
    }

    /**
     * Reads the current text of the view with this id, which must be a TextView or the cast fails.
     */
    private static String shown(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsTheUsersSummaryFetchedWhenItBecomesVisible() throws Exception {
        TokenUserInfo me = signIn();
        BackendServer.User u = server.state().users.get(me.getMb().getId());
        // The record is changed under the state object's lock. For the age, birth is today minus 2
        // years and 5 months, moved to day 1. Day 1 is never later than today's day, so at least 5
        // full months have passed and the expected text stays "2岁5月" rather than "2岁4月". For
        // example, if today is the 20th, the baby is 2 years, 5 months and 19 days old.
        synchronized (server.state()) {
            u.babyName = "小米";
            u.accountAmount = 12.5f;
            u.head = server.baseUrl() + "img/me.png";
            Calendar birth = Calendar.getInstance();
            birth.add(Calendar.YEAR, -2);
            birth.add(Calendar.MONTH, -5);
            birth.set(Calendar.DAY_OF_MONTH, 1);
            u.babybirth = String.valueOf(birth.getTimeInMillis());
        }
        MainActivity main = mineTab();
        // Waits on the name only; the age, money and login views are then checked at once without
        // waiting again.
        waitFor("the baby's name", () -> "小米".equals(shown(main, R.id.frag_min_name_tv)));
        assertEquals("2岁5月", shown(main, R.id.frag_mine_age_tv));
        // The accountAmount of 12.5f is expected with two decimals, as "12.50".
        assertEquals("12.50", shown(main, R.id.frag_min_money_tv));
        assertFalse(main.findViewById(R.id.frag_mine_goto_login).isShown());
        assertTrue(main.findViewById(R.id.frag_mine_logout_tv).isShown());
        assertEquals("绘本心智 V1.1", shown(main, R.id.min_version_name));
    }

    @Test
    public void aSignedOutUserIsOfferedTheLoginAndNoProfile() throws Exception {
        // No signIn call is made here, so the tab opens in its signed-out layout.
        MainActivity main = mineTab();
        View login = main.findViewById(R.id.frag_mine_goto_login);
        assertTrue(login.isShown());
        assertFalse(main.findViewById(R.id.frag_min_name_tv).isShown());
        assertFalse(main.findViewById(R.id.frag_mine_logout_tv).isShown());
        tap(login);
        assertEquals("LoginNoPwdActivity", target(nextStarted(main)));
        tap(main.findViewById(R.id.frag_mine_user_info_container));
        // Drains every intent started after the login tap. The loop stops when
        // getNextStartedActivity returns null, and it fails if any of them targets the profile
        // editor.
        for (Intent next; (next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse("no profile to edit when signed out", target(next).equals("EditInfoActivity"));
        }
    }

    @Test
    public void eachLinkOpensItsScreen() throws Exception {
        signIn();
        MainActivity main = mineTab();
        waitFor("the summary", () -> main.findViewById(R.id.frag_min_name_tv).isShown());
        Object[][] links = {
                {R.id.frag_mine_avatar_iv, "EditInfoActivity"},
                {R.id.frag_mine_user_info_container, "EditInfoActivity"},
                {R.id.frag_min_name_tv, "EditBabyInfoActivity"},
                {R.id.frag_mine_age_tv, "EditBabyInfoActivity"},
                {R.id.frag_mine_key_phage_tv, "AppInfoActivity"},
                {R.id.frag_mine_course, "MyCoursesActivity"},
                {R.id.frag_mine_gwc, "OrderCartActivity"},
                {R.id.frag_mine_family, "UserFamilyMemberActivity"},
                {R.id.frag_mine_setting, "DuugeSettingActivity"},
                {R.id.frag_mine_unbind_tv, "DuugeSettingActivity"},
                {R.id.frag_mine_money, "UserCoinActivity"},
                {R.id.frag_mine_copyright, "AppInfoActivity"},
        };
        for (Object[] link : links) {
            tap(main.findViewById((Integer) link[0]));
            Intent next = nextStarted(main);
            // The failure message is the id's resource entry name, so a mismatch names the row
            // that failed.
            assertEquals(main.getResources().getResourceEntryName((Integer) link[0]), link[1], target(next));
            if (link[0].equals(R.id.frag_mine_key_phage_tv)) assertEquals("criticalPeriod", next.getStringExtra("BASE_INFO_NAME"));
            if (link[0].equals(R.id.frag_mine_copyright)) assertEquals("about", next.getStringExtra("BASE_INFO_NAME"));
        }
    }

    @Test
    public void theCacheSizeIsShownAndClearingEmptiesIt() throws Exception {
        signIn();
        File download = new File(StorageUtil.getDownloadsDir(), "lesson.mp3");
        // setLength makes a file of exactly that size. 1.5 MiB here plus 0.5 MiB for the picture
        // below gives 2 MiB, which is expected as "2.0M".
        try (RandomAccessFile f = new RandomAccessFile(download, "rw")) { f.setLength(3 * 512 * 1024); }
        File picture = new File(StorageUtil.getPicturesDir(), "avatarImage.jpg");
        try (RandomAccessFile f = new RandomAccessFile(picture, "rw")) { f.setLength(512 * 1024); }
        MainActivity main = mineTab();
        TextView size = main.findViewById(R.id.frag_mine_cache_size_tv);
        waitFor("the cache size", () -> size.getText().length() > 0);
        // After the first non-empty text appears, the main looper is drained once more before the
        // exact value is compared.
        idle();
        assertEquals("2.0M", size.getText().toString());

        tap(main.findViewById(R.id.frag_mine_clear_cache));
        waitFor("the clearing", () -> "清理成功".equals(latestToast()));
        // Right after clearing, the size reads "0M". After a recomputation it reads "0.0M", so the
        // two formats differ.
        assertEquals("0M", size.getText().toString());
        assertFalse(download.exists());
        assertFalse(picture.exists());

        // Leaving the tab and coming back makes the size be computed again. The wait ends once the
        // text is no longer the "0M" set by clearing.
        tap(main.findViewById(R.id.main_tab_czzx));
        tap(main.findViewById(R.id.main_tab_wd));
        waitFor("the size computed again", () -> !"0M".equals(size.getText().toString()));
        assertEquals("0.0M", size.getText().toString());
    }

    @Test
    public void theCoinScreenShowsTheBalance() throws Exception {
        TokenUserInfo me = signIn();
        // virtualCoin is set on the server record under the lock. 123 coins must show as "123绘币".
        synchronized (server.state()) { server.state().users.get(me.getMb().getId()).virtualCoin = 123; }
        UserCoinActivity coins = start(UserCoinActivity.class);
        TextView balance = coins.findViewById(R.id.act_user_coin_tv);
        waitFor("the balance", () -> balance.getText().length() > 0);
        assertEquals("123绘币", balance.getText().toString());
    }
}
