/*
 * Wraps one ShopTypeData as the data of a BaseResp. The no-argument constructor sets bit 1, so
 * data becomes a new ShopTypeData with its int at 0 and three empty lists rather than null.
 * setData rejects null, while the one-argument constructor stores its argument unchecked.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShopTypeDataResp
  extends BaseResp
{
  private ShopTypeData data;
  
  public ShopTypeDataResp()
  {
    this(null, 1, null);
  }
  
  // Bit 1 of defaults replaces data with empty shop type data.
  public ShopTypeDataResp(ShopTypeData data, int defaults, DefaultConstructorMarker marker)
  {
    this((defaults & 1) != 0 ? new ShopTypeData(0, null, null, null, 15, null) : data);
  }
  
  public ShopTypeDataResp(ShopTypeData data)
  {
    super(0, null, 3, null);
    this.data = data;
  }
  
  public final ShopTypeData getData()
  {
    return data;
  }
  
  public final void setData(ShopTypeData data)
  {
    Intrinsics.checkParameterIsNotNull(data, "<set-?>");
    this.data = data;
  }
}
