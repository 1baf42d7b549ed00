package com.ralbelio.duugeandroid.model;

import kotlin.a.a.a;
import kotlin.a.a.b;

public final class MindMap extends BaseModel {
   public static int TYPE_USER;
   public static final MindMap.Companion Companion = new MindMap.Companion((a)null);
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
      this((String)null, (String)null, (String)null, (String)null, (String)null, 0, 0L, 0L, (String)null, 511, (a)null);
   }

   public final String getId() {
      return this.id;
   }

   public final void setId(String id) {
      b.b(id, "<set-?>");
      this.id = id;
   }

   public final String getUid() {
      return this.uid;
   }

   public final void setUid(String uid) {
      b.b(uid, "<set-?>");
      this.uid = uid;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      b.b(name, "<set-?>");
      this.name = name;
   }

   public final String getImg() {
      return this.img;
   }

   public final void setImg(String img) {
      b.b(img, "<set-?>");
      this.img = img;
   }

   public final String getUserName() {
      return this.userName;
   }

   public final void setUserName(String userName) {
      b.b(userName, "<set-?>");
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
      b.b(createTime, "<set-?>");
      this.createTime = createTime;
   }

   public MindMap(String id, String uid, String name, String img, String userName, int beProfessional, long createTimeDT, long created, String createTime) {
      b.b(id, "id");
      b.b(uid, "uid");
      b.b(name, "name");
      b.b(img, "img");
      b.b(userName, "userName");
      b.b(createTime, "createTime");
      super();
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
      return this.beProfessional == TYPE_EXPERT;
   }

   // Replaces every argument whose bit is set in the mask with its default value.
   public MindMap(String id, String uid, String name, String img, String userName, int beProfessional, long createTimeDT, long created, String createTime, int mask, a marker) {
      if ((mask & 1) != 0) {
         id = "";
      }

      if ((mask & 2) != 0) {
         uid = "";
      }

      if ((mask & 4) != 0) {
         name = "";
      }

      if ((mask & 8) != 0) {
         img = "";
      }

      if ((mask & 16) != 0) {
         userName = "";
      }

      if ((mask & 32) != 0) {
         beProfessional = 0;
      }

      if ((mask & 64) != 0) {
         createTimeDT = 0L;
      }

      if ((mask & 128) != 0) {
         created = 0L;
      }

      if ((mask & 256) != 0) {
         createTime = "";
      }

      this(id, uid, name, img, userName, beProfessional, createTimeDT, created, createTime);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(a marker) {
         this();
      }
   }
}
