package com.ralbelio.duugeandroid.model;

import org.jetbrains.annotations.NotNull;

import kotlin.a.a.a;
import kotlin.a.a.b;

public class BaseResp extends BaseModel {
    private int result;
    @NotNull
    private String msg;
    public static int SUCCESS = 0;
    @NotNull
    public static final Companion Companion = new Companion((a)null);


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
        b.b(msg, "<set-?>");
        this.msg = msg;
    }

    public final boolean isSuccess() {
        return this.result == 0;
    }

    /**
     *
     * @param msg  错误原因
     */
    public BaseResp(int result, @NotNull String msg) {
        b.b(msg, "msg");
        super();
        this.result = result;
        this.msg = msg;
    }

    // mask 中置位的参数取默认值
    public BaseResp(int result, String msg, int mask, a marker) {
        int value;
        if ((mask & 1) != 0) {
            value = -1;
        } else {
            value = result;
        }

        String errmsg;
        if ((mask & 2) != 0) {
            errmsg = "";
        } else {
            errmsg = msg;
        }

        this(value, errmsg);
    }

    public BaseResp() {
        this(0, (String) null, 3, (a)null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(a marker) {
            this();
        }
    }
}
