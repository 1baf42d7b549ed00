/*
 * Holds one order as mutable fields on top of BaseModel: its address, money amounts, coin counts,
 * items, times and delivery details. Every String field and the items list stay non-null. The full
 * constructor and each setter check them with Intrinsics, and the mask constructor fills skipped
 * ones with empty strings or a new ArrayList. The int state field is a status number named by the
 * nested Status enum. getStatus, called either statically on Order or on its Companion, turns such
 * a number back into a Status constant.
 */
package com.ralbelio.duugeandroid.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Order extends BaseModel {
   private String addr;
   private double amount;
   private String city;
   private int coinGive;
   private int coinLimit;
   private int coinPay;
   private String contect;
   private double discountAmount;
   private String district;
   private double expressFee;
   private String id;
   private String img;
   /**
    * Defaults to a new ArrayList in the mask constructor. setItems stores the given list by
    * reference.
    */
   private List<OrderItem> items;
   private String mphone;
   private String orderContents;
   private String orderName;
   /**
    * The only time held as a long. payTime, sendTime and the other times are Strings that default
    * to empty.
    */
   private long orderTime;
   private String payTime;
   private String province;
   private double realPay;
   private String refundId;
   private String remark;
   /**
    * A status number. getStatus turns it into a Status: for example, 2 gives PENDING_RECEIVE and 7
    * gives ALL.
    */
   private int state;
   private String transactionId;
   private String uid;
   private String userAccount;
   private String userName;
   private String sendTime;
   private String receiveTime;
   private String rebackTime;
   private String rebackSureTime;
   private String expressCo;
   private String expressNum;
   /**
    * The single shared Companion, through which the static getStatus runs.
    */
   public static final Order.Companion Companion = new Order.Companion(null);

   public Order() {
      // Mask -1 has all 32 bits set and mask2 1 sets the one extra bit, so all 33 fields take
      // defaults. That means empty strings, 0 or 0.0 for numbers, 0L for orderTime and a new
      // ArrayList for items.
      this(null, 0.0D, null, 0, 0, 0, null, 0.0D, null, 0.0D, null, null, null, null, null, null, 0L, null, null, 0.0D, null, null, 0, null, null, null, null, null, null, null, null, null, null, -1, 1, null);
   }

   public final String getAddr() {
      return this.addr;
   }

   public final void setAddr(String addr) {
      Intrinsics.checkParameterIsNotNull(addr, "<set-?>");
      // Like every String and list setter here, this throws on null before assigning, leaving the
      // old value in place.
      this.addr = addr;
   }

   public final double getAmount() {
      return this.amount;
   }

   public final void setAmount(double amount) {
      // The numeric setters check nothing, so negative values and NaN are stored as given.
      this.amount = amount;
   }

   public final String getCity() {
      return this.city;
   }

   public final void setCity(String city) {
      Intrinsics.checkParameterIsNotNull(city, "<set-?>");
      this.city = city;
   }

   public final int getCoinGive() {
      return this.coinGive;
   }

   public final void setCoinGive(int coinGive) {
      this.coinGive = coinGive;
   }

   public final int getCoinLimit() {
      return this.coinLimit;
   }

   public final void setCoinLimit(int coinLimit) {
      this.coinLimit = coinLimit;
   }

   public final int getCoinPay() {
      return this.coinPay;
   }

   public final void setCoinPay(int coinPay) {
      this.coinPay = coinPay;
   }

   public final String getContect() {
      return this.contect;
   }

   public final void setContect(String contect) {
      Intrinsics.checkParameterIsNotNull(contect, "<set-?>");
      this.contect = contect;
   }

   public final double getDiscountAmount() {
      return this.discountAmount;
   }

   public final void setDiscountAmount(double discountAmount) {
      this.discountAmount = discountAmount;
   }

   public final String getDistrict() {
      return this.district;
   }

   public final void setDistrict(String district) {
      Intrinsics.checkParameterIsNotNull(district, "<set-?>");
      this.district = district;
   }

   public final double getExpressFee() {
      return this.expressFee;
   }

   public final void setExpressFee(double expressFee) {
      this.expressFee = expressFee;
   }

   public final String getId() {
      return this.id;
   }

   public final void setId(String id) {
      Intrinsics.checkParameterIsNotNull(id, "<set-?>");
      this.id = id;
   }

   public final String getImg() {
      return this.img;
   }

   public final void setImg(String img) {
      Intrinsics.checkParameterIsNotNull(img, "<set-?>");
      this.img = img;
   }

   public final List<OrderItem> getItems() {
      return this.items;
   }

   public final void setItems(List<OrderItem> items) {
      Intrinsics.checkParameterIsNotNull(items, "<set-?>");
      // Stores the list without copying it, so later changes the caller makes to that list show up
      // in this order.
      this.items = items;
   }

   public final String getMphone() {
      return this.mphone;
   }

   public final void setMphone(String mphone) {
      Intrinsics.checkParameterIsNotNull(mphone, "<set-?>");
      this.mphone = mphone;
   }

   public final String getOrderContents() {
      return this.orderContents;
   }

   public final void setOrderContents(String orderContents) {
      Intrinsics.checkParameterIsNotNull(orderContents, "<set-?>");
      this.orderContents = orderContents;
   }

   public final String getOrderName() {
      return this.orderName;
   }

   public final void setOrderName(String orderName) {
      Intrinsics.checkParameterIsNotNull(orderName, "<set-?>");
      this.orderName = orderName;
   }

   public final long getOrderTime() {
      return this.orderTime;
   }

   public final void setOrderTime(long orderTime) {
      this.orderTime = orderTime;
   }

   public final String getPayTime() {
      return this.payTime;
   }

   public final void setPayTime(String payTime) {
      Intrinsics.checkParameterIsNotNull(payTime, "<set-?>");
      this.payTime = payTime;
   }

   public final String getProvince() {
      return this.province;
   }

   public final void setProvince(String province) {
      Intrinsics.checkParameterIsNotNull(province, "<set-?>");
      this.province = province;
   }

   public final double getRealPay() {
      return this.realPay;
   }

   public final void setRealPay(double realPay) {
      this.realPay = realPay;
   }

   public final String getRefundId() {
      return this.refundId;
   }

   public final void setRefundId(String refundId) {
      Intrinsics.checkParameterIsNotNull(refundId, "<set-?>");
      this.refundId = refundId;
   }

   public final String getRemark() {
      return this.remark;
   }

   public final void setRemark(String remark) {
      Intrinsics.checkParameterIsNotNull(remark, "<set-?>");
      this.remark = remark;
   }

   public final int getState() {
      return this.state;
   }

   public final void setState(int state) {
      // Accepts any int. A number that matches no Status is still stored, and getStatus later maps
      // it to ALL.
      this.state = state;
   }

   public final String getTransactionId() {
      return this.transactionId;
   }

   public final void setTransactionId(String transactionId) {
      Intrinsics.checkParameterIsNotNull(transactionId, "<set-?>");
      this.transactionId = transactionId;
   }

   public final String getUid() {
      return this.uid;
   }

   public final void setUid(String uid) {
      Intrinsics.checkParameterIsNotNull(uid, "<set-?>");
      this.uid = uid;
   }

   public final String getUserAccount() {
      return this.userAccount;
   }

   public final void setUserAccount(String userAccount) {
      Intrinsics.checkParameterIsNotNull(userAccount, "<set-?>");
      this.userAccount = userAccount;
   }

   public final String getUserName() {
      return this.userName;
   }

   public final void setUserName(String userName) {
      Intrinsics.checkParameterIsNotNull(userName, "<set-?>");
      this.userName = userName;
   }

   public final String getSendTime() {
      return this.sendTime;
   }

   public final void setSendTime(String sendTime) {
      Intrinsics.checkParameterIsNotNull(sendTime, "<set-?>");
      this.sendTime = sendTime;
   }

   public final String getReceiveTime() {
      return this.receiveTime;
   }

   public final void setReceiveTime(String receiveTime) {
      Intrinsics.checkParameterIsNotNull(receiveTime, "<set-?>");
      this.receiveTime = receiveTime;
   }

   public final String getRebackTime() {
      return this.rebackTime;
   }

   public final void setRebackTime(String rebackTime) {
      Intrinsics.checkParameterIsNotNull(rebackTime, "<set-?>");
      this.rebackTime = rebackTime;
   }

   public final String getRebackSureTime() {
      return this.rebackSureTime;
   }

   public final void setRebackSureTime(String rebackSureTime) {
      Intrinsics.checkParameterIsNotNull(rebackSureTime, "<set-?>");
      this.rebackSureTime = rebackSureTime;
   }

   public final String getExpressCo() {
      return this.expressCo;
   }

   public final void setExpressCo(String expressCo) {
      Intrinsics.checkParameterIsNotNull(expressCo, "<set-?>");
      this.expressCo = expressCo;
   }

   public final String getExpressNum() {
      return this.expressNum;
   }

   public final void setExpressNum(String expressNum) {
      Intrinsics.checkParameterIsNotNull(expressNum, "<set-?>");
      this.expressNum = expressNum;
   }

   /**
    * Checks the 24 reference arguments (23 Strings plus items) before any assignment, so a null in
    * any of them throws naming that parameter. The nine numeric arguments are stored unchecked.
    */
   public Order(String addr, double amount, String city, int coinGive, int coinLimit, int coinPay, String contect, double discountAmount, String district, double expressFee, String id, String img, List<OrderItem> items, String mphone, String orderContents, String orderName, long orderTime, String payTime, String province, double realPay, String refundId, String remark, int state, String transactionId, String uid, String userAccount, String userName, String sendTime, String receiveTime, String rebackTime, String rebackSureTime, String expressCo, String expressNum) {
      super();
      Intrinsics.checkParameterIsNotNull(addr, "addr");
      Intrinsics.checkParameterIsNotNull(city, "city");
      Intrinsics.checkParameterIsNotNull(contect, "contect");
      Intrinsics.checkParameterIsNotNull(district, "district");
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(img, "img");
      Intrinsics.checkParameterIsNotNull(items, "items");
      Intrinsics.checkParameterIsNotNull(mphone, "mphone");
      Intrinsics.checkParameterIsNotNull(orderContents, "orderContents");
      Intrinsics.checkParameterIsNotNull(orderName, "orderName");
      Intrinsics.checkParameterIsNotNull(payTime, "payTime");
      Intrinsics.checkParameterIsNotNull(province, "province");
      Intrinsics.checkParameterIsNotNull(refundId, "refundId");
      Intrinsics.checkParameterIsNotNull(remark, "remark");
      Intrinsics.checkParameterIsNotNull(transactionId, "transactionId");
      Intrinsics.checkParameterIsNotNull(uid, "uid");
      Intrinsics.checkParameterIsNotNull(userAccount, "userAccount");
      Intrinsics.checkParameterIsNotNull(userName, "userName");
      Intrinsics.checkParameterIsNotNull(sendTime, "sendTime");
      Intrinsics.checkParameterIsNotNull(receiveTime, "receiveTime");
      Intrinsics.checkParameterIsNotNull(rebackTime, "rebackTime");
      Intrinsics.checkParameterIsNotNull(rebackSureTime, "rebackSureTime");
      Intrinsics.checkParameterIsNotNull(expressCo, "expressCo");
      Intrinsics.checkParameterIsNotNull(expressNum, "expressNum");
      this.addr = addr;
      this.amount = amount;
      this.city = city;
      this.coinGive = coinGive;
      this.coinLimit = coinLimit;
      this.coinPay = coinPay;
      this.contect = contect;
      this.discountAmount = discountAmount;
      this.district = district;
      this.expressFee = expressFee;
      this.id = id;
      this.img = img;
      this.items = items;
      this.mphone = mphone;
      this.orderContents = orderContents;
      this.orderName = orderName;
      this.orderTime = orderTime;
      this.payTime = payTime;
      this.province = province;
      this.realPay = realPay;
      this.refundId = refundId;
      this.remark = remark;
      this.state = state;
      this.transactionId = transactionId;
      this.uid = uid;
      this.userAccount = userAccount;
      this.userName = userName;
      this.sendTime = sendTime;
      this.receiveTime = receiveTime;
      this.rebackTime = rebackTime;
      this.rebackSureTime = rebackSureTime;
      this.expressCo = expressCo;
      this.expressNum = expressNum;
   }

   // Replaces every argument whose bit is set in the masks with its default value;
   // the first 32 arguments use mask, the last one uses mask2.
   public Order(String addr, double amount, String city, int coinGive, int coinLimit, int coinPay, String contect, double discountAmount, String district, double expressFee, String id, String img, List items, String mphone, String orderContents, String orderName, long orderTime, String payTime, String province, double realPay, String refundId, String remark, int state, String transactionId, String uid, String userAccount, String userName, String sendTime, String receiveTime, String rebackTime, String rebackSureTime, String expressCo, String expressNum, int mask, int mask2, DefaultConstructorMarker marker) {
      // A Java int holds 32 flags, so expressCo's bit is Integer.MIN_VALUE, the sign bit. Example:
      // mask 1024 with mask2 0 resets only id to an empty string, and mask 0 with mask2 1 resets
      // only expressNum.
      this((mask & 1) != 0 ? "" : addr,
              (mask & 2) != 0 ? 0.0D : amount,
              (mask & 4) != 0 ? "" : city,
              (mask & 8) != 0 ? 0 : coinGive,
              (mask & 16) != 0 ? 0 : coinLimit,
              (mask & 32) != 0 ? 0 : coinPay,
              (mask & 64) != 0 ? "" : contect,
              (mask & 128) != 0 ? 0.0D : discountAmount,
              (mask & 256) != 0 ? "" : district,
              (mask & 512) != 0 ? 0.0D : expressFee,
              (mask & 1024) != 0 ? "" : id,
              (mask & 2048) != 0 ? "" : img,
              (mask & 4096) != 0 ? new ArrayList() : items,
              (mask & 8192) != 0 ? "" : mphone,
              (mask & 16384) != 0 ? "" : orderContents,
              (mask & 32768) != 0 ? "" : orderName,
              (mask & 65536) != 0 ? 0L : orderTime,
              (mask & 131072) != 0 ? "" : payTime,
              (mask & 262144) != 0 ? "" : province,
              (mask & 524288) != 0 ? 0.0D : realPay,
              (mask & 1048576) != 0 ? "" : refundId,
              (mask & 2097152) != 0 ? "" : remark,
              (mask & 4194304) != 0 ? 0 : state,
              (mask & 8388608) != 0 ? "" : transactionId,
              (mask & 16777216) != 0 ? "" : uid,
              (mask & 33554432) != 0 ? "" : userAccount,
              (mask & 67108864) != 0 ? "" : userName,
              (mask & 134217728) != 0 ? "" : sendTime,
              (mask & 268435456) != 0 ? "" : receiveTime,
              (mask & 536870912) != 0 ? "" : rebackTime,
              (mask & 1073741824) != 0 ? "" : rebackSureTime,
              (mask & Integer.MIN_VALUE) != 0 ? "" : expressCo,
              (mask2 & 1) != 0 ? "" : expressNum);
   }

   public static final Order.Status getStatus(int num) {
      // Delegates to the Companion, so callers can write Order.getStatus(n) without reaching
      // through the Companion field.
      return Order.Companion.getStatus(num);
   }

   /**
    * Holds getStatus. Order's static Companion field is the instance created in the shown code.
    */
   public static final class Companion {
      // Maps a status number to its Status; unknown numbers map to ALL.
      public final Order.Status getStatus(int num) {
         // Tests the constants in declaration order and returns the first whose num equals the
         // argument, reading each num at call time. Because Status has setNum, reassigning a
         // constant's num changes this mapping, and if two constants share a num the earlier one
         // wins. ALL is never tested directly. Example: 3 gives PENDING_BACK, 9 gives CANCELED,
         // and 6, -1 or Integer.MAX_VALUE all fall through to ALL.
         return num == Order.Status.PENDING_PAY.getNum() ? Order.Status.PENDING_PAY : (num == Order.Status.PENDING_SEND.getNum() ? Order.Status.PENDING_SEND : (num == Order.Status.PENDING_RECEIVE.getNum() ? Order.Status.PENDING_RECEIVE : (num == Order.Status.PENDING_BACK.getNum() ? Order.Status.PENDING_BACK : (num == Order.Status.CONFIRM_BACK.getNum() ? Order.Status.CONFIRM_BACK : (num == Order.Status.CONFIRM_RECEIVED.getNum() ? Order.Status.CONFIRM_RECEIVED : (num == Order.Status.CANCELED.getNum() ? Order.Status.CANCELED : Order.Status.ALL))))));
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         // Only delegates to the private constructor; the marker argument is ignored.
         this();
      }
   }

   /**
    * Each constant pairs a status number with a display label. The numbers skip 6 to 8, and ALL
    * uses Integer.MAX_VALUE, which lies above every other number.
    */
   public static enum Status {
      PENDING_PAY(0, "未支付"),
      PENDING_SEND(1, "待发货"),
      PENDING_RECEIVE(2, "待收货"),
      PENDING_BACK(3, "待退货确认"),
      CONFIRM_BACK(4, "已退货确认"),
      CONFIRM_RECEIVED(5, "已收货"),
      CANCELED(9, "已取消"),
      ALL(Integer.MAX_VALUE, "全部订单");

      /**
       * Can change through setNum even though each enum constant is a single shared instance. A
       * change is seen by every user of that constant, getStatus included.
       */
      private int num;
      private String shownName;

      public final int getNum() {
         return this.num;
      }

      public final void setNum(int num) {
         this.num = num;
      }

      public final String getShownName() {
         return this.shownName;
      }

      /**
       * Rejects null, so getShownName never returns null.
       */
      public final void setShownName(String shownName) {
         Intrinsics.checkParameterIsNotNull(shownName, "<set-?>");
         this.shownName = shownName;
      }

      private Status(int num, String shownName) {
         // Each label is checked for null when its constant is created during enum initialisation.
         Intrinsics.checkParameterIsNotNull(shownName, "shownName");
         this.num = num;
         this.shownName = shownName;
      }
   }
}
