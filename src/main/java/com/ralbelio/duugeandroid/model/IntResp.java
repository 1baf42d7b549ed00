package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntResp extends BaseResp {
    private int data;

    public final int getData() {
        return this.data;
    }

    public final void setData(int data) {
        this.data = data;
    }

    public IntResp(int data) {
        super(0, null, 3, null);
        this.data = data;
    }

    public IntResp() {
        this(0,1,null);
    }

    // Each bit set in mask replaces the matching argument with its default value
    public IntResp(int data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : data);
    }
}
