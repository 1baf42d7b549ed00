/*
 * Wraps a list of BookShelfData as the data of a BaseResp and keeps data non-null.
 */
package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BookShelfDataResp extends BaseResp {
    @NotNull
    private List<BookShelfData> data;

    public BookShelfDataResp(@NotNull List<BookShelfData> data) {

        // Mask 3 gives the base result -1 and msg "" until they are set.
        super(0, null, 3, null);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    @NotNull
    public final List<BookShelfData> getData() {
        return this.data;
    }

    public final void setData(@NotNull List<BookShelfData> data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    // mask 中置位的参数取默认值
    public BookShelfDataResp(List list, int mask, DefaultConstructorMarker marker) {
        // Bit 1 substitutes Collections.emptyList(), which is unmodifiable, unlike the ArrayList
        // defaults in BookShelfData.
        this((mask & 1) != 0 ? Collections.emptyList() : list);
    }

    public BookShelfDataResp() {

        this(null, 1, null);

    }
}
