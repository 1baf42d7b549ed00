/*
 * Holds a non-null label with a selected flag, printed as JSON by BaseModel.
 */
package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CharacterKeyInfo extends BaseModel {
    @NotNull
    private String label;
    private boolean selected;

    // mask 中置位的参数取默认值
    public CharacterKeyInfo(String label, boolean selected, int mask, DefaultConstructorMarker marker) {

        // Bit 1 blanks label and bit 2 forces selected to false. For example mask 2 keeps the
        // passed label, which then must be non-null.
        this((mask & 1) != 0 ? "" : label,
                (mask & 2) != 0 ? false : selected);
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    /**
     * Only label is null-checked; selected is a primitive and needs no check.
     */
    public final void setLabel(@NotNull String label) {
        Intrinsics.checkParameterIsNotNull(label, "<set-?>");
        this.label = label;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public CharacterKeyInfo(@NotNull String label, boolean selected) {
        super();

        Intrinsics.checkParameterIsNotNull(label, "label");
        this.label = label;
        this.selected = selected;
    }

    public CharacterKeyInfo() {

        // Mask 3 sets both bits, so the result has label "" and selected false.
        this(null, false, 3, null);

    }
}
