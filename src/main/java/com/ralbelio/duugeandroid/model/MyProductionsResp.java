package com.ralbelio.duugeandroid.model;

import java.util.List;

import kotlin.a.a.a;
import kotlin.a.a.b;

public final class MyProductionsResp extends BaseResp {
   private MyProductions data;

   public MyProductionsResp() {
      this((MyProductions)null, 1, (a)null);
   }

   public final MyProductions getData() {
      return this.data;
   }

   public final void setData(MyProductions data) {
      b.b(data, "<set-?>");
      this.data = data;
   }

   public MyProductionsResp(MyProductions data) {
      b.b(data, "data");
      super(0, (String)null, 3, (a)null);
      this.data = data;
   }

   // Replaces the argument with its default value when bit 1 of the mask is set.
   public MyProductionsResp(MyProductions data, int mask, a marker) {
      if ((mask & 1) != 0) {
         MyProductions defaultData = new MyProductions((List)null, (MindMap)null, 0, 0, (String)null, 31, (a)null);
         data = defaultData;
      }

      this(data);
   }
}
