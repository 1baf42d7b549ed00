/*
 * Holds the fields of a WeChat access-token reply: the access token, expires_in, a refresh token,
 * the openid and the granted scope. Field names keep the reply's snake_case keys. When defaulted,
 * every string starts as "" and expires_in starts as 0.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeChatAccessTokenResp extends BaseModel {
    private String access_token;
    /**
     * A primitive int, so it has no null check in the constructor or setter, and a defaulted
     * instance reports 0.
     */
    private int expires_in;
    private String refresh_token;
    private String openid;
    private String scope;

    // Uses the default for each argument whose bit is set in mask.
    public WeChatAccessTokenResp(String access_token, int expires_in, String refresh_token, String openid, String scope, int mask, DefaultConstructorMarker marker) {
        // Bits follow argument order: 1 access_token, 2 expires_in, 4 refresh_token, 8 openid, 16
        // scope. Mask 6 (2 + 4) zeroes expires_in and blanks refresh_token but keeps the other
        // three.
        this((mask & 1) != 0 ? "" : access_token, (mask & 2) != 0 ? 0 : expires_in, (mask & 4) != 0 ? "" : refresh_token, (mask & 8) != 0 ? "" : openid, (mask & 16) != 0 ? "" : scope);
    }

    public final String getAccess_token() {
        return this.access_token;
    }

    public final void setAccess_token(String access_token) {
        Intrinsics.checkParameterIsNotNull(access_token, "<set-?>");
        this.access_token = access_token;
    }

    public final int getExpires_in() {
        return this.expires_in;
    }

    public final void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public final String getRefresh_token() {
        return this.refresh_token;
    }

    public final void setRefresh_token(String refresh_token) {
        Intrinsics.checkParameterIsNotNull(refresh_token, "<set-?>");
        this.refresh_token = refresh_token;
    }

    public final String getOpenid() {
        return this.openid;
    }

    public final void setOpenid(String openid) {
        Intrinsics.checkParameterIsNotNull(openid, "<set-?>");
        this.openid = openid;
    }

    public final String getScope() {
        return this.scope;
    }

    public final void setScope(String scope) {
        Intrinsics.checkParameterIsNotNull(scope, "<set-?>");
        this.scope = scope;
    }

    public WeChatAccessTokenResp(String access_token, int expires_in, String refresh_token, String openid, String scope) {
        super();
        Intrinsics.checkParameterIsNotNull(access_token, "access_token");
        // expires_in has no check because an int cannot be null; the four strings are checked
        // before any assignment.
        Intrinsics.checkParameterIsNotNull(refresh_token, "refresh_token");
        Intrinsics.checkParameterIsNotNull(openid, "openid");
        Intrinsics.checkParameterIsNotNull(scope, "scope");
        this.access_token = access_token;
        this.expires_in = expires_in;
        this.refresh_token = refresh_token;
        this.openid = openid;
        this.scope = scope;
    }

    public WeChatAccessTokenResp() {
        // Mask 31 covers all five bits, so this instance has four empty strings and expires_in 0.
        this(null, 0, null, null, null, 31, null);
    }
}
