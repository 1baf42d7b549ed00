/*
 * Walks the app's start under Robolectric. On a first run, WelcomeActivity shows four intro pages,
 * and its start button shows only on the last one; the start leads through MainActivity to the
 * no-password login for a signed-out user. A later start skips the intro. A signed-in user gets
 * five visible tabs, with the CZZX tab selected and its CzzxFragment attached.
 */
package com.ralbelio.duugeandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.activity.LoginNoPwdActivity;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.ui.activity.WelcomeActivity;
import com.ralbelio.duugeandroid.ui.fragment.CzzxFragment;

import org.junit.Test;

public class StartTest extends AppTestCase {
    @Test
    public void aFirstRunShowsTheIntroAndStartLeadsASignedOutUserToLogin() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        ViewPager pages = welcome.findViewById(R.id.act_welcome_vp_first_start);
        View startButton = welcome.findViewById(R.id.act_welcome_tv_start);
        assertEquals(4, pages.getAdapter().getCount());
        assertTrue(startButton.getVisibility() != View.VISIBLE);

        // Index 3 is the fourth and last page. idle lets the page change reach the button before
        // its visibility is read.
        pages.setCurrentItem(3);
        idle();
        assertEquals(View.VISIBLE, startButton.getVisibility());
        startButton.performClick();

        // The start button must lead to MainActivity, and from there a signed-out user must be
        // sent on to LoginNoPwdActivity.
        Activity main = startNext(welcome);
        assertTrue(main instanceof MainActivity);
        assertTrue("a signed-out user goes on to log in", startNext(main) instanceof LoginNoPwdActivity);
        // A second WelcomeActivity must go straight to MainActivity, so the first run's finished
        // intro has to be remembered between starts.
        assertTrue("the intro shows once", startNext(start(WelcomeActivity.class)) instanceof MainActivity);
    }

    @Test
    public void aSignedInUserSeesTheFiveTabsWithHomeSelected() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        idle();
        int[] tabs = {R.id.main_tab_qzk, R.id.main_tab_cht, R.id.main_tab_czzx, R.id.main_tab_hsd, R.id.main_tab_wd};
        for (int tab : tabs) {
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
            // The boolean compare passes only if the CZZX tab is selected and each of the other
            // four is not.
            assertEquals(tab == R.id.main_tab_czzx, main.findViewById(tab).isSelected());
        }
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("CZZX") instanceof CzzxFragment);
    }
}
