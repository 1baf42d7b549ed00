package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyCodeResp extends BaseResp {
    private String data;

    public VerifyCodeResp(String str) {
        super(0, null, 3, null);
        Intrinsics.checkParameterIsNotNull(str, "data");
        this.data = str;
    }

    // Uses an empty string when bit 1 of i is set.
    public VerifyCodeResp(String str, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "" : str);
    }

    public final String getData() {
        return this.data;
    }

    public final void setData(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.data = str;
    }

    public VerifyCodeResp() {
        this((String) null, 1, (DefaultConstructorMarker) null);
    }
}
