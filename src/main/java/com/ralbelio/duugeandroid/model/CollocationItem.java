/*
 * Extends Goods with a collocation id and a discount amount for one item in a collocation; the id
 * is always kept non-null.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CollocationItem extends Goods {
    private String collocationId;
    private double discountAmount;

    public final String getCollocationId() {
        return this.collocationId;
    }

    public final void setCollocationId(String collocationId) {
        Intrinsics.checkParameterIsNotNull(collocationId, "<set-?>");
        this.collocationId = collocationId;
    }

    public final double getDiscountAmount() {
        return this.discountAmount;
    }

    public final void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public CollocationItem(String collocationId, double discountAmount) {
        // The Goods part gets nulls and zeros, plus a mask of 16777215. That mask sets all 24 low
        // bits, one for each of the 24 arguments before it.
        super(null, null, null, null, 0.0, null, null, null, 0.0, null, 0.0, null, null, null, null, 0, 0, 0, null,
                null, null, 0L, null, null, 16777215, null);
        Intrinsics.checkParameterIsNotNull(collocationId, "collocationId");
        this.collocationId = collocationId;
        this.discountAmount = discountAmount;
    }

    // Bits set in mask select the default for the matching parameter.
    public CollocationItem(String collocationId, double discountAmount, int mask, DefaultConstructorMarker marker) {
        // Mask 3 gives an empty id and a 0.0 discount. Mask 1 alone empties the id and keeps the
        // discount that was passed in.
        this((mask & 1) != 0 ? "" : collocationId, (mask & 2) != 0 ? 0.0d : discountAmount);
    }

    public CollocationItem() {
        this(null, 0.0d, 3, null);
    }
}
