package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeChatAccessTokenResp extends BaseModel {
    private String access_token;
    private int expires_in;
    private String refresh_token;
    private String openid;
    private String scope;

    // Uses the default for each argument whose bit is set in i2.
    public WeChatAccessTokenResp(String str, int i, String str2, String str3, String str4, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? 0 : i, (i2 & 4) != 0 ? "" : str2, (i2 & 8) != 0 ? "" : str3, (i2 & 16) != 0 ? "" : str4);
    }

    public final String getAccess_token() {
        return this.access_token;
    }

    public final void setAccess_token(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.access_token = str;
    }

    public final int getExpires_in() {
        return this.expires_in;
    }

    public final void setExpires_in(int i) {
        this.expires_in = i;
    }

    public final String getRefresh_token() {
        return this.refresh_token;
    }

    public final void setRefresh_token(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.refresh_token = str;
    }

    public final String getOpenid() {
        return this.openid;
    }

    public final void setOpenid(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.openid = str;
    }

    public final String getScope() {
        return this.scope;
    }

    public final void setScope(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.scope = str;
    }

    public WeChatAccessTokenResp(String str, int i, String str2, String str3, String str4) {
        super();
        Intrinsics.checkParameterIsNotNull(str, "access_token");
        Intrinsics.checkParameterIsNotNull(str2, "refresh_token");
        Intrinsics.checkParameterIsNotNull(str3, "openid");
        Intrinsics.checkParameterIsNotNull(str4, "scope");
        this.access_token = str;
        this.expires_in = i;
        this.refresh_token = str2;
        this.openid = str3;
        this.scope = str4;
    }

    public WeChatAccessTokenResp() {
        this(null, 0, null, null, null, 31, null);
    }
}
