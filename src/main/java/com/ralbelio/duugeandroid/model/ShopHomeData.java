/*
 * Holds two ints and two lists, one of KVObj pairs of String and Integer and one of Type. Both
 * lists default to Collections.emptyList(), which throws UnsupportedOperationException on add, so
 * a defaulted object's lists are read-only until a setter replaces them. The full constructor
 * stores its values unchecked, while the list setters reject null.
 */
package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShopHomeData
  extends BaseModel
{
  private int ageYearSelect;
  private List<KVObj<String, Integer>> agemap;
  private int cartItemNum;
  private List<Type> types;
  
  public ShopHomeData()
  {
    this(0, null, 0, null, 15, null);
  }
  
  // Each set bit in defaults replaces the matching argument with its default value.
  public ShopHomeData(int ageYearSelect, List agemap, int cartItemNum, List types, int defaults, DefaultConstructorMarker marker)
  {
    // The 15 from the no-argument constructor sets all four bits. Bit 1 is ageYearSelect, 2
    // agemap, 4 cartItemNum and 8 types. For example, defaults = 6 replaces agemap with an empty
    // list and cartItemNum with 0 and keeps the other two arguments.
    this((defaults & 1) != 0 ? 0 : ageYearSelect, (defaults & 2) != 0 ? Collections.emptyList() : agemap,
        (defaults & 4) != 0 ? 0 : cartItemNum, (defaults & 8) != 0 ? Collections.emptyList() : types);
  }
  
  public ShopHomeData(int ageYearSelect, List<KVObj<String, Integer>> agemap, int cartItemNum, List<Type> types)
  {
    this.ageYearSelect = ageYearSelect;
    this.agemap = agemap;
    this.cartItemNum = cartItemNum;
    this.types = types;
  }
  
  public final int getAgeYearSelect()
  {
    return ageYearSelect;
  }
  
  public final List<KVObj<String, Integer>> getAgemap()
  {
    return agemap;
  }
  
  public final int getCartItemNum()
  {
    return cartItemNum;
  }
  
  public final List<Type> getTypes()
  {
    return types;
  }
  
  public final void setAgeYearSelect(int ageYearSelect)
  {
    this.ageYearSelect = ageYearSelect;
  }
  
  public final void setAgemap(List<KVObj<String, Integer>> agemap)
  {
    Intrinsics.checkParameterIsNotNull(agemap, "<set-?>");
    this.agemap = agemap;
  }
  
  public final void setCartItemNum(int cartItemNum)
  {
    this.cartItemNum = cartItemNum;
  }
  
  public final void setTypes(List<Type> types)
  {
    Intrinsics.checkParameterIsNotNull(types, "<set-?>");
    this.types = types;
  }
}
