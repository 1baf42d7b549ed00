package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeListResp extends BaseResp {
    private List<Type> data;

    public TypeListResp(List<Type> list) {
        super(0, null, 3, null);
        Intrinsics.checkParameterIsNotNull(list, "data");
        this.data = list;
    }

    // Uses an empty list when bit 1 of i is set.
    public TypeListResp(List list, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? Collections.emptyList() : list);
    }

    public final List<Type> getData() {
        return this.data;
    }

    public final void setData(List<Type> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.data = list;
    }

    public TypeListResp() {
        this((List) null, 1, (DefaultConstructorMarker) null);
    }
}
