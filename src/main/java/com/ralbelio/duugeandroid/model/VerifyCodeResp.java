/*
 * Wraps a single string as a BaseResp payload. The default is an empty string, and null is refused
 * by both the constructor and the setter.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyCodeResp extends BaseResp {
    private String data;

    public VerifyCodeResp(String data) {
        super(0, null, 3, null);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    // Uses an empty string when bit 1 of mask is set.
    public VerifyCodeResp(String data, int mask, DefaultConstructorMarker marker) {
        // Bit 1 swaps the argument for "", so the null passed by the no-argument constructor never
        // reaches the null check.
        this((mask & 1) != 0 ? "" : data);
    }

    public final String getData() {
        return this.data;
    }

    public final void setData(String data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public VerifyCodeResp() {
        this(null, 1, null);
    }
}
