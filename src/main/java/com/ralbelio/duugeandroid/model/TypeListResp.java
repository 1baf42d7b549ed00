/*
 * Wraps a list of Type records as the data payload of a BaseResp. When no list is supplied, it
 * puts in an immutable empty list.
 */
package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeListResp extends BaseResp {
    private List<Type> data;

    public TypeListResp(List<Type> data) {
        // The parent part is built by BaseResp's own constructor with mask 3, using none of this
        // constructor's arguments.
        super(0, null, 3, null);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    // Uses an empty list when bit 1 of mask is set.
    public TypeListResp(List data, int mask, DefaultConstructorMarker marker) {
        // Collections.emptyList() is immutable, so a defaulted instance cannot have items added to
        // it. Replace the whole list through setData instead.
        this((mask & 1) != 0 ? Collections.emptyList() : data);
    }

    public final List<Type> getData() {
        return this.data;
    }

    public final void setData(List<Type> data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public TypeListResp() {
        this(null, 1, null);
    }
}
