/*
 * Wraps a single Courses payload in a BaseResp response; the setter and constructor checks keep it
 * non-null.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CourseInfoResp extends BaseResp {
    private Courses data;

    public final Courses getData() {
        return this.data;
    }

    public final void setData(Courses data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public CourseInfoResp(Courses data) {
        super(0, null, 3, null);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    // Bits set in mask select the default for the matching parameter.
    public CourseInfoResp(Courses courses, int mask, DefaultConstructorMarker marker) {
        // With bit 1 set, the argument is replaced by a new Courses built with mask 31, one bit
        // for each of the five arguments before it.
        this((mask & 1) != 0 ? new Courses(null, null, 0, null, null, 31, null) : courses);
    }

    public CourseInfoResp() {
        this(null, 1, null);
    }
}
