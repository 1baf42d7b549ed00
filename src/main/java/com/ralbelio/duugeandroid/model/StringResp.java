/*
 * Wraps a single String as the data of a BaseResp. The no-argument constructor sets bit 1, so data
 * starts as an empty string rather than null. setData rejects null, while the one-argument
 * constructor does not check.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StringResp
  extends BaseResp
{
  private String data;
  
  public StringResp()
  {
    this(null, 1, null);
  }
  
  // Bit 1 of defaults replaces data with an empty string.
  public StringResp(String data, int defaults, DefaultConstructorMarker marker)
  {
    this((defaults & 1) != 0 ? "" : data);
  }
  
  public StringResp(String data)
  {
    super(0, null, 3, null);
    this.data = data;
  }
  
  public final String getData()
  {
    return data;
  }
  
  public final void setData(String data)
  {
    Intrinsics.checkParameterIsNotNull(data, "<set-?>");
    this.data = data;
  }
}
