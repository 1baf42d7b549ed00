package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.a.a.a;
import kotlin.a.a.b;

public final class MyProductions extends BaseModel {
   private List<MindMap> mms;
   private MindMap professional;
   private int previousNum;
   private int nextNum;
   private String title;

   public MyProductions() {
      this((List)null, (MindMap)null, 0, 0, (String)null, 31, (a)null);
   }

   public final List<MindMap> getMms() {
      return this.mms;
   }

   public final void setMms(List<MindMap> mms) {
      b.b(mms, "<set-?>");
      this.mms = mms;
   }

   public final MindMap getProfessional() {
      return this.professional;
   }

   public final void setProfessional(MindMap professional) {
      b.b(professional, "<set-?>");
      this.professional = professional;
   }

   public final int getPreviousNum() {
      return this.previousNum;
   }

   public final void setPreviousNum(int previousNum) {
      this.previousNum = previousNum;
   }

   public final int getNextNum() {
      return this.nextNum;
   }

   public final void setNextNum(int nextNum) {
      this.nextNum = nextNum;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(String title) {
      b.b(title, "<set-?>");
      this.title = title;
   }

   public MyProductions(List<MindMap> mms, MindMap professional, int previousNum, int nextNum, String title) {
      b.b(mms, "mms");
      b.b(professional, "professional");
      b.b(title, "title");
      super();
      this.mms = mms;
      this.professional = professional;
      this.previousNum = previousNum;
      this.nextNum = nextNum;
      this.title = title;
   }

   // Replaces every argument whose bit is set in the mask with its default value.
   public MyProductions(List mms, MindMap professional, int previousNum, int nextNum, String title, int mask, a marker) {
      if ((mask & 1) != 0) {
         mms = (List)Collections.emptyList();
      }

      if ((mask & 2) != 0) {
         MindMap defaultProfessional = new MindMap((String)null, (String)null, (String)null, (String)null, (String)null, 0, 0L, 0L, (String)null, 511, (a)null);
         professional = defaultProfessional;
      }

      if ((mask & 4) != 0) {
         previousNum = 0;
      }

      if ((mask & 8) != 0) {
         nextNum = 0;
      }

      if ((mask & 16) != 0) {
         title = "";
      }

      this(mms, professional, previousNum, nextNum, title);
   }
}
