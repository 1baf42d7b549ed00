package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GoodsResp extends BaseResp {
    private Goods data;

    public final Goods getData() {
        return this.data;
    }

    public final void setData(Goods data) {
        this.data = data;
    }

    public GoodsResp(Goods data) {
        super(0, null, 3, null);
        this.data = data;
    }

    public GoodsResp() {
        this(new Goods(), 1, null);
    }

    // Each bit set in mask replaces the matching argument with its default value
    public GoodsResp(Goods goods, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new Goods() : goods);
    }

}
