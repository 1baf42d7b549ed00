/*
 * Wraps a list of String as the data of a BaseResp. The no-argument default is
 * Collections.emptyList(), which throws UnsupportedOperationException on add. The list from
 * getData therefore stays read-only until setData, which rejects null, installs another.
 */
package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartupAnimResp
  extends BaseResp
{
  private List<String> data;
  
  public StartupAnimResp()
  {
    this(null, 1, null);
  }
  
  // Bit 1 of defaults replaces data with an empty list.
  public StartupAnimResp(List data, int defaults, DefaultConstructorMarker marker)
  {
    this((defaults & 1) != 0 ? Collections.emptyList() : data);
  }
  
  public StartupAnimResp(List<String> data)
  {
    super(0, null, 3, null);
    this.data = data;
  }
  
  public final List<String> getData()
  {
    return data;
  }
  
  public final void setData(List<String> data)
  {
    Intrinsics.checkParameterIsNotNull(data, "<set-?>");
    this.data = data;
  }
}
