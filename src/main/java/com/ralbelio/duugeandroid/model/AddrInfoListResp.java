package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

import kotlin.a.a.a;
import kotlin.a.a.b;

public final class AddrInfoListResp extends BasePagingResp {
    @NotNull
    private List<AddrInfo> data;

    public AddrInfoListResp(@NotNull List<AddrInfo> data) {
        b.b(data, "data");
        super(0, 0, 0, 0, 0, 31, (a) null);
        this.data = data;
    }


    @NotNull
    public final List<AddrInfo> getData() {
        return this.data;
    }

    public final void setData(@NotNull List<AddrInfo> data) {
        b.b(data, "<set-?>");
        this.data = data;
    }

    // mask 中置位的参数取默认值
    public AddrInfoListResp(List list, int mask, a marker) {
        if ((mask & 1) != 0) {
            list = Collections.emptyList();
            b.a(list, "Collections.emptyList()");
        }
        this(list);
    }

    public AddrInfoListResp() {
        this((List) null, 1, (a) null);

    }
}
