/*
 * Holds one address record: eight non-null string fields and an int default flag, printed as JSON
 * through BaseModel. The nine-argument constructor and every string setter throw on null, so the
 * fields stay non-null. The mask constructor fills in defaults first and then delegates to it, and
 * the no-argument constructor is the all-defaults case.
 */
package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddrInfo extends BaseModel {
    @NotNull
    private String id;
    @NotNull
    private String uid;
    @NotNull
    private String mphone;
    @NotNull
    private String contect;
    @NotNull
    private String province;
    @NotNull
    private String city;
    @NotNull
    private String country;
    @NotNull
    private String addr;
    /**
     * A plain int with no range check; it is 0 when defaulted.
     */
    private int beDefault;

    /**
     * mask 中置位的参数取默认值
     *
     * @param id  地址id
     * @param uid  用户id
     * @param mphone  手机号
     * @param contect  联系人
     * @param province  省
     * @param city  市
     * @param country  区
     * @param addr  地址
     * @param beDefault  是否设为默认
     */
    public AddrInfo(String id, String uid, String mphone, String contect,
                    String province, String city, String country, String addr, int beDefault, int mask, DefaultConstructorMarker marker) {

        // Each bit of mask, from 1 up to 256, replaces the matching argument by its default: ""
        // for strings and 0 for beDefault. For example mask 5 (1 + 4) blanks id and mphone and
        // keeps the other seven arguments, so a null passed in a masked position never reaches the
        // null checks.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : uid,
                (mask & 4) != 0 ? "" : mphone,
                (mask & 8) != 0 ? "" : contect,
                (mask & 16) != 0 ? "" : province,
                (mask & 32) != 0 ? "" : city,
                (mask & 64) != 0 ? "" : country,
                (mask & 128) != 0 ? "" : addr,
                (mask & 256) != 0 ? 0 : beDefault);
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final void setId(@NotNull String id) {
        // Rejects null so getId can keep its non-null promise; the same check guards every string
        // setter below.
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    @NotNull
    public final String getUid() {
        return this.uid;
    }

    public final void setUid(@NotNull String uid) {
        Intrinsics.checkParameterIsNotNull(uid, "<set-?>");
        this.uid = uid;
    }

    @NotNull
    public final String getMphone() {
        return this.mphone;
    }

    public final void setMphone(@NotNull String mphone) {
        Intrinsics.checkParameterIsNotNull(mphone, "<set-?>");
        this.mphone = mphone;
    }

    @NotNull
    public final String getContect() {
        return this.contect;
    }

    public final void setContect(@NotNull String contect) {
        Intrinsics.checkParameterIsNotNull(contect, "<set-?>");
        this.contect = contect;
    }

    @NotNull
    public final String getProvince() {
        return this.province;
    }

    public final void setProvince(@NotNull String province) {
        Intrinsics.checkParameterIsNotNull(province, "<set-?>");
        this.province = province;
    }

    @NotNull
    public final String getCity() {
        return this.city;
    }

    public final void setCity(@NotNull String city) {
        Intrinsics.checkParameterIsNotNull(city, "<set-?>");
        this.city = city;
    }

    @NotNull
    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(@NotNull String country) {
        Intrinsics.checkParameterIsNotNull(country, "<set-?>");
        this.country = country;
    }

    @NotNull
    public final String getAddr() {
        return this.addr;
    }

    public final void setAddr(@NotNull String addr) {
        Intrinsics.checkParameterIsNotNull(addr, "<set-?>");
        this.addr = addr;
    }

    public final int getBeDefault() {
        return this.beDefault;
    }

    public final void setBeDefault(int beDefault) {
        this.beDefault = beDefault;
    }

    /**
     * @param id  地址id
     * @param uid  用户id
     * @param mphone  手机号
     * @param contect 联系人
     * @param province  省
     * @param city  市
     * @param country   区
     * @param addr  地址
     * @param beDefault 是否设为默认
     */
    public AddrInfo(@NotNull String id, @NotNull String uid, @NotNull String mphone,
                    @NotNull String contect, @NotNull String province, @NotNull String city,
                    @NotNull String country, @NotNull String addr, int beDefault) {
        super();

        // All eight strings are checked before any field is assigned, so a null in any argument
        // throws and no half-filled object is returned.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        Intrinsics.checkParameterIsNotNull(mphone, "mphone");
        Intrinsics.checkParameterIsNotNull(contect, "contect");
        Intrinsics.checkParameterIsNotNull(province, "province");
        Intrinsics.checkParameterIsNotNull(city, "city");
        Intrinsics.checkParameterIsNotNull(country, "country");
        Intrinsics.checkParameterIsNotNull(addr, "addr");

        this.id = id;
        this.uid = uid;
        this.mphone = mphone;
        this.contect = contect;
        this.province = province;
        this.city = city;
        this.country = country;
        this.addr = addr;
        this.beDefault = beDefault;
    }

    public AddrInfo() {

        // Mask 511 has all nine low bits set, so every argument is replaced. The nulls never reach
        // the checks, and the result has empty strings and beDefault 0.
        this(null, null, null, null, null, null, null, null, 0, 511, null);

    }
}
