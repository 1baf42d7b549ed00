/*
 * Groups a page of mind maps with one professional MindMap, two int counters and a title, as
 * mutable non-null fields on top of BaseModel. The mask constructor supplies the defaults: an
 * immutable empty list, a fresh all-default MindMap, zeros and an empty title.
 */
package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyProductions extends BaseModel {
   /**
    * The default Collections.emptyList() throws UnsupportedOperationException on add or remove.
    * setMms stores whatever list it is given, by reference.
    */
   private List<MindMap> mms;
   private MindMap professional;
   private int previousNum;
   private int nextNum;
   private String title;

   public MyProductions() {
      // Mask 31 sets all five low bits, so every field takes its default. professional becomes a
      // new MindMap built with mask 511, which is itself all defaults.
      this(null, null, 0, 0, null, 31, null);
   }

   public final List<MindMap> getMms() {
      return this.mms;
   }

   public final void setMms(List<MindMap> mms) {
      Intrinsics.checkParameterIsNotNull(mms, "<set-?>");
      this.mms = mms;
   }

   public final MindMap getProfessional() {
      return this.professional;
   }

   public final void setProfessional(MindMap professional) {
      Intrinsics.checkParameterIsNotNull(professional, "<set-?>");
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
      Intrinsics.checkParameterIsNotNull(title, "<set-?>");
      this.title = title;
   }

   /**
    * Rejects a null list, professional or title before storing anything. The two counters are
    * stored unchecked.
    */
   public MyProductions(List<MindMap> mms, MindMap professional, int previousNum, int nextNum, String title) {
      super();
      Intrinsics.checkParameterIsNotNull(mms, "mms");
      Intrinsics.checkParameterIsNotNull(professional, "professional");
      Intrinsics.checkParameterIsNotNull(title, "title");
      this.mms = mms;
      this.professional = professional;
      this.previousNum = previousNum;
      this.nextNum = nextNum;
      this.title = title;
   }

   // Replaces every argument whose bit is set in the mask with its default value.
   public MyProductions(List mms, MindMap professional, int previousNum, int nextNum, String title, int mask, DefaultConstructorMarker marker) {
      // Example: mask 2 replaces only professional. Each call with that bit builds its own
      // MindMap, so default instances never share one.
      this((mask & 1) != 0 ? Collections.emptyList() : mms,
              (mask & 2) != 0 ? new MindMap(null, null, null, null, null, 0, 0L, 0L, null, 511, null) : professional,
              (mask & 4) != 0 ? 0 : previousNum,
              (mask & 8) != 0 ? 0 : nextNum,
              (mask & 16) != 0 ? "" : title);
   }
}
