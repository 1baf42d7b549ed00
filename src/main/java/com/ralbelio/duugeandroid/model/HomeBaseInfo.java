/*
 * Carries three strings, OnCourseCountStr, Section2Title and Section2SubTitle, each with a getter
 * and setter; the constructors are the only other members.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeBaseInfo extends BaseModel {
    /**
     * The field names start with a capital letter, while the accessors and constructor parameters
     * use lower camel case; any lookup by field name sees the capitalized form.
     */
    private String OnCourseCountStr;

    public final String getOnCourseCountStr() {
        return this.OnCourseCountStr;
    }

    public final void setOnCourseCountStr(String onCourseCountStr) {
        this.OnCourseCountStr = onCourseCountStr;
    }

    private String Section2SubTitle;


    public final String getSection2SubTitle() {
        return this.Section2SubTitle;
    }

    public final void setSection2SubTitle(String section2SubTitle) {
        this.Section2SubTitle = section2SubTitle;
    }
    private String Section2Title;


    public final String getSection2Title() {
        return this.Section2Title;
    }

    public final void setSection2Title(String section2Title) {
        this.Section2Title = section2Title;
    }

    public HomeBaseInfo(String onCourseCountStr, String section2SubTitle, String section2Title) {
        super();
        this.OnCourseCountStr = onCourseCountStr;
        this.Section2SubTitle = section2SubTitle;
        this.Section2Title = section2Title;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public HomeBaseInfo(String onCourseCountStr, String section2SubTitle, String section2Title, int mask,
                        DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : onCourseCountStr,
                (mask & 2) != 0 ? "" : section2SubTitle,
                (mask & 4) != 0 ? "" : section2Title);
    }

    public HomeBaseInfo() {
        // Mask 7 is binary 111, so all three nulls become empty strings. The three-argument
        // constructor, by contrast, keeps nulls as given.
        this(null, null, null, 7, null);
    }
}
