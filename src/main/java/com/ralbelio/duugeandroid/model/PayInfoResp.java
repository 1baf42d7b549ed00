/*
 * Wraps a PayInfo as the data of a BaseResp and defaults to a new PayInfo, so getData is non-null
 * after default construction.
 */
package com.ralbelio.duugeandroid.model;

/**
 * 支付信息 返回实体 母
 */
final public class PayInfoResp extends BaseResp {

    private PayInfo data;

    public PayInfo getData() {  return data;  }
    public void setData(PayInfo data) {  this.data = data;  }

    public PayInfoResp(PayInfo data) {
        this.data = data;
    }

    public PayInfoResp() {
        this(new PayInfo());
    }

}
