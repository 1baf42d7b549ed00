package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import kotlin.a.a.a;
import kotlin.a.a.b;

public final class AddrInfoResp extends BaseResp {
    @NotNull
    private AddrInfo data;

    /**
     * @param data 单个地址响应信息
     */
    public AddrInfoResp(@NotNull AddrInfo data) {

        super(0, (String) null, 3, (a) null);
        b.b(data, "data");
        this.data = data;
    }

    @NotNull
    public final AddrInfo getData() {
        return this.data;
    }

    public final void setData(@NotNull AddrInfo data) {
        b.b(data, "<set-?>");
        this.data = data;
    }

    // mask 中置位的参数取默认值
    public AddrInfoResp(AddrInfo info, int mask, a marker) {
        this((mask & 1) != 0 ? new AddrInfo((String) null, (String) null, (String) null, (String) null,
                (String) null, (String) null, (String) null, (String) null, 0, 511, (a) null) : info);
    }

    public AddrInfoResp() {

        this((AddrInfo) null, 1, (a) null);

    }
}
