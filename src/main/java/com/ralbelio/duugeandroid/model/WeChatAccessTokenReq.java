/*
 * Gathers the four values of a WeChat OAuth access-token request: app id, app secret,
 * authorization code and grant type. The masked constructor fills appid and secret from fixed
 * string constants, leaves code empty and sets grant_type to authorization_code. After default
 * construction, code is the one field still empty.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeChatAccessTokenReq extends BaseModel {
    private String appid;
    private String secret;
    private String code;
    private String grant_type;

    // Uses the default for each argument whose bit is set in mask.
    public WeChatAccessTokenReq(String appid, String secret, String code, String grant_type, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 supply the fixed appid and secret strings, bit 4 an empty code and bit 8
        // the literal grant type. Mask 4 alone, for example, keeps the caller's appid, secret and
        // grant_type and blanks only code.
        this((mask & 1) != 0 ? "YOUR_WECHAT_APP_ID" : appid, (mask & 2) != 0 ? "YOUR_WECHAT_APP_SECRET" : secret, (mask & 4) != 0 ? "" : code, (mask & 8) != 0 ? "authorization_code" : grant_type);
    }

    public final String getAppid() {
        return this.appid;
    }

    public final void setAppid(String appid) {
        Intrinsics.checkParameterIsNotNull(appid, "<set-?>");
        this.appid = appid;
    }

    public final String getSecret() {
        return this.secret;
    }

    public final void setSecret(String secret) {
        Intrinsics.checkParameterIsNotNull(secret, "<set-?>");
        this.secret = secret;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        Intrinsics.checkParameterIsNotNull(code, "<set-?>");
        this.code = code;
    }

    public final String getGrant_type() {
        return this.grant_type;
    }

    public final void setGrant_type(String grant_type) {
        Intrinsics.checkParameterIsNotNull(grant_type, "<set-?>");
        this.grant_type = grant_type;
    }

    public WeChatAccessTokenReq(String appid, String secret, String code, String grant_type) {
        super();
        // All four strings are checked before any is stored, so a null argument leaves no field
        // set.
        Intrinsics.checkParameterIsNotNull(appid, "appid");
        Intrinsics.checkParameterIsNotNull(secret, "secret");
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(grant_type, "grant_type");
        this.appid = appid;
        this.secret = secret;
        this.code = code;
        this.grant_type = grant_type;
    }

    public WeChatAccessTokenReq() {
        // Mask 15 sets all four bits and takes every default at once.
        this(null, null, null, null, 15, null);
    }
}
