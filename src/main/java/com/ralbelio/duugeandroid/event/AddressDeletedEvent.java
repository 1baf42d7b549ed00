/*
 * Wraps an AddrInfo. The no-argument constructor passes mask 1 to the marker constructor, which
 * then replaces the null argument with a newly built AddrInfo, so addrInfo is never null on that
 * path.
 */
package com.ralbelio.duugeandroid.event;

import com.ralbelio.duugeandroid.model.AddrInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public class AddressDeletedEvent {
    private AddrInfo addrInfo;

    public AddressDeletedEvent(AddrInfo addrInfo) {
        this.addrInfo = addrInfo;
    }

    public AddressDeletedEvent() {
        this(null, 1, null);
    }

    public AddressDeletedEvent(AddrInfo addrInfo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new AddrInfo(null, null, null, null, null, null, null, null, 0, 511, null) : addrInfo);
    }
}
