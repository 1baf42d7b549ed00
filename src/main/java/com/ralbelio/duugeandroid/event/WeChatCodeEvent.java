/*
 * Carries a code string read through getCode. The no-argument constructor sets bit 0 of the mask,
 * so the marker constructor replaces the null argument with an empty string, and getCode never
 * returns null on that path.
 */
package com.ralbelio.duugeandroid.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public class WeChatCodeEvent {
    private String code;

    public final String getCode() {
        return this.code;
    }

    public WeChatCodeEvent(String code) {
        this.code = code;
    }

    public WeChatCodeEvent() {
        this(null, 1, null);
    }

    public WeChatCodeEvent(String code, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : code);
    }
}
