/*
 * Holds one mind map record as plain mutable state, with a getter and setter per field, on top of
 * BaseModel. Every String field stays non-null. The full constructor and each String setter reject
 * null through Intrinsics.checkParameterIsNotNull. The no-argument and mask constructors fill
 * skipped Strings with empty strings and numbers with zero. Whether a map counts as expert is
 * worked out on each call by comparing beProfessional with the static TYPE_EXPERT code.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MindMap extends BaseModel {
   /**
    * Not final and never assigned in the shown code, so it holds the int default 0.
    */
   public static int TYPE_USER;
   /**
    * The one shared Companion instance, created when MindMap is initialised.
    */
   public static final MindMap.Companion Companion = new MindMap.Companion(null);
   /**
    * Mutable and static, so assigning a new value changes what isExpert() returns for every
    * MindMap at once.
    */
   public static int TYPE_EXPERT = 1;
   private String id;
   private String uid;
   private String name;
   private String img;
   private String userName;
   private int beProfessional;
   private long createTimeDT;
   private long created;
   private String createTime;
   private boolean isExpert;

   public MindMap() {
      // Mask 511 sets all nine low bits (1+2+4+...+256). The mask constructor therefore replaces
      // every argument: the Strings become empty, beProfessional becomes 0 and both longs become
      // 0L.
      this(null, null, null, null, null, 0, 0L, 0L, null, 511, null);
   }

   public final String getId() {
      return this.id;
   }

   public final void setId(String id) {
      // Intrinsics throws on a null argument before the assignment runs, so id keeps its old value
      // when the check fails. The other String setters behave the same way.
      Intrinsics.checkParameterIsNotNull(id, "<set-?>");
      this.id = id;
   }

   public final String getUid() {
      return this.uid;
   }

   public final void setUid(String uid) {
      Intrinsics.checkParameterIsNotNull(uid, "<set-?>");
      this.uid = uid;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      Intrinsics.checkParameterIsNotNull(name, "<set-?>");
      this.name = name;
   }

   public final String getImg() {
      return this.img;
   }

   public final void setImg(String img) {
      Intrinsics.checkParameterIsNotNull(img, "<set-?>");
      this.img = img;
   }

   public final String getUserName() {
      return this.userName;
   }

   public final void setUserName(String userName) {
      Intrinsics.checkParameterIsNotNull(userName, "<set-?>");
      this.userName = userName;
   }

   public final int getBeProfessional() {
      return this.beProfessional;
   }

   public final void setBeProfessional(int beProfessional) {
      this.beProfessional = beProfessional;
   }

   public final long getCreateTimeDT() {
      return this.createTimeDT;
   }

   public final void setCreateTimeDT(long createTimeDT) {
      this.createTimeDT = createTimeDT;
   }

   public final long getCreated() {
      return this.created;
   }

   public final void setCreated(long created) {
      this.created = created;
   }

   public final String getCreateTime() {
      return this.createTime;
   }

   public final void setCreateTime(String createTime) {
      Intrinsics.checkParameterIsNotNull(createTime, "<set-?>");
      this.createTime = createTime;
   }

   /**
    * Checks all six String arguments before assigning any field, so a null throws with that
    * parameter's name. The three numeric arguments are stored as given.
    */
   public MindMap(String id, String uid, String name, String img, String userName, int beProfessional, long createTimeDT, long created, String createTime) {
      super();
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(uid, "uid");
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(img, "img");
      Intrinsics.checkParameterIsNotNull(userName, "userName");
      Intrinsics.checkParameterIsNotNull(createTime, "createTime");
      this.id = id;
      this.uid = uid;
      this.name = name;
      this.img = img;
      this.userName = userName;
      this.beProfessional = beProfessional;
      this.createTimeDT = createTimeDT;
      this.created = created;
      this.createTime = createTime;
   }

   public final void setExpert(boolean isExpert) {
      this.isExpert = isExpert;
   }

   public final boolean isExpert() {
      // With TYPE_EXPERT at 1, a beProfessional of 1 gives true, and 0 or any other value gives
      // false. The value passed to setExpert is not consulted here.
      return this.beProfessional == TYPE_EXPERT;
   }

   // Replaces every argument whose bit is set in the mask with its default value.
   public MindMap(String id, String uid, String name, String img, String userName, int beProfessional, long createTimeDT, long created, String createTime, int mask, DefaultConstructorMarker marker) {
      // Example: mask 5 (bits 1 and 4) replaces id and name with empty strings and keeps the other
      // seven arguments as given. The marker argument is never read.
      this((mask & 1) != 0 ? "" : id,
              (mask & 2) != 0 ? "" : uid,
              (mask & 4) != 0 ? "" : name,
              (mask & 8) != 0 ? "" : img,
              (mask & 16) != 0 ? "" : userName,
              (mask & 32) != 0 ? 0 : beProfessional,
              (mask & 64) != 0 ? 0L : createTimeDT,
              (mask & 128) != 0 ? 0L : created,
              (mask & 256) != 0 ? "" : createTime);
   }

   /**
    * Has no state or methods. MindMap builds its one instance through the marker overload, which
    * only delegates to the private constructor.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
