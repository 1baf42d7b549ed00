/*
 * Holds a course listing: a teacher name and code, an int free flag, an age label and a list of
 * CourseItem entries, on top of every product field inherited from Goods. The five-argument
 * constructor stores values as given, nulls included, and its super() call fills the Goods fields
 * with that class's defaults. The no-argument constructor goes through the mask constructor, so
 * each field here starts as an empty string, zero or an empty list.
 */
package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class Courses extends Goods {
    private String teacher;
    private String teacherCode;
    /**
     * An int flag rather than a boolean; FREE_TRUE names the value 1, and the defaults leave it at
     * 0.
     */
    private int free;
    private String labelAge;
    private List<CourseItem> items;
    public static final int FREE_TRUE = 1;
    public static final Companion Companion = new Companion(null);

    public Courses(String teacher, String teacherCode, int free, String labelAge,
                   List<CourseItem> items) {
        super();
        this.teacher = teacher;
        this.teacherCode = teacherCode;
        this.free = free;
        this.labelAge = labelAge;
        this.items = items;
    }

    public final String getTeacher() {
        return this.teacher;
    }

    public final void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public final String getTeacherCode() {
        return this.teacherCode;
    }

    public final void setTeacherCode(String teacherCode) {
        this.teacherCode = teacherCode;
    }

    public final int getFree() {
        return this.free;
    }

    public final void setFree(int free) {
        this.free = free;
    }

    public final String getLabelAge() {
        return this.labelAge;
    }

    public final void setLabelAge(String labelAge) {
        this.labelAge = labelAge;
    }

    public final List<CourseItem> getItems() {
        return this.items;
    }

    public final void setItems(List<CourseItem> items) {
        this.items = items;
    }

    public Courses() {
        // 31 is binary 11111, one bit per parameter, so all five arguments are replaced. The
        // result is three empty strings, free 0, and items set to Collections.emptyList(). That
        // list is immutable, so adding to it throws UnsupportedOperationException; call setItems
        // with a mutable list before adding.
        this(null, null, 0, null, null, 31, null);
    }

    // Each bit set in mask replaces the matching argument with its default value
    public Courses(String teacher, String teacherCode, int free, String labelAge, List items, int mask,
                   DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : teacher,
                (mask & 2) != 0 ? "" : teacherCode,
                (mask & 4) != 0 ? 0 : free,
                (mask & 8) != 0 ? "" : labelAge,
                (mask & 16) != 0 ? Collections.emptyList() : items);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
