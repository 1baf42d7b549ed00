/*
 * Collects seven string fields of a WeChat Pay parameter set: app id, nonce, package, partner id,
 * prepay id, signature and timestamp. Each defaults to an empty string and is null-checked on
 * every constructor path and setter. Gson reads and writes the _package field under the JSON key
 * "package", because package is a reserved word in Java and cannot be a field name.
 */
package com.ralbelio.duugeandroid.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WxPayMap extends BaseModel {
    private String appid;
    private String noncestr;
    /**
     * Without this annotation Gson would use the field name "_package" as the key, so a JSON
     * "package" value would be neither read nor written.
     */
    @SerializedName("package")
    private String _package;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * Kept as a string like the other six fields, so no numeric parsing or formatting happens in
     * this class.
     */
    private String timestamp;

    // Uses the default for each argument whose bit is set in mask.
    public WxPayMap(String appid, String noncestr, String _package, String partnerid, String prepayid, String sign, String timestamp, int mask, DefaultConstructorMarker marker) {
        // Bits follow argument order: 1 appid, 2 noncestr, 4 _package, 8 partnerid, 16 prepayid,
        // 32 sign, 64 timestamp. Mask 96 (32 + 64), for example, blanks only sign and timestamp.
        this((mask & 1) != 0 ? "" : appid, (mask & 2) != 0 ? "" : noncestr, (mask & 4) != 0 ? "" : _package, (mask & 8) != 0 ? "" : partnerid, (mask & 16) != 0 ? "" : prepayid, (mask & 32) != 0 ? "" : sign, (mask & 64) != 0 ? "" : timestamp);
    }

    public final String getAppid() {
        return this.appid;
    }

    public final void setAppid(String appid) {
        Intrinsics.checkParameterIsNotNull(appid, "<set-?>");
        this.appid = appid;
    }

    public final String getNoncestr() {
        return this.noncestr;
    }

    public final void setNoncestr(String noncestr) {
        Intrinsics.checkParameterIsNotNull(noncestr, "<set-?>");
        this.noncestr = noncestr;
    }

    public final String get_package() {
        return this._package;
    }

    public final void set_package(String _package) {
        Intrinsics.checkParameterIsNotNull(_package, "<set-?>");
        this._package = _package;
    }

    public final String getPartnerid() {
        return this.partnerid;
    }

    public final void setPartnerid(String partnerid) {
        Intrinsics.checkParameterIsNotNull(partnerid, "<set-?>");
        this.partnerid = partnerid;
    }

    public final String getPrepayid() {
        return this.prepayid;
    }

    public final void setPrepayid(String prepayid) {
        Intrinsics.checkParameterIsNotNull(prepayid, "<set-?>");
        this.prepayid = prepayid;
    }

    public final String getSign() {
        return this.sign;
    }

    public final void setSign(String sign) {
        Intrinsics.checkParameterIsNotNull(sign, "<set-?>");
        this.sign = sign;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(String timestamp) {
        Intrinsics.checkParameterIsNotNull(timestamp, "<set-?>");
        this.timestamp = timestamp;
    }

    public WxPayMap(String appid, String noncestr, String _package, String partnerid, String prepayid, String sign, String timestamp) {
        super();
        Intrinsics.checkParameterIsNotNull(appid, "appid");
        Intrinsics.checkParameterIsNotNull(noncestr, "noncestr");
        // The check reports this argument as "_package", the Java name, not the JSON key
        // "package".
        Intrinsics.checkParameterIsNotNull(_package, "_package");
        Intrinsics.checkParameterIsNotNull(partnerid, "partnerid");
        Intrinsics.checkParameterIsNotNull(prepayid, "prepayid");
        Intrinsics.checkParameterIsNotNull(sign, "sign");
        Intrinsics.checkParameterIsNotNull(timestamp, "timestamp");
        this.appid = appid;
        this.noncestr = noncestr;
        this._package = _package;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
        this.sign = sign;
        this.timestamp = timestamp;
    }

    public WxPayMap() {
        // Mask 127 sets all seven bits, so every field starts as an empty string.
        this(null, null, null, null, null, null, null, 127, null);
    }
}
