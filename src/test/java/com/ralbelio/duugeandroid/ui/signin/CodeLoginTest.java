/*
 * Tests sign in without a password on LoginNoPwdActivity: asking for an SMS code, signing in with
 * it, and signing in through WeChat. Codes are read from the server with lastSmsCode, so a code
 * must be requested before it can be typed. signInWithCode runs the whole flow on a new screen and
 * returns the next activity, which lets one test compare a first and a later sign in for the same
 * phone. The countdown test installs CountdownClock, and it is removed after each test.
 */
package com.ralbelio.duugeandroid.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ralbelio.duugeandroid.ui.signin.SignInSteps.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.activity.EditBabyInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.LoginNoPwdActivity;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.ralbelio.duugeandroid.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** B1-B3 on LoginNoPwdActivity: an SMS code, signing in with it, signing in with WeChat. */
public class CodeLoginTest extends AppTestCase {
    /**
     * Runs after each test, so a clock installed by the countdown test is gone before the next
     * test starts.
     */
    @After
    public void realClock() {
        CountdownClock.uninstall();
    }

    private static TextView askForCode(LoginNoPwdActivity login, String phone) throws Exception {
        return SignInSteps.askForCode(login, R.id.act_login_no_pwd_phone_number_et,
                R.id.act_login_no_pwd_get_verify_code, phone);
    }

    /** Signs in on the screen with a fresh SMS code and returns the screen the app opens next. */
    private static Activity signInWithCode(String phone) throws Exception {
        LoginNoPwdActivity login = start(LoginNoPwdActivity.class);
        askForCode(login, phone);
        // The code is taken from the server for this phone, so askForCode must have run before
        // this line.
        type(login, R.id.act_login_no_pwd_verify_code_et, server.lastSmsCode(phone));
        assertTrue(tap(login.findViewById(R.id.act_login_no_pwd_submit_btn)));
        // The screen finishes on a successful sign in, and only then is the activity it started
        // read.
        waitFor("the login", login::isFinishing);
        return startNext(login);
    }

    @Test
    public void aCodeIsSentToTheTypedPhoneAndTheButtonCountsDownAMinuteOrComesBackAfterARefusal() throws Exception {
        CountdownClock clock = CountdownClock.install();
        LoginNoPwdActivity login = start(LoginNoPwdActivity.class);
        TextView button = login.findViewById(R.id.act_login_no_pwd_get_verify_code);
        // With no phone typed, the refusal is a toast and the button stays enabled.
        assertTrue(tap(button));
        assertEquals("手机号不正确", latestToast());
        assertTrue(button.isEnabled());
        // A five-digit number gets past the screen but the server refuses it. That refusal arrives
        // as a toast, and the button is again left enabled.
        type(login, R.id.act_login_no_pwd_phone_number_et, "12345");
        assertTrue(tap(button));
        waitFor("the server's refusal", () -> "手机号格式不正确".equals(latestToast()));
        assertTrue(button.isEnabled());

        String phone = newPhone();
        button = askForCode(login, phone);
        assertNotNull(server.lastSmsCode(phone));
        // After a successful request, the clock checks that the button counts down.
        clock.assertCountsDown(button);
    }

    @Test
    public void aNewUserGoesOnToTheBabyFormAndAKnownOneToTheHomeTab() throws Exception {
        String phone = newPhone();
        // A phone with no account goes on to the baby form. The session's user id then matches the
        // server's user for that phone, and the token is set.
        assertTrue(signInWithCode(phone) instanceof EditBabyInfoActivity);
        assertTrue(UserUtil.INS.isLoggedIn());
        assertEquals(server.state().userByPhone(phone).id, UserUtil.INS.getUserId());
        assertFalse(UserUtil.INS.getTokenUserInfo().getToken().isEmpty());

        // Replaces the stored session with an empty one, then signs in again with the same phone,
        // which the server now knows.
        UserUtil.INS.persist(new com.ralbelio.duugeandroid.model.TokenUserInfo());
        Activity home = signInWithCode(phone);
        assertTrue(home instanceof MainActivity);
        assertTrue(home.findViewById(R.id.main_tab_czzx).isSelected());
        assertEquals(server.state().userByPhone(phone).id, UserUtil.INS.getUserId());
    }

    @Test
    public void anEmptyPhoneOrCodeIsRefusedAndAWrongCodeShowsTheServersWord() throws Exception {
        LoginNoPwdActivity login = start(LoginNoPwdActivity.class);
        TextView submit = login.findViewById(R.id.act_login_no_pwd_submit_btn);
        assertTrue(tap(submit));
        assertEquals("手机号不正确", latestToast());

        String phone = newPhone();
        askForCode(login, phone);
        assertTrue(tap(submit));
        assertEquals("验证码不能为空", latestToast());

        // Picks a six-digit code that differs from the one sent: 111111 when the sent code is
        // 000000, otherwise 000000.
        type(login, R.id.act_login_no_pwd_verify_code_et, server.lastSmsCode(phone).equals("000000") ? "111111" : "000000");
        assertTrue(tap(submit));
        waitFor("the server's word", () -> "验证码错误".equals(latestToast()));
        // A refused code leaves the screen open and nobody signed in.
        assertFalse(login.isFinishing());
        assertFalse(UserUtil.INS.isLoggedIn());
    }

    @Test
    public void theWeChatAppsAnswerSignsInThroughWeChatsHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginNoPwdActivity login = start(LoginNoPwdActivity.class);
        // The WeChat button sends the auth request. The part WeChat would play is built below.
        assertTrue(tap(login.findViewById(R.id.act_login_no_pwd_wechat_iv)));

        // The WeChat app's part: the user agrees, and WeChat calls the app's WXEntryActivity back.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The server issues an auth code for a fresh openid, so this sign in creates a new user.
        resp.code = server.issueWeChatCode("wx-openid-" + newPhone());
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // Empties the queue of activities started so far, so the next one read is the callback.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the app asked for before (WeChat itself is not installed here)
        }
        // MMessageActV2.send delivers the reply to the target package's WXEntryActivity.
        // Robolectric records that start instead of launching it.
        assertTrue(MMessageActV2.send(app, args));
        Intent callback = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), callback.getComponent().getClassName());
        // The callback screen, once built, hands the response on and finishes at once.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get().isFinishing());

        waitFor("the WeChat login", login::isFinishing);
        // The WeChat user is new, so the baby form follows. The nickname begins with the prefix
        // checked below, and no toast was shown.
        assertTrue("a first login", startNext(login) instanceof EditBabyInfoActivity);
        assertTrue(UserUtil.INS.isLoggedIn());
        assertTrue(UserUtil.INS.getUserInfo().getNickname().startsWith("微信用户"));
        assertNull(latestToast());
    }
}
