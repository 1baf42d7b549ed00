/*
 * Carries an AddrInfo that receivers read through getAddrInfo. The no-argument constructor sets
 * bit 0 of the mask, so the marker constructor substitutes a freshly built AddrInfo, and
 * getAddrInfo never returns null for events made that way.
 */
package com.ralbelio.duugeandroid.event;

import com.ralbelio.duugeandroid.model.AddrInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public class AddressUpdatedEvent {
    private AddrInfo addrInfo;

    public final AddrInfo getAddrInfo() {
        return this.addrInfo;
    }

    public AddressUpdatedEvent(AddrInfo addrInfo) {
        this.addrInfo = addrInfo;
    }

    public AddressUpdatedEvent() {
        this(null, 1, null);
    }

    public AddressUpdatedEvent(AddrInfo addrInfo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new AddrInfo(null, null, null, null, null, null, null, null, 0, 511, null) : addrInfo);
    }
}
