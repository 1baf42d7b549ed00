/*
 * Carries the phone number and verification code for a login without a password, as a
 * BaseLoginParam; the no-argument constructor sets both fields to empty strings.
 */
package com.ralbelio.duugeandroid.model;

/**
 * 手机验证码登录（无密码）
 */
final public class PhoneNoPwdLoginParam extends BaseLoginParam {

    private String phone;
    private String vCode;

    public String getPhone() {  return phone;  }
    public void setPhone(String phone) {  this.phone = phone;  }
    public String getVCode() {  return vCode;  }
    public void setVCode(String vCode) {  this.vCode = vCode;  }

    public PhoneNoPwdLoginParam(String phone, String vCode) {
        this.phone = phone;
        this.vCode = vCode;
    }

    public PhoneNoPwdLoginParam() {
        this("", "");
    }

}
