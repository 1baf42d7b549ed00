/*
 * Message object recording a logged-in flag together with a TokenUserInfo. Only the flag is
 * readable, through isLoggedIn.
 */
package com.ralbelio.duugeandroid.event;

import com.ralbelio.duugeandroid.model.TokenUserInfo;

final public class LoginEvent {
    private boolean loggedIn;
    private TokenUserInfo tokenUserInfo;

    public final boolean isLoggedIn() {
        return this.loggedIn;
    }

    public LoginEvent(boolean loggedIn, TokenUserInfo tokenUserInfo) {
        this.loggedIn = loggedIn;
        this.tokenUserInfo = tokenUserInfo;
    }
}
