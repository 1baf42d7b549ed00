/*
 * Wraps a PayResult as the data of a BaseResp; the default starts with status PAY_UN_PAY through
 * PayResult's no-argument constructor.
 */
package com.ralbelio.duugeandroid.model;

/**
 * 支付结果返回实体类
 */
final public class PayResultResp extends BaseResp {

    private PayResult data;

    public PayResult getData() {  return data;  }
    public void setData(PayResult data) {  this.data = data;  }

    public PayResultResp(PayResult data) {
        this.data = data;
    }

    public PayResultResp() {
        this(new PayResult());
    }
}
