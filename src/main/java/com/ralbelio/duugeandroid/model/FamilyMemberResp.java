/*
 * Wraps a list of FamilyMember records as the data of a BaseResp.
 */
package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FamilyMemberResp extends BaseResp {
    private List<FamilyMember> data;

    public final List<FamilyMember> getData() {
        return this.data;
    }

    public final void setData(List<FamilyMember> data) {
        this.data = data;
    }

    public FamilyMemberResp(List<FamilyMember> data) {
        super(0, null, 3, null);
        this.data = data;
    }

    public FamilyMemberResp() {
        // Mask 1 sets data to Collections.emptyList(), which is immutable, so nothing can be added
        // to a default response's list. Replace it through setData first.
        this(null, 1, null);
    }

    // Each bit set in mask replaces the matching argument with its default value
    public FamilyMemberResp(List data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Collections.emptyList() : data);
    }
}
