/*
 * Holds two non-null lists, string labels and Type entries, printed as JSON by BaseModel.
 */
package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BookshelfInfo extends BaseModel {
    @NotNull
    private List<String> labels;
    @NotNull
    private List<Type> types;

    // mask 中置位的参数取默认值
    public BookshelfInfo(List labels, List types, int mask, DefaultConstructorMarker marker) {

        // Bits 1 and 2 each swap in a new ArrayList, so defaulted lists are separate and can be
        // added to. Mask 3, used by the no-argument constructor, defaults both.
        this((mask & 1) != 0 ? new ArrayList() : labels,
                (mask & 2) != 0 ? new ArrayList() : types);
    }

    @NotNull
    public final List<String> getLabels() {
        return this.labels;
    }

    /**
     * Stores the given list itself; no copy is made here.
     */
    public final void setLabels(@NotNull List<String> labels) {
        Intrinsics.checkParameterIsNotNull(labels, "<set-?>");
        this.labels = labels;
    }

    @NotNull
    public final List<Type> getTypes() {
        return this.types;
    }

    public final void setTypes(@NotNull List<Type> types) {
        Intrinsics.checkParameterIsNotNull(types, "<set-?>");
        this.types = types;
    }

    public BookshelfInfo(@NotNull List<String> labels, @NotNull List<Type> types) {
        super();
        // Both lists are checked before either is stored; an empty list passes.
        Intrinsics.checkParameterIsNotNull(labels, "labels");
        Intrinsics.checkParameterIsNotNull(types, "types");

        this.labels = labels;
        this.types = types;
    }

    public BookshelfInfo() {

        this(null, null, 3, null);

    }
}
