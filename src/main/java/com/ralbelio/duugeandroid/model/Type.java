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

    // Uses the default for each argument whose bit is set in i.
    public Type(String str, String str2, String str3, String str4, String str5, String str6, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? "" : str5, (i & 32) != 0 ? "" : str6);
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.code = str;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.id = str;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.name = str;
    }

    public final String getSmallImg() {
        return this.smallImg;
    }

    public final void setSmallImg(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.smallImg = str;
    }

    public final String getTopCode() {
        return this.topCode;
    }

    public final void setTopCode(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.topCode = str;
    }

    public final String getTopCodeName() {
        return this.topCodeName;
    }

    public final void setTopCodeName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.topCodeName = str;
    }

    public Type(String str, String str2, String str3, String str4, String str5, String str6) {
        super();
        Intrinsics.checkParameterIsNotNull(str, "code");
        Intrinsics.checkParameterIsNotNull(str2, "id");
        Intrinsics.checkParameterIsNotNull(str3, "name");
        Intrinsics.checkParameterIsNotNull(str4, "smallImg");
        Intrinsics.checkParameterIsNotNull(str5, "topCode");
        Intrinsics.checkParameterIsNotNull(str6, "topCodeName");
        this.code = str;
        this.id = str2;
        this.name = str3;
        this.smallImg = str4;
        this.topCode = str5;
        this.topCodeName = str6;
    }

    public Type() {
        this(null, null, null, null, null, null, 63, null);
    }
}
