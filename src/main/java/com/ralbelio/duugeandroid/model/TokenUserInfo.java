/*
 * Carries a token, an integer new-user flag and a UserInfo as one model. The new-user state is
 * always read back from newFlag, not from the boolean field. setNewUser is the one place that
 * writes both the boolean and newFlag together.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TokenUserInfo extends BaseModel {
    private String token;

    private int newFlag;

    private UserInfo mb;

    // Uses the default for each argument whose bit is set in mask.
    public TokenUserInfo(String token, int newFlag, UserInfo mb, int mask, DefaultConstructorMarker marker) {
        // Bit 4 builds a fresh UserInfo on each call, so two defaulted instances hold distinct
        // UserInfo objects.
        this((mask & 1) != 0 ? "" : token, (mask & 2) != 0 ? 0 : newFlag, (mask & 4) != 0 ? new UserInfo() : mb);
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        Intrinsics.checkParameterIsNotNull(token, "<set-?>");
        this.token = token;
    }

    public final int getNewFlag() {
        return this.newFlag;
    }

    public final void setNewFlag(int newFlag) {
        this.newFlag = newFlag;
    }

    public final UserInfo getMb() {
        return this.mb;
    }

    public final void setMb(UserInfo mb) {
        Intrinsics.checkParameterIsNotNull(mb, "<set-?>");
        this.mb = mb;
    }

    public TokenUserInfo(String token, int newFlag, UserInfo mb) {
        super();
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(mb, "mb");
        this.token = token;
        this.newFlag = newFlag;
        this.mb = mb;
    }

    /**
     * Maps true to 1 and false to 0 while storing the boolean, so isNewUser() agrees with the last
     * value passed here.
     */
    public final void setNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
        this.newFlag = isNewUser ? 1 : 0;
    }

    private boolean isNewUser;

    public final boolean isNewUser() {
        // Only a newFlag of exactly 1 counts as new, so after setNewFlag(2) this returns false.
        return this.newFlag == 1;
    }

    public TokenUserInfo() {
        // Mask 7 takes all three defaults: token "", newFlag 0 and a new UserInfo.
        this(null, 0, null, 7, null);
    }
}
