/*
 * Wraps a list of OrderItem entries in a BaseResp response and keeps the list non-null through the
 * constructor and setter checks.
 */
package com.ralbelio.duugeandroid.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderCartListResp extends BaseResp {
   private List<OrderItem> data;

   public OrderCartListResp() {
      this(null, 1, null);
   }

   public final List<OrderItem> getData() {
      return this.data;
   }

   public final void setData(List<OrderItem> data) {
      Intrinsics.checkParameterIsNotNull(data, "<set-?>");
      this.data = data;
   }

   public OrderCartListResp(List<OrderItem> data) {
      super(0, null, 3, null);
      Intrinsics.checkParameterIsNotNull(data, "data");
      this.data = data;
   }

   // Replaces the argument with its default value when bit 1 of the mask is set.
   public OrderCartListResp(List data, int mask, DefaultConstructorMarker marker) {
      // Defaults to a fresh mutable ArrayList rather than a shared empty list, so each default
      // instance can be added to without affecting the others.
      this((mask & 1) != 0 ? new ArrayList() : data);
   }
}
