/*
 * Describes one banner entry: nine fields including a type code and a url, with int constants
 * naming the known type codes. Strings stay non-null through checks in the nine-argument
 * constructor and in every string setter, while type is a plain int with no check. The mask
 * constructor applies per-argument defaults and delegates, and the no-argument constructor
 * defaults everything.
 */
package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Banner extends BaseModel {
    @NotNull
    private String id;
    @NotNull
    private String name;
    @NotNull
    private String bigImgs;
    @NotNull
    private String desc;
    @NotNull
    private String digest;
    @NotNull
    private String labels;
    @NotNull
    private String goodss;
    /**
     * Unlike the string fields, its default is -1, which equals none of the TYPE_ constants below.
     */
    private int type;
    @NotNull
    private String url;
    /**
     * These are the values type is compared against. setType and the constructors accept any int,
     * so a banner can hold a type outside this list, such as the default -1.
     */
    public static final int TYPE_H5 = 0;
    public static final int TYPE_SHOP = 1;
    public static final int TYPE_COURSE = 2;
    public static final int TYPE_ACT = 3;
    public static final int TYPE_TEACHER = 5;
    /**
     * Companion holds no members; the type constants live on Banner itself.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    // mask 中置位的参数取默认值
    public Banner(String id, String name, String bigImgs, String desc, String digest, String labels, String goodss, int type, String url, int mask, DefaultConstructorMarker marker) {

        // Bits 1 through 256 match the nine arguments in order. For example mask 128 keeps all
        // strings as passed but forces type to -1, and mask 384 (128 + 256) also blanks url.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : bigImgs,
                (mask & 8) != 0 ? "" : desc,
                (mask & 16) != 0 ? "" : digest,
                (mask & 32) != 0 ? "" : labels,
                (mask & 64) != 0 ? "" : goodss,
                (mask & 128) != 0 ? -1 : type,
                (mask & 256) != 0 ? "" : url);
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    @NotNull
    public final String getBigImgs() {
        return this.bigImgs;
    }

    public final void setBigImgs(@NotNull String bigImgs) {
        Intrinsics.checkParameterIsNotNull(bigImgs, "<set-?>");
        this.bigImgs = bigImgs;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(@NotNull String desc) {
        Intrinsics.checkParameterIsNotNull(desc, "<set-?>");
        this.desc = desc;
    }

    @NotNull
    public final String getDigest() {
        return this.digest;
    }

    public final void setDigest(@NotNull String digest) {
        Intrinsics.checkParameterIsNotNull(digest, "<set-?>");
        this.digest = digest;
    }

    @NotNull
    public final String getLabels() {
        return this.labels;
    }

    public final void setLabels(@NotNull String labels) {
        Intrinsics.checkParameterIsNotNull(labels, "<set-?>");
        this.labels = labels;
    }

    @NotNull
    public final String getGoodss() {
        return this.goodss;
    }

    public final void setGoodss(@NotNull String goodss) {
        Intrinsics.checkParameterIsNotNull(goodss, "<set-?>");
        this.goodss = goodss;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@NotNull String url) {
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }

    public Banner(@NotNull String id, @NotNull String name, @NotNull String bigImgs, @NotNull String desc,
                  @NotNull String digest, @NotNull String labels, @NotNull String goodss, int type, @NotNull String url) {
        super();

        // All eight strings are checked before any field is set, so a single null stops
        // construction.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(bigImgs, "bigImgs");
        Intrinsics.checkParameterIsNotNull(desc, "desc");
        Intrinsics.checkParameterIsNotNull(digest, "digest");
        Intrinsics.checkParameterIsNotNull(labels, "labels");
        Intrinsics.checkParameterIsNotNull(goodss, "goodss");
        Intrinsics.checkParameterIsNotNull(url, "url");

        this.id = id;
        this.name = name;
        this.bigImgs = bigImgs;
        this.desc = desc;
        this.digest = digest;
        this.labels = labels;
        this.goodss = goodss;
        this.type = type;
        this.url = url;
    }

    public Banner() {

        // Mask 511 sets all nine bits, so the 0 passed for type is replaced by -1 and every string
        // becomes "".
        this(null, null, null, null, null, null, null, 0, null, 511, null);

    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor, which lets the static Companion field be
         * created.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
