/*
 * Wraps one HomeBaseInfo as the data of a BaseResp.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeBaseInfoResp extends BaseResp {
    private HomeBaseInfo data;


    public final HomeBaseInfo getData() {
        return this.data;
    }

    public final void setData(HomeBaseInfo data) {
        this.data = data;
    }

    public HomeBaseInfoResp(HomeBaseInfo data) {
        super(0, null, 3, null);
        this.data = data;
    }

    public HomeBaseInfoResp() {
        // The null is discarded: mask 1 makes data a new HomeBaseInfo holding three empty strings,
        // so a default response never holds null data. Only the one-argument constructor can store
        // null.
        this(null, 1, null);
    }

    // Each bit set in mask replaces the matching argument with its default value
    public HomeBaseInfoResp(HomeBaseInfo info, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new HomeBaseInfo(null, null, null, 7, null) : info);
    }
}
