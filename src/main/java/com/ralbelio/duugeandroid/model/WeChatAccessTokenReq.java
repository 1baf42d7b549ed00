package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeChatAccessTokenReq extends BaseModel {
    private String appid;
    private String secret;
    private String code;
    private String grant_type;

    // Uses the default for each argument whose bit is set in i.
    public WeChatAccessTokenReq(String str, String str2, String str3, String str4, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "YOUR_WECHAT_APP_ID" : str, (i & 2) != 0 ? "YOUR_WECHAT_APP_SECRET" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "authorization_code" : str4);
    }

    public final String getAppid() {
        return this.appid;
    }

    public final void setAppid(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.appid = str;
    }

    public final String getSecret() {
        return this.secret;
    }

    public final void setSecret(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.secret = str;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.code = str;
    }

    public final String getGrant_type() {
        return this.grant_type;
    }

    public final void setGrant_type(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.grant_type = str;
    }

    public WeChatAccessTokenReq(String str, String str2, String str3, String str4) {
        super();
        Intrinsics.checkParameterIsNotNull(str, "appid");
        Intrinsics.checkParameterIsNotNull(str2, "secret");
        Intrinsics.checkParameterIsNotNull(str3, "code");
        Intrinsics.checkParameterIsNotNull(str4, "grant_type");
        this.appid = str;
        this.secret = str2;
        this.code = str3;
        this.grant_type = str4;
    }

    public WeChatAccessTokenReq() {
        this(null, null, null, null, 15, null);
    }
}
