package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeChatUserInfoResp extends BaseModel {
    private String access_token;
    private String nickname;
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private List<String> privilege;
    private String unionid;

    // Uses the default for each argument whose bit is set in i2.
    public WeChatUserInfoResp(String str, String str2, int i, String str3, String str4, String str5, String str6, List list, String str7, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? "" : str2, (i2 & 4) != 0 ? 0 : i, (i2 & 8) != 0 ? "" : str3, (i2 & 16) != 0 ? "" : str4, (i2 & 32) != 0 ? "" : str5, (i2 & 64) != 0 ? "" : str6, (i2 & 128) != 0 ? Collections.emptyList() : list, (i2 & 256) != 0 ? "" : str7);
    }

    public final String getAccess_token() {
        return this.access_token;
    }

    public final void setAccess_token(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.access_token = str;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setNickname(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.nickname = str;
    }

    public final int getSex() {
        return this.sex;
    }

    public final void setSex(int i) {
        this.sex = i;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setProvince(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.province = str;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.city = str;
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.country = str;
    }

    public final String getHeadimgurl() {
        return this.headimgurl;
    }

    public final void setHeadimgurl(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.headimgurl = str;
    }

    public final List<String> getPrivilege() {
        return this.privilege;
    }

    public final void setPrivilege(List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.privilege = list;
    }

    public final String getUnionid() {
        return this.unionid;
    }

    public final void setUnionid(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.unionid = str;
    }

    public WeChatUserInfoResp(String str, String str2, int i, String str3, String str4, String str5, String str6, List<String> list, String str7) {
        super();
        Intrinsics.checkParameterIsNotNull(str, "access_token");
        Intrinsics.checkParameterIsNotNull(str2, "nickname");
        Intrinsics.checkParameterIsNotNull(str3, "province");
        Intrinsics.checkParameterIsNotNull(str4, "city");
        Intrinsics.checkParameterIsNotNull(str5, "country");
        Intrinsics.checkParameterIsNotNull(str6, "headimgurl");
        Intrinsics.checkParameterIsNotNull(list, "privilege");
        Intrinsics.checkParameterIsNotNull(str7, "unionid");
        this.access_token = str;
        this.nickname = str2;
        this.sex = i;
        this.province = str3;
        this.city = str4;
        this.country = str5;
        this.headimgurl = str6;
        this.privilege = list;
        this.unionid = str7;
    }

    public WeChatUserInfoResp() {
        this((String) null, (String) null, 0, (String) null, (String) null, (String) null, (String) null, (List) null, (String) null, 511, (DefaultConstructorMarker) null);
    }
}
