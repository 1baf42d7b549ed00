package com.ralbelio.duugeandroid.ui.signin;

import static com.ralbelio.duugeandroid.AppTestCase.latestToast;
import static com.ralbelio.duugeandroid.AppTestCase.tap;
import static com.ralbelio.duugeandroid.AppTestCase.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

/** What a user does on the sign-in screens: type, tap, ask for an SMS code. */
final class SignInSteps {
    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Types the phone, taps the code button and waits until the code is sent; returns the button. */
    static TextView askForCode(Activity screen, int phoneField, int codeButton, String phone) throws Exception {
        type(screen, phoneField, phone);
        TextView button = screen.findViewById(codeButton);
        ShadowToast.reset();
        assertTrue(tap(button));
        waitFor("the code is sent", () -> "验证码已发送".equals(latestToast()));
        return button;
    }

    private SignInSteps() {}
}
