package com.ralbelio.duugeandroid.ui.signin;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.LoginNoPwdActivity;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.utils.UserUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B7 (log out from the mine tab) and B8 (a call answering -222 sends the user to log in again). */
public class LogoutTest extends AppTestCase {

    private Intent loginScreen;

    /** Whether the login screen has been started; the screens ask for permissions too, skipped here. */
    private boolean loginScreenStarted() {
        Intent next;
        while (loginScreen == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (LoginNoPwdActivity.class.getName().equals(next.getComponent().getClassName())) {
                loginScreen = next;
            }
        }
        return loginScreen != null;
    }

    /** The login screen was started as a new task (the screens before it are cleared). */
    private void assertLoginScreenOpenedAnew() throws Exception {
        // the -222 path logs out on the thread that got the answer, so the start may come a moment later
        waitFor("the login screen", this::loginScreenStarted);
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, loginScreen.getFlags() & newTask);
    }

    @Test
    public void loggingOutOnTheMineTabEndsTheTokenAndOpensTheLoginScreen() throws Exception {
        TokenUserInfo login = signIn();
        MainActivity main = start(MainActivity.class);
        waitForCalls(); // the profile refresh the home tab starts would sign the user in again after the logout
        assertTrue(tap(main.findViewById(R.id.main_tab_wd)));
        View mine = main.getSupportFragmentManager().findFragmentByTag("WD").getView();
        assertTrue(tap(mine.findViewById(R.id.frag_mine_logout_tv)));

        waitFor("the logout", () -> !UserUtil.INS.isLoggedIn());
        assertEquals("", UserUtil.INS.getTokenUserInfo().getToken());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.frag_mine_goto_login).getVisibility());
        assertLoginScreenOpenedAnew();

        UserUtil.INS.persist(login);
        assertEquals("the old token no longer opens anything", -222,
                ApiClient.getRxApi().getUserInfo().toBlocking().first().getResult());
    }

    @Test
    public void aCallAnsweringMinus222LogsOutToTheLoginScreen() throws Exception {
        TokenUserInfo login = signIn();
        login.setToken("a-token-the-server-does-not-know");
        UserUtil.INS.persist(login);

        start(MainActivity.class); // the home tab refreshes the user (user/info/get, checked)
        waitFor("the logout", () -> !UserUtil.INS.isLoggedIn());
        assertEquals("", UserUtil.INS.getTokenUserInfo().getToken());
        assertFalse(UserUtil.INS.isLoggedIn());
        assertLoginScreenOpenedAnew();
    }
}
