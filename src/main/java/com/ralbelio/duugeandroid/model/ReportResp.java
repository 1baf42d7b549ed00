/*
 * Wraps one Report as the data of a BaseResp. The no-argument constructor sets bit 1, so data
 * becomes a new report with every field at its default rather than null. setData rejects null,
 * while the one-argument constructor stores its argument unchecked.
 */
package com.ralbelio.duugeandroid.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReportResp
  extends BaseResp
{
  private Report data;
  
  public ReportResp()
  {
    this(null, 1, null);
  }
  
  // Bit 1 of defaults replaces data with an empty report.
  public ReportResp(Report data, int defaults, DefaultConstructorMarker marker)
  {
    this((defaults & 1) != 0 ? new Report(0, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, 0, null, 0, 0, null, 1048575, null) : data);
  }
  
  public ReportResp(Report data)
  {
    super(0, null, 3, null);
    this.data = data;
  }
  
  public final Report getData()
  {
    return data;
  }
  
  public final void setData(Report data)
  {
    Intrinsics.checkParameterIsNotNull(data, "<set-?>");
    this.data = data;
  }
}
