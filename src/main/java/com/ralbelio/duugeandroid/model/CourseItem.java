/*
 * Holds the fields of one course item: ids, position, type, descriptive texts, image and media
 * strings, free-use settings, a status and a read flag. Every String field is checked for null in
 * its setter and in the full constructor. The defaulting constructor maps one mask bit to each of
 * the sixteen parameters. The no-argument constructor sets all sixteen bits, so a default item has
 * empty strings, zeros for the numbers, and beRead 1.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CourseItem extends BaseModel {
    public static final Companion Companion = new Companion(null);
    /**
     * freeType codes: 1 is FREE_TYPE_FREE and 0 is FREE_TYPE_NOT_FREE. The default freeType of 0
     * matches FREE_TYPE_NOT_FREE.
     */
    public static final int FREE_TYPE_FREE = 1;
    public static final int FREE_TYPE_NOT_FREE = 0;
    /**
     * STATUS_BUY is 1, while the default status is 0, so a default item never equals it.
     */
    public static final int STATUS_BUY = 1;
    /**
     * Unlike the other int fields, this defaults to 1 rather than 0 when its mask bit is set.
     */
    private int beRead;
    private String bigImgs;
    private String cid;
    private String code;
    private String desc;
    private String digest;
    private int freeTimes;
    private int freeType;
    private String id;
    private int index;
    private String labels;
    private String allTimes;
    private String mediaUrl;
    private String name;
    private int status;
    private int type;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final int getBeRead() {
        return this.beRead;
    }

    public final void setBeRead(int beRead) {
        this.beRead = beRead;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final String getCid() {
        return this.cid;
    }

    public final void setCid(String cid) {
        Intrinsics.checkParameterIsNotNull(cid, "<set-?>");
        this.cid = cid;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        Intrinsics.checkParameterIsNotNull(code, "<set-?>");
        this.code = code;
    }

    public final String getDigest() {
        return this.digest;
    }

    public final void setDigest(String digest) {
        Intrinsics.checkParameterIsNotNull(digest, "<set-?>");
        this.digest = digest;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String desc) {
        Intrinsics.checkParameterIsNotNull(desc, "<set-?>");
        this.desc = desc;
    }

    public final String getBigImgs() {
        return this.bigImgs;
    }

    public final void setBigImgs(String bigImgs) {
        Intrinsics.checkParameterIsNotNull(bigImgs, "<set-?>");
        this.bigImgs = bigImgs;
    }

    public final int getFreeType() {
        return this.freeType;
    }

    public final void setFreeType(int freeType) {
        this.freeType = freeType;
    }

    public final int getFreeTimes() {
        return this.freeTimes;
    }

    public final void setFreeTimes(int freeTimes) {
        this.freeTimes = freeTimes;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getAllTimes() {
        return this.allTimes;
    }

    public final void setAllTimes(String allTimes) {
        Intrinsics.checkParameterIsNotNull(allTimes, "<set-?>");
        this.allTimes = allTimes;
    }

    public final String getLabels() {
        return this.labels;
    }

    public final void setLabels(String labels) {
        Intrinsics.checkParameterIsNotNull(labels, "<set-?>");
        this.labels = labels;
    }

    public final String getMediaUrl() {
        return this.mediaUrl;
    }

    public final void setMediaUrl(String mediaUrl) {
        Intrinsics.checkParameterIsNotNull(mediaUrl, "<set-?>");
        this.mediaUrl = mediaUrl;
    }

    /**
     * Only the ten String parameters are checked for null; the six int parameters cannot be null.
     */
    public CourseItem(int beRead, String id, String cid, int index, int type, String name, String code, String digest, String desc, String bigImgs, int freeType, int freeTimes, int status, String allTimes, String labels, String mediaUrl) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(cid, "cid");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(digest, "digest");
        Intrinsics.checkParameterIsNotNull(desc, "desc");
        Intrinsics.checkParameterIsNotNull(bigImgs, "bigImgs");
        Intrinsics.checkParameterIsNotNull(allTimes, "allTimes");
        Intrinsics.checkParameterIsNotNull(labels, "labels");
        Intrinsics.checkParameterIsNotNull(mediaUrl, "mediaUrl");
        this.beRead = beRead;
        this.id = id;
        this.cid = cid;
        this.index = index;
        this.type = type;
        this.name = name;
        this.code = code;
        this.digest = digest;
        this.desc = desc;
        this.bigImgs = bigImgs;
        this.freeType = freeType;
        this.freeTimes = freeTimes;
        this.status = status;
        this.allTimes = allTimes;
        this.labels = labels;
        this.mediaUrl = mediaUrl;
    }

    // Bits set in mask select the default for the matching parameter.
    public CourseItem(int beRead, String id, String cid, int index, int type, String name, String code, String digest, String desc, String bigImgs, int freeType, int freeTimes, int status, String allTimes, String labels, String mediaUrl, int mask, DefaultConstructorMarker marker) {
        // Bit values double for each parameter in declaration order, from 1 for beRead up to 32768
        // for mediaUrl. Trace: mask 1 with beRead 0 gives beRead 1, and mask 1024 replaces
        // freeType with 0. Mask 0 passes every argument through, so any null String then fails the
        // full constructor's check.
        this((mask & 1) != 0 ? 1 : beRead,
                (mask & 2) != 0 ? "" : id,
                (mask & 4) != 0 ? "" : cid,
                (mask & 8) != 0 ? 0 : index,
                (mask & 16) != 0 ? 0 : type,
                (mask & 32) != 0 ? "" : name,
                (mask & 64) != 0 ? "" : code,
                (mask & 128) != 0 ? "" : digest,
                (mask & 256) != 0 ? "" : desc,
                (mask & 512) != 0 ? "" : bigImgs,
                (mask & 1024) != 0 ? 0 : freeType,
                (mask & 2048) != 0 ? 0 : freeTimes,
                (mask & 4096) != 0 ? 0 : status,
                (mask & 8192) != 0 ? "" : allTimes,
                (mask & 16384) != 0 ? "" : labels,
                (mask & 32768) != 0 ? "" : mediaUrl);
    }

    public CourseItem() {
        // 65535 is the sum of all sixteen bits from 1 to 32768, so every argument here is
        // replaced, and the 0 passed for beRead becomes 1.
        this(0, null, null, 0, 0, null, null, null, null, null, 0, 0, 0, null, null, null, 65535, null);
    }
}
