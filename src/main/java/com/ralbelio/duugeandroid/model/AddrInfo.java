package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import kotlin.a.a.a;
import kotlin.a.a.b;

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
                    String province, String city, String country, String addr, int beDefault, int mask, a marker) {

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
        b.b(id, "<set-?>");
        this.id = id;
    }

    @NotNull
    public final String getUid() {
        return this.uid;
    }

    public final void setUid(@NotNull String uid) {
        b.b(uid, "<set-?>");
        this.uid = uid;
    }

    @NotNull
    public final String getMphone() {
        return this.mphone;
    }

    public final void setMphone(@NotNull String mphone) {
        b.b(mphone, "<set-?>");
        this.mphone = mphone;
    }

    @NotNull
    public final String getContect() {
        return this.contect;
    }

    public final void setContect(@NotNull String contect) {
        b.b(contect, "<set-?>");
        this.contect = contect;
    }

    @NotNull
    public final String getProvince() {
        return this.province;
    }

    public final void setProvince(@NotNull String province) {
        b.b(province, "<set-?>");
        this.province = province;
    }

    @NotNull
    public final String getCity() {
        return this.city;
    }

    public final void setCity(@NotNull String city) {
        b.b(city, "<set-?>");
        this.city = city;
    }

    @NotNull
    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(@NotNull String country) {
        b.b(country, "<set-?>");
        this.country = country;
    }

    @NotNull
    public final String getAddr() {
        return this.addr;
    }

    public final void setAddr(@NotNull String addr) {
        b.b(addr, "<set-?>");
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

        b.b(id, "id");
        b.b(uid, "uid");
        b.b(mphone, "mphone");
        b.b(contect, "contect");
        b.b(province, "province");
        b.b(city, "city");
        b.b(country, "country");
        b.b(addr, "addr");
        super();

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

        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 0, 511, (a) null);

    }
}
