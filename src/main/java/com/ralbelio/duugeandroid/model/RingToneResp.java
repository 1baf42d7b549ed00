/*
 * Carries a list of SystemRing items as the data of a BasePagingResp. The no-argument default is a
 * new, mutable ArrayList, so items can be added directly to the list from getData. setData rejects
 * null, while the one-argument constructor stores its argument unchecked.
 */
package com.ralbelio.duugeandroid.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RingToneResp
  extends BasePagingResp
{
  private List<SystemRing> data;
  
  public RingToneResp()
  {
    this(null, 1, null);
  }
  
  // Bit 1 of defaults replaces data with an empty list.
  public RingToneResp(List data, int defaults, DefaultConstructorMarker marker)
  {
    this((defaults & 1) != 0 ? new ArrayList() : data);
  }
  
  public RingToneResp(List<SystemRing> data)
  {
    super(0, 0, 0, 0, 0, 31, null);
    this.data = data;
  }
  
  public final List<SystemRing> getData()
  {
    return data;
  }
  
  public final void setData(List<SystemRing> data)
  {
    Intrinsics.checkParameterIsNotNull(data, "<set-?>");
    this.data = data;
  }
}
