/*
 * Holds profile fields for a WeChat user alongside an access_token: nickname, sex as an integer,
 * province, city, country, avatar URL, a list of privilege strings and the unionid. Every string
 * and the list are null-checked in the main constructor and setters; sex is a primitive and is
 * not. The masked constructor gives each omitted field an empty value, and privilege becomes an
 * immutable empty list.
 */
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
    /**
     * When defaulted, this is Collections.emptyList(), which rejects add and remove. Code that
     * needs to grow the list must replace it through setPrivilege.
     */
    private List<String> privilege;
    private String unionid;

    // Uses the default for each argument whose bit is set in mask.
    public WeChatUserInfoResp(String access_token, String nickname, int sex, String province, String city, String country, String headimgurl, List privilege, String unionid, int mask, DefaultConstructorMarker marker) {
        // The nine arguments map to bits 1 through 256 in order, with bit 4 for the int sex and
        // bit 128 for privilege. Mask 132 (4 + 128), for example, resets sex to 0 and privilege to
        // an empty list and keeps the other seven values.
        this((mask & 1) != 0 ? "" : access_token, (mask & 2) != 0 ? "" : nickname, (mask & 4) != 0 ? 0 : sex, (mask & 8) != 0 ? "" : province, (mask & 16) != 0 ? "" : city, (mask & 32) != 0 ? "" : country, (mask & 64) != 0 ? "" : headimgurl, (mask & 128) != 0 ? Collections.emptyList() : privilege, (mask & 256) != 0 ? "" : unionid);
    }

    public final String getAccess_token() {
        return this.access_token;
    }

    public final void setAccess_token(String access_token) {
        Intrinsics.checkParameterIsNotNull(access_token, "<set-?>");
        this.access_token = access_token;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setNickname(String nickname) {
        Intrinsics.checkParameterIsNotNull(nickname, "<set-?>");
        this.nickname = nickname;
    }

    public final int getSex() {
        return this.sex;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setProvince(String province) {
        Intrinsics.checkParameterIsNotNull(province, "<set-?>");
        this.province = province;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String city) {
        Intrinsics.checkParameterIsNotNull(city, "<set-?>");
        this.city = city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String country) {
        Intrinsics.checkParameterIsNotNull(country, "<set-?>");
        this.country = country;
    }

    public final String getHeadimgurl() {
        return this.headimgurl;
    }

    public final void setHeadimgurl(String headimgurl) {
        Intrinsics.checkParameterIsNotNull(headimgurl, "<set-?>");
        this.headimgurl = headimgurl;
    }

    public final List<String> getPrivilege() {
        return this.privilege;
    }

    public final void setPrivilege(List<String> privilege) {
        Intrinsics.checkParameterIsNotNull(privilege, "<set-?>");
        this.privilege = privilege;
    }

    public final String getUnionid() {
        return this.unionid;
    }

    public final void setUnionid(String unionid) {
        Intrinsics.checkParameterIsNotNull(unionid, "<set-?>");
        this.unionid = unionid;
    }

    public WeChatUserInfoResp(String access_token, String nickname, int sex, String province, String city, String country, String headimgurl, List<String> privilege, String unionid) {
        super();
        // There is no check for sex because it is an int; the other eight values are checked
        // before any field is written.
        Intrinsics.checkParameterIsNotNull(access_token, "access_token");
        Intrinsics.checkParameterIsNotNull(nickname, "nickname");
        Intrinsics.checkParameterIsNotNull(province, "province");
        Intrinsics.checkParameterIsNotNull(city, "city");
        Intrinsics.checkParameterIsNotNull(country, "country");
        Intrinsics.checkParameterIsNotNull(headimgurl, "headimgurl");
        Intrinsics.checkParameterIsNotNull(privilege, "privilege");
        Intrinsics.checkParameterIsNotNull(unionid, "unionid");
        this.access_token = access_token;
        this.nickname = nickname;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.country = country;
        this.headimgurl = headimgurl;
        this.privilege = privilege;
        this.unionid = unionid;
    }

    public WeChatUserInfoResp() {
        // Mask 511 is all nine bits, so this instance has empty strings, sex 0 and an empty
        // privilege list.
        this(null, null, 0, null, null, null, null, null, null, 511, null);
    }
}
