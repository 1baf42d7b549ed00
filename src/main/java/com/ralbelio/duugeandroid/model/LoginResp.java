/*
 * Wraps one TokenUserInfo as the data of a BaseResp.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoginResp extends BaseResp {
    private TokenUserInfo data;

    public final TokenUserInfo getData() {
        return this.data;
    }

    public final void setData(TokenUserInfo data) {
        this.data = data;
    }

    public LoginResp(TokenUserInfo data) {
        super(0, null, 3, null);
        this.data = data;
    }

    public LoginResp() {
        // Mask 1 replaces the null with new TokenUserInfo(null, 0, null, 7, null), so the default
        // data is an object rather than null. Only the one-argument constructor can store null.
        this(null, 1, null);
    }

    // Each bit set in mask replaces the matching argument with its default value
    public LoginResp(TokenUserInfo info, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new TokenUserInfo(null, 0, null, 7, null) : info);
    }


}
