/*
 * Pairs an Order with the WxPayMap returned for paying it; the default constructor fills both with
 * new instances, so neither getter starts out null.
 */
package com.ralbelio.duugeandroid.model;

/**
 * 支付信息 返回实体 子
 */
final public class PayInfo extends BaseModel {

    private Order order;
    private WxPayMap wxmap;

    public Order getOrder() {  return order;  }
    public void setOrder(Order order) {  this.order = order;  }
    public WxPayMap getWxmap() {  return wxmap;  }
    public void setWxmap(WxPayMap wxmap) {  this.wxmap = wxmap;  }

    public PayInfo(Order order, WxPayMap wxmap) {
        this.order = order;
        this.wxmap = wxmap;
    }

    public PayInfo() {
        this(new Order(), new WxPayMap());
    }
}
