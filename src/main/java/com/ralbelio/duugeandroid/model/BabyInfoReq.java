/*
 * Holds five non-null strings for a baby-info request and prints as JSON through BaseModel. The
 * five-argument constructor and the setters throw on null. The mask constructor swaps in "" for
 * masked arguments before calling it, and the no-argument constructor masks all of them.
 */
package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BabyInfoReq extends BaseModel {
    @NotNull
    private String babyHead;
    @NotNull
    private String babyName;
    @NotNull
    private String babySex;
    @NotNull
    private String babybirth;
    @NotNull
    private String identity;

    // mask 中置位的参数取默认值
    public BabyInfoReq(String babyHead, String babyName, String babySex, String babybirth, String identity, int mask, DefaultConstructorMarker marker) {

        // Bits 1, 2, 4, 8 and 16 map in order to babyHead, babyName, babySex, babybirth and
        // identity. For example mask 6 blanks babyName and babySex and keeps the other three
        // arguments as passed, nulls included, so those three must be non-null.
        this((mask & 1) != 0 ? "" : babyHead,
                (mask & 2) != 0 ? "" : babyName,
                (mask & 4) != 0 ? "" : babySex,
                (mask & 8) != 0 ? "" : babybirth,
                (mask & 16) != 0 ? "" : identity);
    }

    @NotNull
    public final String getBabyHead() {
        return this.babyHead;
    }

    /**
     * Same null check as every setter here; an empty string is accepted.
     */
    public final void setBabyHead(@NotNull String babyHead) {
        Intrinsics.checkParameterIsNotNull(babyHead, "<set-?>");
        this.babyHead = babyHead;
    }

    @NotNull
    public final String getBabyName() {
        return this.babyName;
    }

    public final void setBabyName(@NotNull String babyName) {
        Intrinsics.checkParameterIsNotNull(babyName, "<set-?>");
        this.babyName = babyName;
    }

    @NotNull
    public final String getBabySex() {
        return this.babySex;
    }

    public final void setBabySex(@NotNull String babySex) {
        Intrinsics.checkParameterIsNotNull(babySex, "<set-?>");
        this.babySex = babySex;
    }

    @NotNull
    public final String getBabybirth() {
        return this.babybirth;
    }

    public final void setBabybirth(@NotNull String babybirth) {
        Intrinsics.checkParameterIsNotNull(babybirth, "<set-?>");
        this.babybirth = babybirth;
    }

    @NotNull
    public final String getIdentity() {
        return this.identity;
    }

    public final void setIdentity(@NotNull String identity) {
        Intrinsics.checkParameterIsNotNull(identity, "<set-?>");
        this.identity = identity;
    }

    public BabyInfoReq(@NotNull String babyHead, @NotNull String babyName, @NotNull String babySex,
                       @NotNull String babybirth, @NotNull String identity) {
        super();

        // All five are checked before any assignment, so one null argument fails the whole
        // construction.
        Intrinsics.checkParameterIsNotNull(babyHead, "babyHead");
        Intrinsics.checkParameterIsNotNull(babyName, "babyName");
        Intrinsics.checkParameterIsNotNull(babySex, "babySex");
        Intrinsics.checkParameterIsNotNull(babybirth, "babybirth");
        Intrinsics.checkParameterIsNotNull(identity, "identity");

        this.babyHead = babyHead;
        this.babyName = babyName;
        this.babySex = babySex;
        this.babybirth = babybirth;
        this.identity = identity;
    }


    public BabyInfoReq() {

        // Mask 31 sets all five bits, so every field starts as "" and the null arguments are never
        // used.
        this(null, null, null, null, null, 31, null);

    }
}
