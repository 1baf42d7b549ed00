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

    // Uses the default for each argument whose bit is set in i2.
    public Title(String str, int i, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? 0 : i);
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.title = str;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int i) {
        this.type = i;
    }

    public Title() {
        this(null, 0, 3, null);
    }
}
