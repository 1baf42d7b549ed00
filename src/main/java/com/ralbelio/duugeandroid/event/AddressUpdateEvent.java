/*
 * Wraps an AddrInfo. When bit 0 of the mask is set, as the no-argument constructor does, the
 * marker constructor swaps the null argument for a freshly built AddrInfo.
 */
package com.ralbelio.duugeandroid.event;

import com.ralbelio.duugeandroid.model.AddrInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public class AddressUpdateEvent {
    private AddrInfo addrInfo;

    public AddressUpdateEvent(AddrInfo addrInfo) {
        this.addrInfo = addrInfo;
    }

    public AddressUpdateEvent() {
        this(null, 1, null);
    }

    public AddressUpdateEvent(AddrInfo addrInfo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new AddrInfo(null, null, null, null, null, null, null, null, 0, 511, null) : addrInfo);
    }
}
