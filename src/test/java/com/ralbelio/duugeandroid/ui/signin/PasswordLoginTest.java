/*
 * Drives the password login, registration and reset-password screens against the test server,
 * typing into fields and tapping buttons, then checking toasts, whether the screen finishes, the
 * user kept by UserUtil and the server's own records. Accounts a test needs beforehand are made
 * straight through ApiClient in registered, the SMS code read back from the server. A test that
 * watches the code button installs CountdownClock, so the 60-second countdown runs in simulated
 * seconds, and realClock removes that hook after every test.
 */
package com.ralbelio.duugeandroid.ui.signin;

import static com.ralbelio.duugeandroid.ui.signin.SignInSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.ui.activity.EditBabyInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.FindPasswordActivity;
import com.ralbelio.duugeandroid.ui.activity.LoginActivity;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.ui.activity.RegisterActivity;
import com.ralbelio.duugeandroid.utils.UserUtil;

import org.junit.After;
import org.junit.Test;

/** B4-B6: LoginActivity (phone and password), RegisterActivity, FindPasswordActivity. */
public class PasswordLoginTest extends AppTestCase {

    /**
     * Runs after every test, also those that never installed the clock; uninstall only sets the
     * hook back to null, so later tests get the real computation scheduler either way.
     */
    @After
    public void realClock() {
        CountdownClock.uninstall();
    }

    /** A phone registered with the password, the way RegisterActivity calls the server. */
    private static String registered(String password) {
        // sendVerifyCode has to come first, so that the server holds a code for lastSmsCode to
        // return for this phone.
        String phone = newPhone();
        ApiClient.getRxApi().sendVerifyCode(phone).toBlocking().first();
        // A result of 0 means the server took the registration; any other result stops the test
        // here, before a screen is opened.
        assertEquals(0, ApiClient.getRxApi().register(phone, server.lastSmsCode(phone), password).toBlocking().first().getResult());
        return phone;
    }

    private static TextView askForCode(RegisterActivity register, String phone) throws Exception {
        // Binds the register screen's phone field and code button to the shared step.
        return SignInSteps.askForCode(register, R.id.act_register_phone_number_et,
                R.id.act_register_get_verify_code, phone);
    }

    @Test
    public void aPasswordLoginSignsInAndTheHomeBehindItHearsOfIt() throws Exception {
        String phone = registered("secret1");
        // The edit holds the state's monitor, so it does not interleave with other code that
        // synchronizes on the same state.
        synchronized (server.state()) {
            server.state().userByPhone(phone).babyName = "小米";
        }
        // A different user is signed in first, so the mine tab opens showing that login's empty
        // baby name; the check below then proves the tab changes when the new login lands.
        signIn();
        MainActivity main = start(MainActivity.class);
        assertTrue(tap(main.findViewById(R.id.main_tab_wd)));
        TextView babyName = main.getSupportFragmentManager().findFragmentByTag("WD").getView().findViewById(R.id.frag_min_name_tv);
        assertEquals("", babyName.getText().toString());

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.act_login_username_et, phone);
        type(login, R.id.act_login_password_et, "secret1");
        assertTrue(tap(login.findViewById(R.id.act_login_submit_btn)));
        // The login screen finishes only on success, and the answer comes from the network, so
        // waitFor polls for it.
        waitFor("the login", login::isFinishing);
        assertEquals("登陆成功", latestToast());
        assertEquals(server.state().userByPhone(phone).id, UserUtil.INS.getUserId());
        // babyName belongs to the MainActivity started earlier, so this passes only if the login
        // reaches the home screen already running behind the login screen.
        assertEquals("the mine tab shows the new login", "小米", babyName.getText().toString());
    }

    @Test
    public void aPasswordLoginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        String phone = registered("secret1");
        LoginActivity login = start(LoginActivity.class);
        TextView submit = login.findViewById(R.id.act_login_submit_btn);
        // With both fields empty the phone message shows, and the password message only once a
        // phone is typed, so the phone is checked first.
        assertTrue(tap(submit));
        assertEquals("手机号不能为空", latestToast());
        type(login, R.id.act_login_username_et, phone);
        assertTrue(tap(submit));
        assertEquals("密码不能为空", latestToast());

        type(login, R.id.act_login_password_et, "secret2");
        assertTrue(tap(submit));
        // A wrong password is caught only by the server, so its toast comes later and is waited
        // for; the screen stays open and no user is stored.
        waitFor("the server's word", () -> "手机号或密码错误".equals(latestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserUtil.INS.isLoggedIn());
    }

    @Test
    public void registeringTakesACodeAndAPasswordAndGoesOnToTheBabyForm() throws Exception {
        // Installed before the screen starts, so the countdown's interval is created on the test
        // scheduler.
        CountdownClock clock = CountdownClock.install();
        RegisterActivity register = start(RegisterActivity.class);
        String phone = newPhone();
        TextView getCode = askForCode(register, phone);
        // Moves the clock 61 simulated seconds: one to show 59, fifty-nine more to reach 0, one to
        // enable the button again.
        clock.assertCountsDown(getCode);

        type(register, R.id.act_register_verify_code_et, server.lastSmsCode(phone));
        type(register, R.id.act_register_password_et, "secret1");
        assertTrue(tap(register.findViewById(R.id.act_register_submit_btn)));
        waitFor("the registration", register::isFinishing);
        assertEquals("注册成功", latestToast());
        // startNext gives the activity the register screen started on success, which must be the
        // baby form.
        assertTrue(startNext(register) instanceof EditBabyInfoActivity);
        assertNotNull(server.state().userByPhone(phone));
    }

    @Test
    public void registeringRefusesEmptyFieldsAndATakenPhone() throws Exception {
        String phone = registered("secret1");
        RegisterActivity register = start(RegisterActivity.class);
        TextView submit = register.findViewById(R.id.act_register_submit_btn);
        // With the phone field empty, both the code button and submit answer with the phone
        // message, so the phone is checked before the code and password.
        assertTrue(tap(register.findViewById(R.id.act_register_get_verify_code)));
        assertEquals("手机号不正确", latestToast());
        assertTrue(tap(submit));
        assertEquals("手机号不正确", latestToast());

        askForCode(register, phone);
        // The code has been sent but its field is still empty, so the code check is the next to
        // fail.
        assertTrue(tap(submit));
        assertEquals("验证码不能为空", latestToast());
        type(register, R.id.act_register_verify_code_et, server.lastSmsCode(phone));
        assertTrue(tap(submit));
        assertEquals("密码不能为空", latestToast());

        type(register, R.id.act_register_password_et, "secret2");
        assertTrue(tap(submit));
        // The phone was already taken in registered, so only the server refuses it, and its
        // message is waited for.
        waitFor("the server's word", () -> "该手机号已注册".equals(latestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void theLoginScreenLeadsToRegisterAndToTheResetPasswordScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        assertTrue(tap(login.findViewById(R.id.act_login_to_register_btn)));
        assertTrue(startNext(login) instanceof RegisterActivity);
        assertTrue(tap(login.findViewById(R.id.act_login_find_password)));
        // Both taps are on the same login screen; startNext returns the screens it started one
        // after the other.
        Activity reset = startNext(login);
        assertTrue(reset instanceof FindPasswordActivity);
        assertTrue(texts(reset.getWindow().getDecorView()).contains("重置密码"));
    }
}
