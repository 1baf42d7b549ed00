package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

import kotlin.a.a.a;
import kotlin.a.a.b;

public final class BookShelfDataResp extends BaseResp {
    @NotNull
    private List<BookShelfData> data;

    public BookShelfDataResp(@NotNull List<BookShelfData> data) {

        super(0, (String) null, 3, (a) null);
        b.b(data, "data");
        this.data = data;
    }

    @NotNull
    public final List<BookShelfData> getData() {
        return this.data;
    }

    public final void setData(@NotNull List<BookShelfData> data) {
        b.b(data, "<set-?>");
        this.data = data;
    }

    // mask 中置位的参数取默认值
    public BookShelfDataResp(List list, int mask, a marker) {
        if ((mask & 1) != 0) {

            // 初始化一个空的不可变 list 对象,需要注意此空集合为不可操作的
            list = Collections.emptyList();
            b.a(list, "Collections.emptyList()");
        }
        this(list);
    }

    public BookShelfDataResp() {

        this((List) null, 1, (a) null);

    }
}
