/*
 * Wraps a CourseHomeData payload in a BaseResp response. With the default constructor, every list
 * in the payload is empty.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CourseHomeDataResp extends BaseResp {
    private CourseHomeData data;

    public final CourseHomeData getData() {
        return this.data;
    }

    public final void setData(CourseHomeData data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public CourseHomeDataResp(CourseHomeData data) {
        super(0, null, 3, null);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    // Bits set in mask select the default for the matching parameter.
    public CourseHomeDataResp(CourseHomeData data, int mask, DefaultConstructorMarker marker) {
        // Bit 1 builds a new CourseHomeData with mask 63, so each default response has its own
        // payload object.
        this((mask & 1) != 0 ? new CourseHomeData(0, null, null, null, null, null, 63, null) : data);
    }

    public CourseHomeDataResp() {
        this(null, 1, null);
    }
}
