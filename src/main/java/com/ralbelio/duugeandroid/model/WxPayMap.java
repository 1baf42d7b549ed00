package com.ralbelio.duugeandroid.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WxPayMap extends BaseModel {
    private String appid;
    private String noncestr;
    @SerializedName("package")
    private String _package;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    // Uses the default for each argument whose bit is set in i.
    public WxPayMap(String str, String str2, String str3, String str4, String str5, String str6, String str7, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? "" : str5, (i & 32) != 0 ? "" : str6, (i & 64) != 0 ? "" : str7);
    }

    public final String getAppid() {
        return this.appid;
    }

    public final void setAppid(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.appid = str;
    }

    public final String getNoncestr() {
        return this.noncestr;
    }

    public final void setNoncestr(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.noncestr = str;
    }

    public final String get_package() {
        return this._package;
    }

    public final void set_package(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this._package = str;
    }

    public final String getPartnerid() {
        return this.partnerid;
    }

    public final void setPartnerid(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.partnerid = str;
    }

    public final String getPrepayid() {
        return this.prepayid;
    }

    public final void setPrepayid(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.prepayid = str;
    }

    public final String getSign() {
        return this.sign;
    }

    public final void setSign(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.sign = str;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.timestamp = str;
    }

    public WxPayMap(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        super();
        Intrinsics.checkParameterIsNotNull(str, "appid");
        Intrinsics.checkParameterIsNotNull(str2, "noncestr");
        Intrinsics.checkParameterIsNotNull(str3, "_package");
        Intrinsics.checkParameterIsNotNull(str4, "partnerid");
        Intrinsics.checkParameterIsNotNull(str5, "prepayid");
        Intrinsics.checkParameterIsNotNull(str6, "sign");
        Intrinsics.checkParameterIsNotNull(str7, "timestamp");
        this.appid = str;
        this.noncestr = str2;
        this._package = str3;
        this.partnerid = str4;
        this.prepayid = str5;
        this.sign = str6;
        this.timestamp = str7;
    }

    public WxPayMap() {
        this(null, null, null, null, null, null, null, 127, null);
    }
}
