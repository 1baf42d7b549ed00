/*
 * Wraps an arbitrary non-null Object payload in a BaseResp response. The payload's type is not
 * checked.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ObjResp extends BaseResp {
   private Object data;

   public ObjResp() {
      this(null, 1, null);
   }

   public final Object getData() {
      return this.data;
   }

   public final void setData(Object data) {
      Intrinsics.checkParameterIsNotNull(data, "<set-?>");
      this.data = data;
   }

   public ObjResp(Object data) {
      super(0, null, 3, null);
      Intrinsics.checkParameterIsNotNull(data, "data");
      this.data = data;
   }

   // Replaces the argument with its default value when bit 1 of the mask is set.
   public ObjResp(Object data, int mask, DefaultConstructorMarker marker) {
      // The default is a new plain Object, so data is never null even without a payload. getData
      // returns Object, so callers must cast it.
      this((mask & 1) != 0 ? new Object() : data);
   }
}
