/*
 * Wraps a plain String as the data of a registration BaseResp, defaulting to an empty string
 * instead of null.
 */
package com.ralbelio.duugeandroid.model;

/**
 * 注册返回实体类
 */
final public class RegisterResp extends BaseResp {

    private String data;

    public String getData() {  return data;  }
    public void setData(String data) {  this.data = data;  }

    public RegisterResp(String data) {
        this.data = data;
    }

    public RegisterResp() {
        this("");
    }
}
