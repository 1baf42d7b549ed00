package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TokenUserInfo extends BaseModel {
    private String token;

    private int newFlag;

    private UserInfo mb;

    // Uses the default for each argument whose bit is set in i.
    public TokenUserInfo(String token, int newFlag, UserInfo mb, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "" : token, (i & 2) != 0 ? 0 : newFlag, (i & 4) != 0 ? new UserInfo() : mb);
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.token = str;
    }

    public final int getNewFlag() {
        return this.newFlag;
    }

    public final void setNewFlag(int i) {
        this.newFlag = i;
    }

    public final UserInfo getMb() {
        return this.mb;
    }

    public final void setMb(UserInfo mb) {
        Intrinsics.checkParameterIsNotNull(mb, "<set-?>");
        this.mb = mb;
    }

    public TokenUserInfo(String str, int i, UserInfo mb) {
        super();
        Intrinsics.checkParameterIsNotNull(str, "token");
        Intrinsics.checkParameterIsNotNull(mb, "mb");
        this.token = str;
        this.newFlag = i;
        this.mb = mb;
    }

    public final void setNewUser(boolean z) {
        this.isNewUser = z;
        this.newFlag = z ? 1 : 0;
    }

    private boolean isNewUser;

    public final boolean isNewUser() {
        return this.newFlag == 1;
    }

    public TokenUserInfo() {
        this(null, 0, null, 7, null);
    }
}
