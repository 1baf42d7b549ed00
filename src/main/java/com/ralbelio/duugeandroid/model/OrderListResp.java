/*
 * Wraps a page of Order objects in a BasePagingResp; the no-argument constructor starts with a
 * mutable empty ArrayList, so callers can add to data directly.
 */
package com.ralbelio.duugeandroid.model;

import java.util.ArrayList;
import java.util.List;

final public class OrderListResp extends BasePagingResp {
    private List<Order> data;

    public List<Order> getData() {  return data;  }
    public void setData(List<Order> data) {  this.data = data;  }

    public OrderListResp(List<Order> data) {
        this.data = data;
    }

    public OrderListResp() {
        this(new ArrayList<>());
    }
}
