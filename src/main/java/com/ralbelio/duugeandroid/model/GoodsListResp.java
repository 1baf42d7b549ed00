/*
 * Wraps a page of Goods items, or items of a Goods subclass, as the data of a BasePagingResp.
 */
package com.ralbelio.duugeandroid.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GoodsListResp extends BasePagingResp {
    private List<? extends Goods> data;

    public final List<Goods> getData() {
        // An unchecked cast that returns the stored list itself. Anything added through it must
        // match the list's real element type, for example only Courses if it was built as a
        // List<Courses>.
        return (List<Goods>) this.data;
    }

    public final void setData(List<? extends Goods> data) {
        this.data = data;
    }

    public GoodsListResp(List<? extends Goods> data) {
        super(0, 0, 0, 0, 0, 31, null);
        this.data = data;
    }

    public GoodsListResp() {
        // The default is a new, mutable ArrayList.
        this(new ArrayList(), 1, null);
    }

    // Each bit set in mask replaces the matching argument with its default value
    public GoodsListResp(List data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : data);
    }
}
