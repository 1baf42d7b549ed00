/*
 * Represents one shelf: a code, a title and a list of Goods, all non-null.
 */
package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BookShelfData extends BaseModel {
    @NotNull
    private String code;
    /**
     * Declared with a wildcard so a list of any Goods subtype can be stored.
     */
    @NotNull
    private List<? extends Goods> items;
    @NotNull
    private String title;

    // mask 中置位的参数取默认值
    public BookShelfData(String code, List items, String title, int mask, DefaultConstructorMarker marker) {

        // Bit 2 supplies a fresh ArrayList, so each default-built shelf gets its own list that can
        // be added to; bits 1 and 4 blank code and title.
        this((mask & 1) != 0 ? "" : code,
                (mask & 2) != 0 ? new ArrayList() : items,
                (mask & 4) != 0 ? "" : title);
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    public final void setCode(@NotNull String code) {
        Intrinsics.checkParameterIsNotNull(code, "<set-?>");
        this.code = code;
    }

    @NotNull
    public final List<Goods> getItems() {
        // The raw cast presents the stored wildcard list as List<Goods> without copying it.
        return (List) this.items;
    }

    public final void setItems(@NotNull List<? extends Goods> items) {
        Intrinsics.checkParameterIsNotNull(items, "<set-?>");
        this.items = items;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    /**
     * @param code  货架code
     * @param items 货架对象
     * @param title 货架标题
     */
    public BookShelfData(@NotNull String code, @NotNull List<? extends Goods> items, @NotNull String title) {
        super();

        // All three are checked before any is assigned.
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(title, "title");

        this.code = code;
        this.items = items;
        this.title = title;
    }


    public BookShelfData() {

        // Mask 7 sets all three bits, giving "" for code and title and an empty ArrayList for
        // items.
        this(null, null, null, 7, null);

    }
}
