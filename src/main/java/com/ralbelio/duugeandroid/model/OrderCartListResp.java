package com.ralbelio.duugeandroid.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.a.a.a;
import kotlin.a.a.b;

public final class OrderCartListResp extends BaseResp {
   private List<OrderItem> data;

   public OrderCartListResp() {
      this((List)null, 1, (a)null);
   }

   public final List<OrderItem> getData() {
      return this.data;
   }

   public final void setData(List<OrderItem> data) {
      b.b(data, "<set-?>");
      this.data = data;
   }

   public OrderCartListResp(List<OrderItem> data) {
      b.b(data, "data");
      super(0, (String)null, 3, (a)null);
      this.data = data;
   }

   // Replaces the argument with its default value when bit 1 of the mask is set.
   public OrderCartListResp(List data, int mask, a marker) {
      if ((mask & 1) != 0) {
         List emptyData = (List)(new ArrayList());
         data = emptyData;
      }

      this(data);
   }
}
