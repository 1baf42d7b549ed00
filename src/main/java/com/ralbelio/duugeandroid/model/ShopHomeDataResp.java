/*
 * Wraps one ShopHomeData as the data of a BaseResp. The no-argument constructor sets bit 1, so
 * data becomes a new ShopHomeData with all four fields at their defaults rather than null. setData
 * rejects null, while the one-argument constructor stores its argument unchecked.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShopHomeDataResp
  extends BaseResp
{
  private ShopHomeData data;
  
  public ShopHomeDataResp()
  {
    this(null, 1, null);
  }
  
  // Bit 1 of defaults replaces data with empty shop home data.
  public ShopHomeDataResp(ShopHomeData data, int defaults, DefaultConstructorMarker marker)
  {
    this((defaults & 1) != 0 ? new ShopHomeData(0, null, 0, null, 15, null) : data);
  }
  
  public ShopHomeDataResp(ShopHomeData data)
  {
    super(0, null, 3, null);
    this.data = data;
  }
  
  public final ShopHomeData getData()
  {
    return data;
  }
  
  public final void setData(ShopHomeData data)
  {
    Intrinsics.checkParameterIsNotNull(data, "<set-?>");
    this.data = data;
  }
}
