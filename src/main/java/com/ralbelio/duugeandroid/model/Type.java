/*
 * Holds six string attributes of a record: code, id, name, small image, top code and top code
 * name. None of them is ever null. Every constructor path and every setter sends its value through
 * Kotlin's null check. The masked constructor puts an empty string in place of each omitted field,
 * and the no-argument constructor uses that path to build an all-empty instance.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Type extends BaseModel {
    private String code;
    private String id;
    private String name;
    private String smallImg;
    private String topCode;
    private String topCodeName;

    // Uses the default for each argument whose bit is set in mask.
    public Type(String code, String id, String name, String smallImg, String topCode, String topCodeName, int mask, DefaultConstructorMarker marker) {
        // Each field owns one mask bit in argument order: 1 code, 2 id, 4 name, 8 smallImg, 16
        // topCode, 32 topCodeName. For example, mask 5 (1 + 4) empties code and name and keeps the
        // other four arguments.
        this((mask & 1) != 0 ? "" : code, (mask & 2) != 0 ? "" : id, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : smallImg, (mask & 16) != 0 ? "" : topCode, (mask & 32) != 0 ? "" : topCodeName);
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        Intrinsics.checkParameterIsNotNull(code, "<set-?>");
        this.code = code;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final String getSmallImg() {
        return this.smallImg;
    }

    public final void setSmallImg(String smallImg) {
        Intrinsics.checkParameterIsNotNull(smallImg, "<set-?>");
        this.smallImg = smallImg;
    }

    public final String getTopCode() {
        return this.topCode;
    }

    public final void setTopCode(String topCode) {
        Intrinsics.checkParameterIsNotNull(topCode, "<set-?>");
        this.topCode = topCode;
    }

    public final String getTopCodeName() {
        return this.topCodeName;
    }

    public final void setTopCodeName(String topCodeName) {
        Intrinsics.checkParameterIsNotNull(topCodeName, "<set-?>");
        this.topCodeName = topCodeName;
    }

    public Type(String code, String id, String name, String smallImg, String topCode, String topCodeName) {
        super();
        // All six checks run before any field is assigned, so one null argument stops construction
        // before a single field is written.
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(smallImg, "smallImg");
        Intrinsics.checkParameterIsNotNull(topCode, "topCode");
        Intrinsics.checkParameterIsNotNull(topCodeName, "topCodeName");
        this.code = code;
        this.id = id;
        this.name = name;
        this.smallImg = smallImg;
        this.topCode = topCode;
        this.topCodeName = topCodeName;
    }

    public Type() {
        // Mask 63 is all six bits (1 + 2 + 4 + 8 + 16 + 32), so every field becomes an empty
        // string.
        this(null, null, null, null, null, null, 63, null);
    }
}
