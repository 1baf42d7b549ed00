/*
 * Holds one family member record: ids, names, a head string, an identity string and two int
 * fields, each with a getter and setter. The nine-argument constructor stores its values as given,
 * so nulls stay null. The no-argument constructor routes through the mask constructor, so every
 * string starts empty and both ints start at 0.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FamilyMember extends BaseModel {
    private int beMain;
    private String head;
    private String id;
    private String identity;
    private String mainUID;
    private String nickname;
    private int sex;
    private String uid;
    private String uname;

    public final int getBeMain() {
        return this.beMain;
    }

    public final void setBeMain(int beMain) {
        this.beMain = beMain;
    }

    public final String getHead() {
        return this.head;
    }

    public final void setHead(String head) {
        this.head = head;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getIdentity() {
        return this.identity;
    }

    public final void setIdentity(String identity) {
        this.identity = identity;
    }

    public final String getMainUID() {
        return this.mainUID;
    }

    public final void setMainUID(String mainUID) {
        this.mainUID = mainUID;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final int getSex() {
        return this.sex;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final String getUname() {
        return this.uname;
    }

    public final void setUname(String uname) {
        this.uname = uname;
    }

    /**
     * No null checks are made here. Callers that need non-null strings should use the no-argument
     * constructor or the mask constructor.
     */
    public FamilyMember(int beMain, String head, String id, String identity, String mainUID,
                        String nickname, int sex, String uid, String uname) {
        super();
        this.beMain = beMain;
        this.head = head;
        this.id = id;
        this.identity = identity;
        this.mainUID = mainUID;
        this.nickname = nickname;
        this.sex = sex;
        this.uid = uid;
        this.uname = uname;
    }

    public FamilyMember() {
        // 511 is 2^9 - 1, which sets all nine bits from 1 (beMain) to 256 (uname). Every argument
        // listed here is therefore replaced: the nulls become empty strings and the zeros stay
        // zero.
        this(0, null, null, null, null, null,
                0, null, null, 511, null);
    }

    // Each bit set in mask replaces the matching argument with its default value
    public FamilyMember(int beMain, String head, String id, String identity, String mainUID,
                        String nickname, int sex, String uid, String uname, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order, so parameter n uses bit 2^(n-1). For example, mask 32 + 64
        // = 96 defaults only nickname and sex and keeps the other seven arguments as passed.
        this((mask & 1) != 0 ? 0 : beMain,
                (mask & 2) != 0 ? "" : head,
                (mask & 4) != 0 ? "" : id,
                (mask & 8) != 0 ? "" : identity,
                (mask & 16) != 0 ? "" : mainUID,
                (mask & 32) != 0 ? "" : nickname,
                (mask & 64) != 0 ? 0 : sex,
                (mask & 128) != 0 ? "" : uid,
                (mask & 256) != 0 ? "" : uname);
    }
}
