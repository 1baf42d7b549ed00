/*
 * Wraps a CollocationData payload in a BaseResp response; the setter and constructor checks keep
 * the payload non-null.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CollocationResp extends BaseResp {
    private CollocationData data;

    public final CollocationData getData() {
        return this.data;
    }

    public final void setData(CollocationData data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public CollocationResp(CollocationData data) {
        super(0, null, 3, null);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    // Bits set in mask select the default for the matching parameter.
    public CollocationResp(CollocationData data, int mask, DefaultConstructorMarker marker) {
        // With bit 1 set, a new CollocationData is built with mask 7, so the default payload has
        // an empty item list, a 0.0 discount and an empty id. Each response gets its own instance.
        this((mask & 1) != 0 ? new CollocationData(null, 0.0d, null, 7, null) : data);
    }

    public CollocationResp() {
        this(null, 1, null);
    }
}
