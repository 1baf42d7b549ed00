/*
 * Groups the items of one collocation with an id and a discount value for the main goods. The
 * setter and constructor checks keep each reference field non-null. The no-argument constructor
 * goes through the mask constructor, which fills in an empty list, 0.0 and an empty string.
 */
package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CollocationData extends BaseModel {
    private String collocatinId;
    private List<CollocationItem> colGoodsList;
    private double mainGDiscount;

    public final List<CollocationItem> getColGoodsList() {
        return this.colGoodsList;
    }

    public final void setColGoodsList(List<CollocationItem> colGoodsList) {
        Intrinsics.checkParameterIsNotNull(colGoodsList, "<set-?>");
        this.colGoodsList = colGoodsList;
    }

    public final double getMainGDiscount() {
        return this.mainGDiscount;
    }

    public final void setMainGDiscount(double mainGDiscount) {
        this.mainGDiscount = mainGDiscount;
    }

    public final String getCollocatinId() {
        return this.collocatinId;
    }

    public final void setCollocatinId(String collocatinId) {
        Intrinsics.checkParameterIsNotNull(collocatinId, "<set-?>");
        this.collocatinId = collocatinId;
    }

    public CollocationData(List<CollocationItem> colGoodsList, double mainGDiscount, String collocatinId) {
        Intrinsics.checkParameterIsNotNull(colGoodsList, "colGoodsList");
        Intrinsics.checkParameterIsNotNull(collocatinId, "collocatinId");
        this.colGoodsList = colGoodsList;
        this.mainGDiscount = mainGDiscount;
        this.collocatinId = collocatinId;
    }

    // Bits set in mask select the default for the matching parameter.
    public CollocationData(List colGoodsList, double mainGDiscount, String collocatinId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 picks the empty list, bit 2 a zero discount and bit 4 an empty id; mask 7 sets all
        // three. The list from Collections.emptyList throws UnsupportedOperationException on add,
        // so replace it with setColGoodsList instead of growing it.
        this((mask & 1) != 0 ? Collections.<CollocationItem>emptyList() : colGoodsList,
                (mask & 2) != 0 ? 0.0d : mainGDiscount,
                (mask & 4) != 0 ? "" : collocatinId);
    }

    public CollocationData() {
        this(null, 0.0d, null, 7, null);
    }
}
