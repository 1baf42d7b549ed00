/*
 * Holds one reading record as plain data: user and goods ids, the goods name, two image
 * references, a read count, a linked book course id and two time-related values kept as strings.
 * Both constructors set every field, the default using empty strings and a zero read count.
 */
package com.ralbelio.duugeandroid.model;

/**
 * 阅读记录
 */
final public class ReadRecord extends BaseModel {

    private String id;
    private String uid;
    private String goodsId;
    private String goodsName;
    private String smallImg;
    /**
     * An int count defaulting to 0; nothing in this class increments it.
     */
    private int    readNum;

    /**
     * Separate from goodsId; the two are set independently by the constructor or setters.
     */
    private String bookCoursesId;
    private String mmImg;
    /**
     * readLastTime and monthday are Strings, so any date parsing or ordering is left to callers.
     */
    private String readLastTime;
    private String monthday;

    public String getId() {  return id;  }
    public void setId(String id) {  this.id = id;  }
    public String getUid() {  return uid;  }
    public void setUid(String uid) {  this.uid = uid;  }
    public String getGoodsId() {  return goodsId;  }
    public void setGoodsId(String goodsId) {  this.goodsId = goodsId;  }
    public String getGoodsName() {  return goodsName;  }
    public void setGoodsName(String goodsName) {  this.goodsName = goodsName;  }
    public String getSmallImg() {  return smallImg;  }
    public void setSmallImg(String smallImg) {  this.smallImg = smallImg;  }
    public int getReadNum() {  return readNum;  }
    public void setReadNum(int readNum) {  this.readNum = readNum;  }
    public String getBookCoursesId() {  return bookCoursesId;  }
    public void setBookCoursesId(String bookCoursesId) {  this.bookCoursesId = bookCoursesId;  }
    public String getMmImg() {  return mmImg;  }
    public void setMmImg(String mmImg) {  this.mmImg = mmImg;  }
    public String getReadLastTime() {  return readLastTime;  }
    public void setReadLastTime(String readLastTime) {  this.readLastTime = readLastTime;  }
    public String getMonthday() {  return monthday;  }
    public void setMonthday(String monthday) {  this.monthday = monthday;  }

    public ReadRecord(String id, String uid, String goodsId, String goodsName, String smallImg, int readNum, String bookCoursesId, String mmImg, String readLastTime, String monthday) {
        this.id = id;
        this.uid = uid;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.smallImg = smallImg;
        this.readNum = readNum;
        this.bookCoursesId = bookCoursesId;
        this.mmImg = mmImg;
        this.readLastTime = readLastTime;
        this.monthday = monthday;
    }

    /**
     * Fills every String with an empty string rather than null, so the string getters start
     * non-null.
     */
    public ReadRecord() {
        this("", "", "", "", "", 0, "", "", "", "");
    }

}
