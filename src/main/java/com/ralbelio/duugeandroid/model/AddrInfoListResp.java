/*
 * Carries a list of AddrInfo on top of the paging fields of BasePagingResp, with a non-null data
 * list.
 */
package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddrInfoListResp extends BasePagingResp {
    @NotNull
    private List<AddrInfo> data;

    public AddrInfoListResp(@NotNull List<AddrInfo> data) {
        // Hands BasePagingResp mask 31, which is bits 1 through 16 all set.
        super(0, 0, 0, 0, 0, 31, null);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }


    @NotNull
    public final List<AddrInfo> getData() {
        return this.data;
    }

    public final void setData(@NotNull List<AddrInfo> data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    // mask 中置位的参数取默认值
    public AddrInfoListResp(List list, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 swaps in Collections.emptyList(), which cannot be added to. The no-argument
        // constructor sets this bit, so a default response has an empty, unmodifiable list.
        this((mask & 1) != 0 ? Collections.emptyList() : list);
    }

    public AddrInfoListResp() {
        this(null, 1, null);

    }
}
