/*
 * Holds a response whose payload is a list of strings, on top of the fields BaseResp keeps. The
 * no-argument constructor goes through the mask constructor with bit 1 set, so data starts as an
 * immutable empty list rather than null.
 */
package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CharacterKeyListResp extends BaseResp {
    private List<String> data;

    public final List<String> getData() {
        return this.data;
    }

    public final void setData(List<String> data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public CharacterKeyListResp(List<String> data) {
        // Passes 0 and null to BaseResp with mask 3, one bit for each of those two arguments.
        super(0, null, 3, null);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    // Bits set in mask select the default for the matching parameter.
    public CharacterKeyListResp(List data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Collections.<String>emptyList() : data);
    }

    public CharacterKeyListResp() {
        this(null, 1, null);
    }
}
