package com.ralbelio.duugeandroid.model;

import kotlin.a.a.a;
import kotlin.a.a.b;

public final class ObjResp extends BaseResp {
   private Object data;

   public ObjResp() {
      this((Object)null, 1, (a)null);
   }

   public final Object getData() {
      return this.data;
   }

   public final void setData(Object data) {
      b.b(data, "<set-?>");
      this.data = data;
   }

   public ObjResp(Object data) {
      b.b(data, "data");
      super(0, (String)null, 3, (a)null);
      this.data = data;
   }

   // Replaces the argument with its default value when bit 1 of the mask is set.
   public ObjResp(Object data, int mask, a marker) {
      if ((mask & 1) != 0) {
         data = new Object();
      }

      this(data);
   }
}
