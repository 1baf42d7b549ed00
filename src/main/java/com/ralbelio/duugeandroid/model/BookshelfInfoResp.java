package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.a.a.a;
import kotlin.a.a.b;

public final class BookshelfInfoResp extends BaseResp {
    @NotNull
    private BookshelfInfo data;

    public BookshelfInfoResp(@NotNull BookshelfInfo data) {

        super(0, (String) null, 3, (a) null);
        b.b(data, "data");
        this.data = data;
    }

    @NotNull
    public final BookshelfInfo getData() {
        return this.data;
    }

    public final void setData(@NotNull BookshelfInfo data) {
        b.b(data, "<set-?>");
        this.data = data;
    }

    // mask 中置位的参数取默认值
    public BookshelfInfoResp(BookshelfInfo info, int mask, a marker) {
        if ((mask & 1) != 0) {
            info = new BookshelfInfo((List) null, (List) null, 3, (a) null);
        }

        this(info);
    }

    public BookshelfInfoResp() {

        this((BookshelfInfo) null, 1, (a) null);

    }
}
