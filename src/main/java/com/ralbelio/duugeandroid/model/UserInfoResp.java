/*
 * Wraps one UserInfo as a BaseResp payload. When none is given, it makes an empty UserInfo, so
 * every construction path and the setter leave data non-null.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoResp extends BaseResp {
    private UserInfo data;

    public UserInfoResp(UserInfo userInfo) {
        super(0, null, 3, null);
        // The null check reports the argument under the name "data", the field's name, not the
        // parameter's.
        Intrinsics.checkParameterIsNotNull(userInfo, "data");
        this.data = userInfo;
    }

    // Uses a default UserInfo when bit 1 of mask is set.
    public UserInfoResp(UserInfo userInfo, int mask, DefaultConstructorMarker marker) {
        // Each defaulted instance gets its own newly built UserInfo, so no two share one.
        this((mask & 1) != 0 ? new UserInfo() : userInfo);
    }

    public final UserInfo getData() {
        return this.data;
    }

    public final void setData(UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull(userInfo, "<set-?>");
        this.data = userInfo;
    }

    public UserInfoResp() {
        this(null, 1, null);
    }
}
