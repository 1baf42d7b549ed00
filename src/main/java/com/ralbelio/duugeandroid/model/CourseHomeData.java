/*
 * Collects the data for a course home view: a selected age value, key-value age entries, types,
 * banners and two course lists named hots and frees. Each list field is checked for null in its
 * setter and in the main constructor. The defaulting constructor supplies empty lists, so a
 * default instance has ageYearSelect 0 and five empty lists instead of nulls.
 */
package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CourseHomeData extends BaseModel {
    private int ageYearSelect;
    /**
     * Each entry pairs a String key with an Integer value through KVObj.
     */
    private List<KVObj<String, Integer>> agemap;
    private List<Banner> banners;
    /**
     * Typed with a wildcard so that a list of any Courses subtype can be stored; the same holds
     * for hots.
     */
    private List<? extends Courses> frees;
    private List<? extends Courses> hots;
    private List<Type> types;

    public final int getAgeYearSelect() {
        return this.ageYearSelect;
    }

    public final void setAgeYearSelect(int ageYearSelect) {
        this.ageYearSelect = ageYearSelect;
    }

    public final List<KVObj<String, Integer>> getAgemap() {
        return this.agemap;
    }

    public final void setAgemap(List<KVObj<String, Integer>> agemap) {
        Intrinsics.checkParameterIsNotNull(agemap, "<set-?>");
        this.agemap = agemap;
    }

    public final List<Type> getTypes() {
        return this.types;
    }

    public final void setTypes(List<Type> types) {
        Intrinsics.checkParameterIsNotNull(types, "<set-?>");
        this.types = types;
    }

    public final List<Banner> getBanners() {
        return this.banners;
    }

    public final void setBanners(List<Banner> banners) {
        Intrinsics.checkParameterIsNotNull(banners, "<set-?>");
        this.banners = banners;
    }

    /**
     * The cast is unchecked and changes only the static type. The same stored list is returned,
     * now seen as List<Courses>.
     */
    public final List<Courses> getHots() {
        return (List<Courses>) this.hots;
    }

    public final void setHots(List<? extends Courses> hots) {
        Intrinsics.checkParameterIsNotNull(hots, "<set-?>");
        this.hots = hots;
    }

    /**
     * Like getHots, this returns the stored frees list under an unchecked cast to List<Courses>.
     */
    public final List<Courses> getFrees() {
        return (List<Courses>) this.frees;
    }

    public final void setFrees(List<? extends Courses> frees) {
        Intrinsics.checkParameterIsNotNull(frees, "<set-?>");
        this.frees = frees;
    }

    public CourseHomeData(int ageYearSelect, List<KVObj<String, Integer>> agemap, List<Type> types, List<Banner> banners, List<? extends Courses> hots, List<? extends Courses> frees) {
        Intrinsics.checkParameterIsNotNull(agemap, "agemap");
        Intrinsics.checkParameterIsNotNull(types, "types");
        Intrinsics.checkParameterIsNotNull(banners, "banners");
        Intrinsics.checkParameterIsNotNull(hots, "hots");
        Intrinsics.checkParameterIsNotNull(frees, "frees");
        this.ageYearSelect = ageYearSelect;
        this.agemap = agemap;
        this.types = types;
        this.banners = banners;
        this.hots = hots;
        this.frees = frees;
    }

    // Bits set in mask select the default for the matching parameter.
    public CourseHomeData(int ageYearSelect, List agemap, List types, List banners, List hots, List frees, int mask, DefaultConstructorMarker marker) {
        // Bits 1 through 32 map in order to ageYearSelect, agemap, types, banners, hots and frees.
        // For example, mask 48 (16+32) replaces only the two course lists with empty lists.
        this((mask & 1) != 0 ? 0 : ageYearSelect,
                (mask & 2) != 0 ? Collections.<KVObj<String, Integer>>emptyList() : agemap,
                (mask & 4) != 0 ? Collections.<Type>emptyList() : types,
                (mask & 8) != 0 ? Collections.<Banner>emptyList() : banners,
                (mask & 16) != 0 ? Collections.<Courses>emptyList() : hots,
                (mask & 32) != 0 ? Collections.<Courses>emptyList() : frees);
    }

    public CourseHomeData() {
        // Mask 63 sets all six bits, which gives ageYearSelect 0 and five immutable empty lists.
        this(0, null, null, null, null, null, 63, null);
    }
}
