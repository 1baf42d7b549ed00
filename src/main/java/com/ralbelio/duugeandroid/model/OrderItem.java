/*
 * Holds one line of an order as a plain data object: the order and goods it belongs to, the
 * quantity, unit price and amount, an image reference and a checked flag. Every field has a
 * matching getter and setter, and both constructors assign all twelve fields, so a field is null
 * only if a caller passes or sets null.
 */
package com.ralbelio.duugeandroid.model;

/**
 * 订单子项
 */
final public class OrderItem extends BaseModel {

    private String id;

    private String uid;
    private String orderId;
    private String goodsId;
    private String goodsName;
    private int    num;
    private double price;
    private double amount;
    private String collocationId;
    /**
     * Kept as a String, unlike price and amount, which are doubles, so callers must parse it
     * before doing arithmetic with the other money fields.
     */
    private String discountAmount;
    private String smallImg;

    /**
     * A boolean that defaults to false; it is read through getChecked rather than isChecked.
     */
    private boolean checked;

    public String getId() {  return id;  }
    public void setId(String id) {  this.id = id;  }
    public String getUid() {  return uid;  }
    public void setUid(String uid) {  this.uid = uid;  }
    public String getOrderId() {  return orderId;  }
    public void setOrderId(String orderId) {  this.orderId = orderId;  }
    public String getGoodsId() {  return goodsId;  }
    public void setGoodsId(String goodsId) {  this.goodsId = goodsId;  }
    public String getGoodsName() {  return goodsName;  }
    public void setGoodsName(String goodsName) {  this.goodsName = goodsName;  }
    public int getNum() {  return num;  }
    public void setNum(int num) {  this.num = num;  }
    public double getPrice() {  return price;  }
    public void setPrice(double price) {  this.price = price;  }
    public double getAmount() {  return amount;  }
    public void setAmount(double amount) {  this.amount = amount;  }
    public String getCollocationId() {  return collocationId;  }
    public void setCollocationId(String collocationId) {  this.collocationId = collocationId;  }
    public String getDiscountAmount() {  return discountAmount;  }
    public void setDiscountAmount(String discountAmount) {  this.discountAmount = discountAmount;  }
    public String getSmallImg() {  return smallImg;  }
    public void setSmallImg(String smallImg) {  this.smallImg = smallImg;  }
    public boolean getChecked() {  return checked;  }
    public void setChecked(boolean checked) {  this.checked = checked;  }

    public OrderItem(String id, String uid, String orderId, String goodsId, String goodsName, int num, double price, double amount, String collocationId, String discountAmount, String smallImg, boolean checked) {
        this.id = id;
        this.uid = uid;
        this.orderId = orderId;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.num = num;
        this.price = price;
        this.amount = amount;
        this.collocationId = collocationId;
        this.discountAmount = discountAmount;
        this.smallImg = smallImg;
        this.checked = checked;
    }

    /**
     * Delegates to the full constructor with empty strings, zero quantity and amounts, and checked
     * false, so getters return empty or zero values rather than null.
     */
    public OrderItem() {
        this("", "", "", "", "", 0, 0.0d, 0.0d, "", "", "", false);
    }

}
