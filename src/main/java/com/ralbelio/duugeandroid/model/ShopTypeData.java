/*
 * Holds an int type and three lists: one of Banner items and two of Goods. Every list defaults to
 * Collections.emptyList(), which throws UnsupportedOperationException on add, so a defaulted
 * object's lists are read-only until a setter installs new ones. Constructor parameters put type
 * first, unlike the field order. The full constructor stores values unchecked, while the list
 * setters reject null.
 */
package com.ralbelio.duugeandroid.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShopTypeData
  extends BaseModel
{
  private List<Banner> banners;
  private List<? extends Goods> hots;
  private List<? extends Goods> news;
  private int type;
  
  public ShopTypeData()
  {
    this(0, null, null, null, 15, null);
  }
  
  // Each set bit in defaults replaces the matching argument with its default value.
  public ShopTypeData(int type, List banners, List hots, List news, int defaults, DefaultConstructorMarker marker)
  {
    // The 15 from the no-argument constructor sets all four bits. Bit 1 is type, 2 banners, 4 hots
    // and 8 news. For example, defaults = 9 resets type to 0 and news to an empty list and keeps
    // banners and hots.
    this((defaults & 1) != 0 ? 0 : type, (defaults & 2) != 0 ? Collections.emptyList() : banners,
        (defaults & 4) != 0 ? Collections.emptyList() : hots, (defaults & 8) != 0 ? Collections.emptyList() : news);
  }
  
  public ShopTypeData(int type, List<Banner> banners, List<? extends Goods> hots, List<? extends Goods> news)
  {
    this.type = type;
    this.banners = banners;
    this.hots = hots;
    this.news = news;
  }
  
  public final List<Banner> getBanners()
  {
    return banners;
  }
  
  public final List<Goods> getHots()
  {
    return (List)hots;
  }
  
  public final List<Goods> getNews()
  {
    return (List)news;
  }
  
  public final int getType()
  {
    return type;
  }
  
  public final void setBanners(List<Banner> banners)
  {
    Intrinsics.checkParameterIsNotNull(banners, "<set-?>");
    this.banners = banners;
  }
  
  public final void setHots(List<? extends Goods> hots)
  {
    Intrinsics.checkParameterIsNotNull(hots, "<set-?>");
    this.hots = hots;
  }
  
  public final void setNews(List<? extends Goods> news)
  {
    Intrinsics.checkParameterIsNotNull(news, "<set-?>");
    this.news = news;
  }
  
  public final void setType(int type)
  {
    this.type = type;
  }
}
