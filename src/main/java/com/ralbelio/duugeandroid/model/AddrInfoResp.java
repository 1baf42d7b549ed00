/*
 * Wraps a single AddrInfo as the data of a BaseResp and keeps data non-null.
 */
package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddrInfoResp extends BaseResp {
    @NotNull
    private AddrInfo data;

    /**
     * @param data 单个地址响应信息
     */
    public AddrInfoResp(@NotNull AddrInfo data) {

        // Mask 3 defaults both base arguments, so result starts as -1 and msg as "" until they are
        // set.
        super(0, null, 3, null);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    @NotNull
    public final AddrInfo getData() {
        return this.data;
    }

    public final void setData(@NotNull AddrInfo data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    // mask 中置位的参数取默认值
    public AddrInfoResp(AddrInfo info, int mask, DefaultConstructorMarker marker) {
        // Bit 1 builds an all-default AddrInfo through mask 511, so the no-argument constructor
        // yields empty address strings rather than null.
        this((mask & 1) != 0 ? new AddrInfo(null, null, null, null,
                null, null, null, null, 0, 511, null) : info);
    }

    public AddrInfoResp() {

        this(null, 1, null);

    }
}
