package com.ralbelio.duugeandroid.ui.family;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.utils.UserUtil;

import org.junit.Before;

import java.lang.reflect.Field;

/**
 * The base of this area's tests: each starts only after a profile refresh that an earlier test
 * left running has ended (its answer would sign the old user in again).
 */
public abstract class FamilyTestCase extends AppTestCase {

    @Before
    public void settleAnEarlierTestsProfileRefresh() throws Exception {
        Field requesting = UserUtil.class.getDeclaredField("requesting");
        requesting.setAccessible(true);
        waitFor("an earlier test's profile refresh", () -> !requesting.getBoolean(UserUtil.INS));
        UserUtil.INS.persist(new TokenUserInfo());
    }
}
