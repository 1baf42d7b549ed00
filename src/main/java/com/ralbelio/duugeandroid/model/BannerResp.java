/*
 * Holds a response's list of Banner items and rejects a null list in both the constructor and the
 * setter; the no-argument constructor gets an empty list through the mask constructor.
 */
package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BannerResp extends BaseResp {
    @NotNull
    private List<Banner> data;

    public BannerResp(@NotNull List<Banner> data) {

        super(0, null, 3, null);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    @NotNull
    public final List<Banner> getData() {
        return this.data;
    }

    public final void setData(@NotNull List<Banner> data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    // mask 中置位的参数取默认值
    public BannerResp(List list, int mask, DefaultConstructorMarker marker) {
        // With mask 1, bit 0 is set, so the passed list is ignored and an immutable empty list is
        // used; with mask 0, the given list is kept.
        this((mask & 1) != 0 ? Collections.emptyList() : list);
    }

    public BannerResp() {

        this(null, 1, null);

    }
}
