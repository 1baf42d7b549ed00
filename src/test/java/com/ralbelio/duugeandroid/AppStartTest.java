/*
 * Checks under Robolectric that the manifest's application is App and is the one AppContext holds.
 * It also checks that UserUtil restores a login stored by an earlier run. The test clears the
 * login with an empty TokenUserInfo, writes a user_info JSON into the default preferences file,
 * and calls init to reload it.
 */
package com.ralbelio.duugeandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.utils.AppContext;
import com.ralbelio.duugeandroid.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void theManifestsApplicationStartsAndRestoresAStoredLogin() {
        // Robolectric builds this application from the manifest.
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertSame(app, AppContext.getApp());

        // Persisting an empty login first makes the state signed out, so the later assertTrue can
        // pass only through init.
        UserUtil.INS.persist(new TokenUserInfo());
        assertFalse(UserUtil.INS.isLoggedIn());
        // what an earlier run stored on login
        app.getSharedPreferences("duuge_prefs", Context.MODE_PRIVATE).edit()
                .putString("user_info", "{\"token\":\"t1\",\"newFlag\":0,\"mb\":{\"id\":\"u1\",\"nickname\":\"Ann\"}}")
                .commit();

        // init reads the stored JSON back; the token t1 and mb.id u1 written above are the values
        // the assertions below expect.
        UserUtil.INS.init();

        assertTrue(UserUtil.INS.isLoggedIn());
        assertEquals("u1", UserUtil.INS.getUserId());
        assertEquals("t1", UserUtil.INS.getToken());
    }
}
