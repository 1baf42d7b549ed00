package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.a.a.a;
import kotlin.a.a.b;

public final class BookShelfData extends BaseModel {
    @NotNull
    private String code;
    @NotNull
    private List<? extends Goods> items;
    @NotNull
    private String title;

    // mask 中置位的参数取默认值
    public BookShelfData(String code, List items, String title, int mask, a marker) {

        this((mask & 1) != 0 ? "" : code,
                (mask & 2) != 0 ? (List) (new ArrayList()) : items,
                (mask & 4) != 0 ? "" : title);
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    public final void setCode(@NotNull String code) {
        b.b(code, "<set-?>");
        this.code = code;
    }

    @NotNull
    public final List<Goods> getItems() {
        return (List) this.items;
    }

    public final void setItems(@NotNull List<? extends Goods> items) {
        b.b(items, "<set-?>");
        this.items = items;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@NotNull String title) {
        b.b(title, "<set-?>");
        this.title = title;
    }

    /**
     * @param code  货架code
     * @param items 货架对象
     * @param title 货架标题
     */
    public BookShelfData(@NotNull String code, @NotNull List<? extends Goods> items, @NotNull String title) {

        b.b(code, "code");
        b.b(items, "items");
        b.b(title, "title");
        super();

        this.code = code;
        this.items = items;
        this.title = title;
    }


    public BookShelfData() {

        this((String) null, (List) null, (String) null, 7, (a) null);

    }
}
