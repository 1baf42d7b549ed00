/*
 * Holds the fields of one product: text fields such as name, description, image strings and type
 * codes, three double amounts, three int fields, a long createTime and creator details. Every
 * field has a final getter and setter with no checks, so subclasses inherit the accessors without
 * overriding them. The 24-argument constructor stores values as given. The no-argument constructor
 * goes through the mask constructor, so every string starts empty and every number starts at zero.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Left open to subclassing: Courses extends it, and Courses' super() call runs the no-argument
 * constructor below.
 */
public class Goods extends BaseModel {
    private String bigImgs;
    private String code;
    private String desc;
    private String digest;
    /**
     * expressFee, origanPrice and price are doubles, so they carry binary floating-point rounding;
     * a sum of several prices can differ slightly from the exact decimal result.
     */
    private double expressFee;
    private String id;
    private String labels;
    private String name;
    private double origanPrice;
    private String param;
    private double price;
    private String smallImg;
    private String topTypeCode;
    private String typeCode;
    private String typeName;
    /**
     * vcoin, beTop and beVirtual are ints that default to 0; nothing in this class limits them to
     * any range.
     */
    private int vcoin;
    private int beTop;
    private int beVirtual;
    private String buyLink;
    private String choicest;
    private String coursesId;
    /**
     * A long that defaults to 0L; this class does not fix its unit.
     */
    private long createTime;
    private String creater;
    private String createrName;

    public final String getBigImgs() {
        return this.bigImgs;
    }

    public final void setBigImgs(String bigImgs) {
        this.bigImgs = bigImgs;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final String getDigest() {
        return this.digest;
    }

    public final void setDigest(String digest) {
        this.digest = digest;
    }

    public final double getExpressFee() {
        return this.expressFee;
    }

    public final void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getLabels() {
        return this.labels;
    }

    public final void setLabels(String labels) {
        this.labels = labels;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final double getOriganPrice() {
        return this.origanPrice;
    }

    public final void setOriganPrice(double origanPrice) {
        this.origanPrice = origanPrice;
    }

    public final String getParam() {
        return this.param;
    }

    public final void setParam(String param) {
        this.param = param;
    }

    public final double getPrice() {
        return this.price;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final String getSmallImg() {
        return this.smallImg;
    }

    public final void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public final String getTopTypeCode() {
        return this.topTypeCode;
    }

    public final void setTopTypeCode(String topTypeCode) {
        this.topTypeCode = topTypeCode;
    }

    public final String getTypeCode() {
        return this.typeCode;
    }

    public final void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    public final void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public final int getVcoin() {
        return this.vcoin;
    }

    public final void setVcoin(int vcoin) {
        this.vcoin = vcoin;
    }

    public final int getBeTop() {
        return this.beTop;
    }

    public final void setBeTop(int beTop) {
        this.beTop = beTop;
    }

    public final int getBeVirtual() {
        return this.beVirtual;
    }

    public final void setBeVirtual(int beVirtual) {
        this.beVirtual = beVirtual;
    }

    public final String getBuyLink() {
        return this.buyLink;
    }

    public final void setBuyLink(String buyLink) {
        this.buyLink = buyLink;
    }

    public final String getChoicest() {
        return this.choicest;
    }

    public final void setChoicest(String choicest) {
        this.choicest = choicest;
    }

    public final String getCoursesId() {
        return this.coursesId;
    }

    public final void setCoursesId(String coursesId) {
        this.coursesId = coursesId;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final String getCreater() {
        return this.creater;
    }

    public final void setCreater(String creater) {
        this.creater = creater;
    }

    public final String getCreaterName() {
        return this.createrName;
    }

    public final void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    /**
     * Parameters follow field declaration order, and that order sets each parameter's mask bit in
     * the mask constructor.
     */
    public Goods(String bigImgs, String code, String desc, String digest, double expressFee, String id,
                 String labels, String name, double origanPrice, String param, double price, String smallImg,
                 String topTypeCode, String typeCode, String typeName, int vcoin, int beTop, int beVirtual, String buyLink,
                 String choicest, String coursesId, long createTime, String creater, String createrName) {
        super();
        this.bigImgs = bigImgs;
        this.code = code;
        this.desc = desc;
        this.digest = digest;
        this.expressFee = expressFee;
        this.id = id;
        this.labels = labels;
        this.name = name;
        this.origanPrice = origanPrice;
        this.param = param;
        this.price = price;
        this.smallImg = smallImg;
        this.topTypeCode = topTypeCode;
        this.typeCode = typeCode;
        this.typeName = typeName;
        this.vcoin = vcoin;
        this.beTop = beTop;
        this.beVirtual = beVirtual;
        this.buyLink = buyLink;
        this.choicest = choicest;
        this.coursesId = coursesId;
        this.createTime = createTime;
        this.creater = creater;
        this.createrName = createrName;
    }

    public Goods() {
        // 16777215 is 2^24 - 1, so all 24 bits are set and every argument here is replaced: each
        // null becomes an empty string and each number stays zero.
        this(null,  null, null,  null, 0.0D, null,
                null, null, 0.0D, null, 0.0D, null,
                null, null, null, 0, 0, 0,
                null, null, null, 0L, null, null, 16777215, null);
    }

    // Each bit set in mask replaces the matching argument with its default value
    public Goods(String bigImgs, String code, String desc, String digest, double expressFee,
                 String id, String labels, String name, double origanPrice, String param, double price, String smallImg,
                 String topTypeCode, String typeCode, String typeName, int vcoin, int beTop, int beVirtual, String buyLink,
                 String choicest, String coursesId, long createTime, String creater, String createrName, int mask,
                 DefaultConstructorMarker marker) {
        // Parameter n uses bit 2^(n-1). For example, createTime is the 22nd parameter, so bit
        // 2097152 (2^21) replaces it with 0L, while mask 1024 alone defaults only price, the 11th
        // parameter. Passing 0 keeps every argument as given, nulls included.
        this((mask & 1) != 0 ? "" : bigImgs,
                (mask & 2) != 0 ? "" : code,
                (mask & 4) != 0 ? "" : desc,
                (mask & 8) != 0 ? "" : digest,
                (mask & 16) != 0 ? 0.0D : expressFee,
                (mask & 32) != 0 ? "" : id,
                (mask & 64) != 0 ? "" : labels,
                (mask & 128) != 0 ? "" : name,
                (mask & 256) != 0 ? 0.0D : origanPrice,
                (mask & 512) != 0 ? "" : param,
                (mask & 1024) != 0 ? 0.0D : price,
                (mask & 2048) != 0 ? "" : smallImg,
                (mask & 4096) != 0 ? "" : topTypeCode,
                (mask & 8192) != 0 ? "" : typeCode,
                (mask & 16384) != 0 ? "" : typeName,
                (mask & 32768) != 0 ? 0 : vcoin,
                (mask & 65536) != 0 ? 0 : beTop,
                (mask & 131072) != 0 ? 0 : beVirtual,
                (mask & 262144) != 0 ? "" : buyLink,
                (mask & 524288) != 0 ? "" : choicest,
                (mask & 1048576) != 0 ? "" : coursesId,
                (mask & 2097152) != 0 ? 0L : createTime,
                (mask & 4194304) != 0 ? "" : creater,
                (mask & 8388608) != 0 ? "" : createrName);
    }
}
