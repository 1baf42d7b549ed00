/*
 * Wraps a MyProductions payload in a BaseResp response and keeps it non-null through the
 * constructor and setter checks.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyProductionsResp extends BaseResp {
   private MyProductions data;

   public MyProductionsResp() {
      // Mask 1 defaults data to a MyProductions built with mask 31, which in turn holds a default
      // MindMap. The no-argument form therefore yields a fully populated empty payload.
      this(null, 1, null);
   }

   public final MyProductions getData() {
      return this.data;
   }

   public final void setData(MyProductions data) {
      Intrinsics.checkParameterIsNotNull(data, "<set-?>");
      this.data = data;
   }

   public MyProductionsResp(MyProductions data) {
      super(0, null, 3, null);
      Intrinsics.checkParameterIsNotNull(data, "data");
      this.data = data;
   }

   // Replaces the argument with its default value when bit 1 of the mask is set.
   public MyProductionsResp(MyProductions data, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? new MyProductions(null, null, 0, 0, null, 31, null) : data);
   }
}
