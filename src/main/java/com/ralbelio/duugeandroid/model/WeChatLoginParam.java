/*
 * Holds a WeChat user's profile as a login parameter built on BaseLoginParam: openid, unionid,
 * nickname, sex, province, city, country and avatar URL. All eight fields are strings, sex
 * included. The main constructor and every setter reject null, and the masked constructor replaces
 * each omitted field with an empty string. The parent part is built from its own defaults, so
 * construction forwards none of these values to BaseLoginParam.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeChatLoginParam extends BaseLoginParam {
    private String openid;
    private String unionid;
    private String nickname;
    /**
     * Stored as a string here, while WeChatUserInfoResp keeps sex as an int, so copying from one
     * to the other needs a conversion.
     */
    private String sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;

    /**
     * 需要 往服务器接口传递的参数
     */
    public WeChatLoginParam(String openid, String unionid, String nickname, String sex, String province, String city, String country, String headimgurl) {
        // Passes seven nulls with mask 127, the seven low bits set, so none of this constructor's
        // arguments go to the parent.
        super(null, null, null, null, null, null, null, 127, null);
        // All eight checks come before the first assignment, so a null argument stops construction
        // before any field is stored.
        Intrinsics.checkParameterIsNotNull(openid, "openid");
        Intrinsics.checkParameterIsNotNull(unionid, "unionid");
        Intrinsics.checkParameterIsNotNull(nickname, "nickname");
        Intrinsics.checkParameterIsNotNull(sex, "sex");
        Intrinsics.checkParameterIsNotNull(province, "province");
        Intrinsics.checkParameterIsNotNull(city, "city");
        Intrinsics.checkParameterIsNotNull(country, "country");
        Intrinsics.checkParameterIsNotNull(headimgurl, "headimgurl");
        this.openid = openid;
        this.unionid = unionid;
        this.nickname = nickname;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.country = country;
        this.headimgurl = headimgurl;
    }

    // Uses the default for each argument whose bit is set in mask.
    public WeChatLoginParam(String openid, String unionid, String nickname, String sex, String province, String city, String country, String headimgurl, int mask, DefaultConstructorMarker marker) {
        // Bits follow argument order, from 1 for openid up to 128 for headimgurl. Mask 6 (2 + 4),
        // for example, empties unionid and nickname and keeps the other six.
        this((mask & 1) != 0 ? "" : openid, (mask & 2) != 0 ? "" : unionid, (mask & 4) != 0 ? "" : nickname, (mask & 8) != 0 ? "" : sex, (mask & 16) != 0 ? "" : province, (mask & 32) != 0 ? "" : city, (mask & 64) != 0 ? "" : country, (mask & 128) != 0 ? "" : headimgurl);
    }

    public final String getOpenid() {
        return this.openid;
    }

    public final void setOpenid(String openid) {
        Intrinsics.checkParameterIsNotNull(openid, "<set-?>");
        this.openid = openid;
    }

    public final String getUnionid() {
        return this.unionid;
    }

    public final void setUnionid(String unionid) {
        Intrinsics.checkParameterIsNotNull(unionid, "<set-?>");
        this.unionid = unionid;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setNickname(String nickname) {
        Intrinsics.checkParameterIsNotNull(nickname, "<set-?>");
        this.nickname = nickname;
    }

    public final String getSex() {
        return this.sex;
    }

    public final void setSex(String sex) {
        Intrinsics.checkParameterIsNotNull(sex, "<set-?>");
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

    public WeChatLoginParam() {
        // Mask 255 is all eight bits, so every field starts as an empty string.
        this(null, null, null, null, null, null, null, null, 255, null);
    }
}
