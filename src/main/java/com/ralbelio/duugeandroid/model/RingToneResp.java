package com.ralbelio.duugeandroid.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.a.a.a;
import kotlin.a.a.b;

public final class RingToneResp
  extends BasePagingResp
{
  private List<SystemRing> data;
  
  public RingToneResp()
  {
    this(null, 1, null);
  }
  
  // Bit 1 of defaults replaces data with an empty list.
  public RingToneResp(List data, int defaults, a marker)
  {
    this((defaults & 1) != 0 ? (List) new ArrayList() : data);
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
    b.b(data, "<set-?>");
    this.data = data;
  }
}
