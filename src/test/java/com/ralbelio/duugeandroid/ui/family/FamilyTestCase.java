package com.ralbelio.duugeandroid.ui.family;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.http.HttpClientMgr;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.utils.UserUtil;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The base of this area's tests: each starts only after a profile refresh that an earlier test
 * left running has ended (its answer would sign the old user in again), and each ends by letting
 * its own network calls (API and images) end and closing its windows, so that nothing it started
 * reaches into the next test.
 */
public abstract class FamilyTestCase extends AppTestCase {

    @Before
    public void settleAnEarlierTestsProfileRefresh() throws Exception {
        Field requesting = UserUtil.class.getDeclaredField("requesting");
        requesting.setAccessible(true);
        waitFor("an earlier test's profile refresh", () -> !requesting.getBoolean(UserUtil.INS));
        UserUtil.INS.persist(new TokenUserInfo());
    }

    @After
    public void endTheCallsAndCloseTheWindows() throws Exception {
        waitFor("the app's calls to end", () -> {
            for (HttpClientMgr.Usage usage : HttpClientMgr.Usage.values()) {
                if (HttpClientMgr.getClient(usage).dispatcher().runningCallsCount() > 0) return false;
            }
            return true;
        });
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object windows = global.getMethod("getInstance").invoke(null);
        Method closeAll = global.getMethod("closeAll", android.os.IBinder.class, String.class, String.class);
        closeAll.invoke(windows, null, null, null);
        idle();
    }
}
