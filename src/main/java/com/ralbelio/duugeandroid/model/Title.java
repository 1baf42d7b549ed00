/*
 * Holds a mutable title string together with an integer type. The masked constructor puts in a
 * default for each omitted value: "" for the title and 0 for the type.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Title {
    private String title;
    private int type;

    public Title(String title, int type) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.title = title;
        this.type = type;
    }

    // Uses the default for each argument whose bit is set in mask.
    public Title(String title, int type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? 0 : type);
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public Title() {
        // Mask 3 sets bits 1 and 2, so both nulls are replaced before the delegated constructor
        // runs. The result has title "" and type 0, and the null check on title never sees null.
        this(null, 0, 3, null);
    }
}
