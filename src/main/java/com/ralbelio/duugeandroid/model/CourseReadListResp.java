/*
 * Holds one page of ReadCourses entries on top of the paging fields in BasePagingResp. The
 * no-argument constructor starts it with an immutable empty list instead of null.
 */
package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CourseReadListResp extends BasePagingResp {
    private List<ReadCourses> data;

    public final List<ReadCourses> getData() {
        return this.data;
    }

    public final void setData(List<ReadCourses> data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public CourseReadListResp(List<ReadCourses> data) {
        // Passes five zeros to BasePagingResp with mask 31, one bit for each of those arguments.
        super(0, 0, 0, 0, 0, 31, null);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    // Bits set in mask select the default for the matching parameter.
    public CourseReadListResp(List data, int mask, DefaultConstructorMarker marker) {
        // Bit 1 swaps the argument for Collections.emptyList, which throws on add. To set new
        // data, replace the list through setData.
        this((mask & 1) != 0 ? Collections.<ReadCourses>emptyList() : data);
    }

    public CourseReadListResp() {
        this(null, 1, null);
    }
}
