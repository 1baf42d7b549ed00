package com.ralbelio.duugeandroid.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.a.a.a;
import kotlin.a.a.b;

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
   private List<OrderItem> items;
   private String mphone;
   private String orderContents;
   private String orderName;
   private long orderTime;
   private String payTime;
   private String province;
   private double realPay;
   private String refundId;
   private String remark;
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
   public static final Order.Companion Companion = new Order.Companion((a)null);

   public Order() {
      this((String)null, 0.0D, (String)null, 0, 0, 0, (String)null, 0.0D, (String)null, 0.0D, (String)null, (String)null, (List)null, (String)null, (String)null, (String)null, 0L, (String)null, (String)null, 0.0D, (String)null, (String)null, 0, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, -1, 1, (a)null);
   }

   public final String getAddr() {
      return this.addr;
   }

   public final void setAddr(String addr) {
      b.b(addr, "<set-?>");
      this.addr = addr;
   }

   public final double getAmount() {
      return this.amount;
   }

   public final void setAmount(double amount) {
      this.amount = amount;
   }

   public final String getCity() {
      return this.city;
   }

   public final void setCity(String city) {
      b.b(city, "<set-?>");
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
      b.b(contect, "<set-?>");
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
      b.b(district, "<set-?>");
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
      b.b(id, "<set-?>");
      this.id = id;
   }

   public final String getImg() {
      return this.img;
   }

   public final void setImg(String img) {
      b.b(img, "<set-?>");
      this.img = img;
   }

   public final List<OrderItem> getItems() {
      return this.items;
   }

   public final void setItems(List<OrderItem> items) {
      b.b(items, "<set-?>");
      this.items = items;
   }

   public final String getMphone() {
      return this.mphone;
   }

   public final void setMphone(String mphone) {
      b.b(mphone, "<set-?>");
      this.mphone = mphone;
   }

   public final String getOrderContents() {
      return this.orderContents;
   }

   public final void setOrderContents(String orderContents) {
      b.b(orderContents, "<set-?>");
      this.orderContents = orderContents;
   }

   public final String getOrderName() {
      return this.orderName;
   }

   public final void setOrderName(String orderName) {
      b.b(orderName, "<set-?>");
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
      b.b(payTime, "<set-?>");
      this.payTime = payTime;
   }

   public final String getProvince() {
      return this.province;
   }

   public final void setProvince(String province) {
      b.b(province, "<set-?>");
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
      b.b(refundId, "<set-?>");
      this.refundId = refundId;
   }

   public final String getRemark() {
      return this.remark;
   }

   public final void setRemark(String remark) {
      b.b(remark, "<set-?>");
      this.remark = remark;
   }

   public final int getState() {
      return this.state;
   }

   public final void setState(int state) {
      this.state = state;
   }

   public final String getTransactionId() {
      return this.transactionId;
   }

   public final void setTransactionId(String transactionId) {
      b.b(transactionId, "<set-?>");
      this.transactionId = transactionId;
   }

   public final String getUid() {
      return this.uid;
   }

   public final void setUid(String uid) {
      b.b(uid, "<set-?>");
      this.uid = uid;
   }

   public final String getUserAccount() {
      return this.userAccount;
   }

   public final void setUserAccount(String userAccount) {
      b.b(userAccount, "<set-?>");
      this.userAccount = userAccount;
   }

   public final String getUserName() {
      return this.userName;
   }

   public final void setUserName(String userName) {
      b.b(userName, "<set-?>");
      this.userName = userName;
   }

   public final String getSendTime() {
      return this.sendTime;
   }

   public final void setSendTime(String sendTime) {
      b.b(sendTime, "<set-?>");
      this.sendTime = sendTime;
   }

   public final String getReceiveTime() {
      return this.receiveTime;
   }

   public final void setReceiveTime(String receiveTime) {
      b.b(receiveTime, "<set-?>");
      this.receiveTime = receiveTime;
   }

   public final String getRebackTime() {
      return this.rebackTime;
   }

   public final void setRebackTime(String rebackTime) {
      b.b(rebackTime, "<set-?>");
      this.rebackTime = rebackTime;
   }

   public final String getRebackSureTime() {
      return this.rebackSureTime;
   }

   public final void setRebackSureTime(String rebackSureTime) {
      b.b(rebackSureTime, "<set-?>");
      this.rebackSureTime = rebackSureTime;
   }

   public final String getExpressCo() {
      return this.expressCo;
   }

   public final void setExpressCo(String expressCo) {
      b.b(expressCo, "<set-?>");
      this.expressCo = expressCo;
   }

   public final String getExpressNum() {
      return this.expressNum;
   }

   public final void setExpressNum(String expressNum) {
      b.b(expressNum, "<set-?>");
      this.expressNum = expressNum;
   }

   public Order(String addr, double amount, String city, int coinGive, int coinLimit, int coinPay, String contect, double discountAmount, String district, double expressFee, String id, String img, List<OrderItem> items, String mphone, String orderContents, String orderName, long orderTime, String payTime, String province, double realPay, String refundId, String remark, int state, String transactionId, String uid, String userAccount, String userName, String sendTime, String receiveTime, String rebackTime, String rebackSureTime, String expressCo, String expressNum) {
      b.b(addr, "addr");
      b.b(city, "city");
      b.b(contect, "contect");
      b.b(district, "district");
      b.b(id, "id");
      b.b(img, "img");
      b.b(items, "items");
      b.b(mphone, "mphone");
      b.b(orderContents, "orderContents");
      b.b(orderName, "orderName");
      b.b(payTime, "payTime");
      b.b(province, "province");
      b.b(refundId, "refundId");
      b.b(remark, "remark");
      b.b(transactionId, "transactionId");
      b.b(uid, "uid");
      b.b(userAccount, "userAccount");
      b.b(userName, "userName");
      b.b(sendTime, "sendTime");
      b.b(receiveTime, "receiveTime");
      b.b(rebackTime, "rebackTime");
      b.b(rebackSureTime, "rebackSureTime");
      b.b(expressCo, "expressCo");
      b.b(expressNum, "expressNum");
      super();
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
   public Order(String addr, double amount, String city, int coinGive, int coinLimit, int coinPay, String contect, double discountAmount, String district, double expressFee, String id, String img, List items, String mphone, String orderContents, String orderName, long orderTime, String payTime, String province, double realPay, String refundId, String remark, int state, String transactionId, String uid, String userAccount, String userName, String sendTime, String receiveTime, String rebackTime, String rebackSureTime, String expressCo, String expressNum, int mask, int mask2, a marker) {
      if ((mask & 1) != 0) {
         addr = "";
      }

      if ((mask & 2) != 0) {
         amount = 0.0D;
      }

      if ((mask & 4) != 0) {
         city = "";
      }

      if ((mask & 8) != 0) {
         coinGive = 0;
      }

      if ((mask & 16) != 0) {
         coinLimit = 0;
      }

      if ((mask & 32) != 0) {
         coinPay = 0;
      }

      if ((mask & 64) != 0) {
         contect = "";
      }

      if ((mask & 128) != 0) {
         discountAmount = 0.0D;
      }

      if ((mask & 256) != 0) {
         district = "";
      }

      if ((mask & 512) != 0) {
         expressFee = 0.0D;
      }

      if ((mask & 1024) != 0) {
         id = "";
      }

      if ((mask & 2048) != 0) {
         img = "";
      }

      if ((mask & 4096) != 0) {
         List emptyItems = (List)(new ArrayList());
         items = emptyItems;
      }

      if ((mask & 8192) != 0) {
         mphone = "";
      }

      if ((mask & 16384) != 0) {
         orderContents = "";
      }

      if ((mask & 32768) != 0) {
         orderName = "";
      }

      if ((mask & 65536) != 0) {
         orderTime = 0L;
      }

      if ((mask & 131072) != 0) {
         payTime = "";
      }

      if ((mask & 262144) != 0) {
         province = "";
      }

      if ((mask & 524288) != 0) {
         realPay = 0.0D;
      }

      if ((mask & 1048576) != 0) {
         refundId = "";
      }

      if ((mask & 2097152) != 0) {
         remark = "";
      }

      if ((mask & 4194304) != 0) {
         state = 0;
      }

      if ((mask & 8388608) != 0) {
         transactionId = "";
      }

      if ((mask & 16777216) != 0) {
         uid = "";
      }

      if ((mask & 33554432) != 0) {
         userAccount = "";
      }

      if ((mask & 67108864) != 0) {
         userName = "";
      }

      if ((mask & 134217728) != 0) {
         sendTime = "";
      }

      if ((mask & 268435456) != 0) {
         receiveTime = "";
      }

      if ((mask & 536870912) != 0) {
         rebackTime = "";
      }

      if ((mask & 1073741824) != 0) {
         rebackSureTime = "";
      }

      if ((mask & Integer.MIN_VALUE) != 0) {
         expressCo = "";
      }

      if ((mask2 & 1) != 0) {
         expressNum = "";
      }

      this(addr, amount, city, coinGive, coinLimit, coinPay, contect, discountAmount, district, expressFee, id, img, items, mphone, orderContents, orderName, orderTime, payTime, province, realPay, refundId, remark, state, transactionId, uid, userAccount, userName, sendTime, receiveTime, rebackTime, rebackSureTime, expressCo, expressNum);
   }

   public static final Order.Status getStatus(int num) {
      return Order.Companion.getStatus(num);
   }

   public static final class Companion {
      // Maps a status number to its Status; unknown numbers map to ALL.
      public final Order.Status getStatus(int num) {
         return num == Order.Status.PENDING_PAY.getNum() ? Order.Status.PENDING_PAY : (num == Order.Status.PENDING_SEND.getNum() ? Order.Status.PENDING_SEND : (num == Order.Status.PENDING_RECEIVE.getNum() ? Order.Status.PENDING_RECEIVE : (num == Order.Status.PENDING_BACK.getNum() ? Order.Status.PENDING_BACK : (num == Order.Status.CONFIRM_BACK.getNum() ? Order.Status.CONFIRM_BACK : (num == Order.Status.CONFIRM_RECEIVED.getNum() ? Order.Status.CONFIRM_RECEIVED : (num == Order.Status.CANCELED.getNum() ? Order.Status.CANCELED : Order.Status.ALL))))));
      }

      private Companion() {
      }

      public Companion(a marker) {
         this();
      }
   }

   public static enum Status {
      PENDING_PAY(0, "未支付"),
      PENDING_SEND(1, "待发货"),
      PENDING_RECEIVE(2, "待收货"),
      PENDING_BACK(3, "待退货确认"),
      CONFIRM_BACK(4, "已退货确认"),
      CONFIRM_RECEIVED(5, "已收货"),
      CANCELED(9, "已取消"),
      ALL(Integer.MAX_VALUE, "全部订单");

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

      public final void setShownName(String shownName) {
         b.b(shownName, "<set-?>");
         this.shownName = shownName;
      }

      private Status(int num, String shownName) {
         b.b(shownName, "shownName");
         this.num = num;
         this.shownName = shownName;
      }
   }
}
