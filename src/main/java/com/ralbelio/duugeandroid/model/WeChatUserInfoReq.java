/*
 * Pairs an access token with an openid. Empty strings are the defaults, and null is refused by the
 * main constructor and by both setters.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeChatUserInfoReq extends BaseModel {
    private String access_token;
    private String openid;

    // Uses the default for each argument whose bit is set in mask.
    public WeChatUserInfoReq(String access_token, String openid, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults access_token and bit 2 defaults openid. Mask 2, for example, keeps the
        // given token and blanks only the openid.
        this((mask & 1) != 0 ? "" : access_token, (mask & 2) != 0 ? "" : openid);
    }

    public final String getAccess_token() {
        return this.access_token;
    }

    public final void setAccess_token(String access_token) {
        Intrinsics.checkParameterIsNotNull(access_token, "<set-?>");
        this.access_token = access_token;
    }

    public final String getOpenid() {
        return this.openid;
    }

    public final void setOpenid(String openid) {
        Intrinsics.checkParameterIsNotNull(openid, "<set-?>");
        this.openid = openid;
    }

    public WeChatUserInfoReq(String access_token, String openid) {
        super();
        Intrinsics.checkParameterIsNotNull(access_token, "access_token");
        Intrinsics.checkParameterIsNotNull(openid, "openid");
        this.access_token = access_token;
        this.openid = openid;
    }

    public WeChatUserInfoReq() {
        // Mask 3 takes both defaults, giving two empty strings.
        this(null, null, 3, null);
    }
}
