package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeChatUserInfoReq extends BaseModel {
    private String access_token;
    private String openid;

    // Uses the default for each argument whose bit is set in i.
    public WeChatUserInfoReq(String str, String str2, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    public final String getAccess_token() {
        return this.access_token;
    }

    public final void setAccess_token(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.access_token = str;
    }

    public final String getOpenid() {
        return this.openid;
    }

    public final void setOpenid(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.openid = str;
    }

    public WeChatUserInfoReq(String str, String str2) {
        super();
        Intrinsics.checkParameterIsNotNull(str, "access_token");
        Intrinsics.checkParameterIsNotNull(str2, "openid");
        this.access_token = str;
        this.openid = str2;
    }

    public WeChatUserInfoReq() {
        this(null, null, 3, null);
    }
}
