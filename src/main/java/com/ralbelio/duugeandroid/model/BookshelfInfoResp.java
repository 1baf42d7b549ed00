/*
 * Wraps one BookshelfInfo as the data of a BaseResp and keeps data non-null.
 */
package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BookshelfInfoResp extends BaseResp {
    @NotNull
    private BookshelfInfo data;

    public BookshelfInfoResp(@NotNull BookshelfInfo data) {

        // Mask 3 starts result at -1 and msg at "".
        super(0, null, 3, null);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    @NotNull
    public final BookshelfInfo getData() {
        return this.data;
    }

    public final void setData(@NotNull BookshelfInfo data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    // mask 中置位的参数取默认值
    public BookshelfInfoResp(BookshelfInfo info, int mask, DefaultConstructorMarker marker) {
        // Bit 1 builds a BookshelfInfo with mask 3, so the no-argument constructor yields two
        // empty ArrayLists rather than null data.
        this((mask & 1) != 0 ? new BookshelfInfo(null, null, 3, null) : info);
    }

    public BookshelfInfoResp() {

        this(null, 1, null);

    }
}
