/*
 * Carries a single Order as the data of a BaseResp and defaults to a new Order, so getData is not
 * null after default construction.
 */
package com.ralbelio.duugeandroid.model;

/**
 * 订单返回实体类
 */
final public class OrderResp extends BaseResp {

    private Order data;

    public Order getData() {  return data;  }
    public void setData(Order data) {  this.data = data;  }

    public OrderResp(Order data) {
        this.data = data;
    }

    public OrderResp() {
        this(new Order());
    }

}
