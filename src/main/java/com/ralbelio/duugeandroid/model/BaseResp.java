/*
 * Base of the response models: a result code and a non-null message. isSuccess compares result
 * against the static SUCCESS value, and ResultCheckTransformer relies on that check.
 */
package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseResp extends BaseModel {
    private int result;
    @NotNull
    private String msg;
    public static int SUCCESS = 0;
    @NotNull
    public static final Companion Companion = new Companion(null);


    public final int getResult() {
        return this.result;
    }

    public final void setResult(int result) {
        this.result = result;
    }

    @NotNull
    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(@NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "<set-?>");
        this.msg = msg;
    }

    /**
     * Reads SUCCESS at call time, so the check follows whatever value that static field holds.
     */
    public final boolean isSuccess() {
        return this.result == SUCCESS;
    }

    /**
     *
     * @param msg  错误原因
     */
    public BaseResp(int result, @NotNull String msg) {
        super();
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        this.result = result;
        this.msg = msg;
    }

    // mask 中置位的参数取默认值
    public BaseResp(int result, String msg, int mask, DefaultConstructorMarker marker) {
        // Bit 1 makes result -1 and bit 2 makes msg "". The no-argument constructor and the
        // subclasses pass mask 3, so they start with result -1, which isSuccess reports as failure
        // while SUCCESS is 0.
        this((mask & 1) != 0 ? -1 : result, (mask & 2) != 0 ? "" : msg);
    }

    public BaseResp() {
        this(0, null, 3, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
