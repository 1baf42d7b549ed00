/*
 * Wraps one CourseItem payload in a BaseResp response; the setter and constructor checks keep it
 * non-null.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CourseItemInfoResp extends BaseResp {
    private CourseItem data;

    public final CourseItem getData() {
        return this.data;
    }

    public final void setData(CourseItem data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public CourseItemInfoResp(CourseItem data) {
        super(0, null, 3, null);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    // Bits set in mask select the default for the matching parameter.
    public CourseItemInfoResp(CourseItem courseItem, int mask, DefaultConstructorMarker marker) {
        // Bit 1 builds a new CourseItem with mask 65535. The default payload therefore has empty
        // strings, zero numbers and beRead 1, and is not shared between responses.
        this((mask & 1) != 0
                ? new CourseItem(0, null, null, 0, 0, null, null, null, null, null, 0, 0, 0, null, null, null, 65535, null)
                : courseItem);
    }

    public CourseItemInfoResp() {
        this(null, 1, null);
    }
}
