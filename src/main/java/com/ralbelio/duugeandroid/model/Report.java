/*
 * Holds one report's values as mutable fields: several int counts, a set of strings, lists of
 * Courses, Goods and MindMap items, and a map from String to Integer. Construction runs through a
 * chain of three constructors. The no-argument one passes a mask with every bit set to the
 * defaults constructor, which swaps each flagged argument for 0, an empty string, a new ArrayList
 * or a new HashMap. That constructor then calls the full constructor, which assigns the fields.
 * After that, values are read and replaced one field at a time; setters for reference fields
 * reject null, while the full constructor stores whatever it receives.
 */
package com.ralbelio.duugeandroid.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Report
  extends BaseModel
{
  private int bookNum;
  private String characterKeys;
  private String colorFPA;
  private String coursesIds;
  private List<? extends Courses> coursesList;
  private List<? extends Goods> favGoodsList;
  private String favIds;
  private String mmIds;
  private List<MindMap> mmList;
  private String multipleIntelligences;
  private String parenthood;
  private String parenthoodStr;
  private int readNum;
  private String reportUrl;
  private String supernormalChild;
  private int timeMins;
  private Map<String, Integer> typeReads;
  private int vcoinNumByBook;
  private int vcoinNumByCourses;
  private String yearMonth;
  
  public Report()
  {
    // 1048575 is 2^20 - 1, so bits 0 through 19 are all set and every one of the 20 value
    // arguments is replaced; the nulls and zeros written here never reach a field. A new Report
    // therefore starts with ints at 0, strings empty, lists as new ArrayLists and the map as a new
    // HashMap.
    this(0, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, 0, null, 0, 0, null, 1048575, null);
  }
  
  // Each set bit in defaults replaces the matching argument with its default value.
  public Report(int bookNum, String characterKeys, String colorFPA, String coursesIds, List coursesList, List favGoodsList, String favIds, String mmIds, List mmList, String multipleIntelligences, String parenthood, String parenthoodStr, int readNum, String reportUrl, String supernormalChild, int timeMins, Map typeReads, int vcoinNumByBook, int vcoinNumByCourses, String yearMonth, int defaults, DefaultConstructorMarker marker)
  {
    // Bit values follow parameter order starting at 1: 1 is bookNum, 0x10 coursesList, 0x1000
    // readNum, 0x80000 yearMonth. For example, defaults = 0x11 keeps every passed value except
    // bookNum, which becomes 0, and coursesList, which becomes a new ArrayList. Defaulted
    // collections are created on each call, so two defaulted reports never share a list or map;
    // marker is not read.
    this((defaults & 1) != 0 ? 0 : bookNum, (defaults & 2) != 0 ? "" : characterKeys, (defaults & 4) != 0 ? "" : colorFPA, (defaults & 8) != 0 ? "" : coursesIds,
        (defaults & 0x10) != 0 ? new ArrayList() : coursesList, (defaults & 0x20) != 0 ? new ArrayList() : favGoodsList,
        (defaults & 0x40) != 0 ? "" : favIds, (defaults & 0x80) != 0 ? "" : mmIds,
        (defaults & 0x100) != 0 ? new ArrayList() : mmList, (defaults & 0x200) != 0 ? "" : multipleIntelligences,
        (defaults & 0x400) != 0 ? "" : parenthood, (defaults & 0x800) != 0 ? "" : parenthoodStr, (defaults & 0x1000) != 0 ? 0 : readNum,
        (defaults & 0x2000) != 0 ? "" : reportUrl, (defaults & 0x4000) != 0 ? "" : supernormalChild, (defaults & 0x8000) != 0 ? 0 : timeMins,
        (defaults & 0x10000) != 0 ? new HashMap() : typeReads, (defaults & 0x20000) != 0 ? 0 : vcoinNumByBook,
        (defaults & 0x40000) != 0 ? 0 : vcoinNumByCourses, (defaults & 0x80000) != 0 ? "" : yearMonth);
  }
  
  /**
   * Stores each argument as given, with no null check and no copy, so the lists and map stay
   * shared with the caller and a later change on either side is seen by both.
   */
  public Report(int bookNum, String characterKeys, String colorFPA, String coursesIds, List<? extends Courses> coursesList, List<? extends Goods> favGoodsList, String favIds, String mmIds, List<MindMap> mmList, String multipleIntelligences, String parenthood, String parenthoodStr, int readNum, String reportUrl, String supernormalChild, int timeMins, Map<String, Integer> typeReads, int vcoinNumByBook, int vcoinNumByCourses, String yearMonth)
  {
    this.bookNum = bookNum;
    this.characterKeys = characterKeys;
    this.colorFPA = colorFPA;
    this.coursesIds = coursesIds;
    this.coursesList = coursesList;
    this.favGoodsList = favGoodsList;
    this.favIds = favIds;
    this.mmIds = mmIds;
    this.mmList = mmList;
    this.multipleIntelligences = multipleIntelligences;
    this.parenthood = parenthood;
    this.parenthoodStr = parenthoodStr;
    this.readNum = readNum;
    this.reportUrl = reportUrl;
    this.supernormalChild = supernormalChild;
    this.timeMins = timeMins;
    this.typeReads = typeReads;
    this.vcoinNumByBook = vcoinNumByBook;
    this.vcoinNumByCourses = vcoinNumByCourses;
    this.yearMonth = yearMonth;
  }
  
  public final int getBookNum()
  {
    return bookNum;
  }
  
  public final String getCharacterKeys()
  {
    return characterKeys;
  }
  
  public final String getColorFPA()
  {
    return colorFPA;
  }
  
  public final String getCoursesIds()
  {
    return coursesIds;
  }
  
  /**
   * Returns the stored list itself through an unchecked cast from the wildcard type; no copy is
   * made, so changes made through the result change this report.
   */
  public final List<Courses> getCoursesList()
  {
    return (List)coursesList;
  }
  
  /**
   * Same unchecked cast and shared reference as getCoursesList, here with Goods elements.
   */
  public final List<Goods> getFavGoodsList()
  {
    return (List)favGoodsList;
  }
  
  public final String getFavIds()
  {
    return favIds;
  }
  
  public final String getMmIds()
  {
    return mmIds;
  }
  
  public final List<MindMap> getMmList()
  {
    return mmList;
  }
  
  public final String getMultipleIntelligences()
  {
    return multipleIntelligences;
  }
  
  public final String getParenthood()
  {
    return parenthood;
  }
  
  public final String getParenthoodStr()
  {
    return parenthoodStr;
  }
  
  public final int getReadNum()
  {
    return readNum;
  }
  
  public final String getReportUrl()
  {
    return reportUrl;
  }
  
  public final String getSupernormalChild()
  {
    return supernormalChild;
  }
  
  public final int getTimeMins()
  {
    return timeMins;
  }
  
  public final Map<String, Integer> getTypeReads()
  {
    // Returns the live map, not a copy; on a defaulted report it is a mutable HashMap, so entries
    // can be put into it directly.
    return typeReads;
  }
  
  public final int getVcoinNumByBook()
  {
    return vcoinNumByBook;
  }
  
  public final int getVcoinNumByCourses()
  {
    return vcoinNumByCourses;
  }
  
  public final String getYearMonth()
  {
    return yearMonth;
  }
  
  public final void setBookNum(int bookNum)
  {
    this.bookNum = bookNum;
  }
  
  public final void setCharacterKeys(String characterKeys)
  {
    // Throws if the argument is null, before the field changes, so a failed call keeps the old
    // value. Every reference-typed setter in this class makes the same check, while the int
    // setters have none.
    Intrinsics.checkParameterIsNotNull(characterKeys, "<set-?>");
    this.characterKeys = characterKeys;
  }
  
  public final void setColorFPA(String colorFPA)
  {
    Intrinsics.checkParameterIsNotNull(colorFPA, "<set-?>");
    this.colorFPA = colorFPA;
  }
  
  public final void setCoursesIds(String coursesIds)
  {
    Intrinsics.checkParameterIsNotNull(coursesIds, "<set-?>");
    this.coursesIds = coursesIds;
  }
  
  public final void setCoursesList(List<? extends Courses> coursesList)
  {
    Intrinsics.checkParameterIsNotNull(coursesList, "<set-?>");
    this.coursesList = coursesList;
  }
  
  public final void setFavGoodsList(List<? extends Goods> favGoodsList)
  {
    Intrinsics.checkParameterIsNotNull(favGoodsList, "<set-?>");
    this.favGoodsList = favGoodsList;
  }
  
  public final void setFavIds(String favIds)
  {
    Intrinsics.checkParameterIsNotNull(favIds, "<set-?>");
    this.favIds = favIds;
  }
  
  public final void setMmIds(String mmIds)
  {
    Intrinsics.checkParameterIsNotNull(mmIds, "<set-?>");
    this.mmIds = mmIds;
  }
  
  public final void setMmList(List<MindMap> mmList)
  {
    Intrinsics.checkParameterIsNotNull(mmList, "<set-?>");
    this.mmList = mmList;
  }
  
  public final void setMultipleIntelligences(String multipleIntelligences)
  {
    Intrinsics.checkParameterIsNotNull(multipleIntelligences, "<set-?>");
    this.multipleIntelligences = multipleIntelligences;
  }
  
  public final void setParenthood(String parenthood)
  {
    Intrinsics.checkParameterIsNotNull(parenthood, "<set-?>");
    this.parenthood = parenthood;
  }
  
  public final void setParenthoodStr(String parenthoodStr)
  {
    Intrinsics.checkParameterIsNotNull(parenthoodStr, "<set-?>");
    this.parenthoodStr = parenthoodStr;
  }
  
  public final void setReadNum(int readNum)
  {
    this.readNum = readNum;
  }
  
  public final void setReportUrl(String reportUrl)
  {
    Intrinsics.checkParameterIsNotNull(reportUrl, "<set-?>");
    this.reportUrl = reportUrl;
  }
  
  public final void setSupernormalChild(String supernormalChild)
  {
    Intrinsics.checkParameterIsNotNull(supernormalChild, "<set-?>");
    this.supernormalChild = supernormalChild;
  }
  
  public final void setTimeMins(int timeMins)
  {
    this.timeMins = timeMins;
  }
  
  public final void setTypeReads(Map<String, Integer> typeReads)
  {
    Intrinsics.checkParameterIsNotNull(typeReads, "<set-?>");
    this.typeReads = typeReads;
  }
  
  public final void setVcoinNumByBook(int vcoinNumByBook)
  {
    this.vcoinNumByBook = vcoinNumByBook;
  }
  
  public final void setVcoinNumByCourses(int vcoinNumByCourses)
  {
    this.vcoinNumByCourses = vcoinNumByCourses;
  }
  
  public final void setYearMonth(String yearMonth)
  {
    Intrinsics.checkParameterIsNotNull(yearMonth, "<set-?>");
    this.yearMonth = yearMonth;
  }
}
