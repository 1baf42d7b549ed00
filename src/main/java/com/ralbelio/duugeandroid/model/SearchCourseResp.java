/*
 * Carries a list of Courses as the data of a BasePagingResp. The no-argument default is
 * Collections.emptyList(), which throws UnsupportedOperationException on add. setData, which
 * rejects null, must install another list before items can be added.
 */
package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchCourseResp
  extends BasePagingResp
{
  private List<? extends Courses> data;
  
  public SearchCourseResp()
  {
    this(null, 1, null);
  }
  
  // Bit 1 of defaults replaces data with an empty list.
  public SearchCourseResp(List data, int defaults, DefaultConstructorMarker marker)
  {
    this((defaults & 1) != 0 ? Collections.emptyList() : data);
  }
  
  public SearchCourseResp(List<? extends Courses> data)
  {
    super(0, 0, 0, 0, 0, 31, null);
    this.data = data;
  }
  
  public final List<Courses> getData()
  {
    // The unchecked cast returns the stored list itself, not a copy.
    return (List)data;
  }
  
  public final void setData(List<? extends Courses> data)
  {
    Intrinsics.checkParameterIsNotNull(data, "<set-?>");
    this.data = data;
  }
}
