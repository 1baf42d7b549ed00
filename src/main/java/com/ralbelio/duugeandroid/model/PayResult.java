/*
 * Holds the outcome of a payment: an id, the real amount paid, coin amounts paid and given, and an
 * integer status matched against the PAY_ constants. Success is derived from status rather than
 * stored.
 */
package com.ralbelio.duugeandroid.model;

/**
 * 支付结果
 */
final public class PayResult extends BaseModel {

    public static final int PAY_UN_PAY  = 0;
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_PAYING  = -2;
    public static final int PAY_UNKNOW  = -1;

    /**
     * A single shared instance of an empty nested class, which has no members beyond its private
     * constructor.
     */
    public static final Companion Companion = new Companion();

    private String id;
    private float  realPay;
    private int    coinPay;
    private int    coinGive;

    private int  status;
    private boolean paySuccess;

    public PayResult(int coinGive, int coinPay, String id, float realPay, int status) {
        this.coinGive = coinGive;
        this.coinPay = coinPay;
        this.id = id;
        this.realPay = realPay;
        this.status = status;
    }

    public final int getCoinGive() {  return coinGive;  }
    public final void setCoinGive(int coinGive) {  this.coinGive = coinGive;  }
    public final int getCoinPay() {  return coinPay;  }
    public final void setCoinPay(int coinPay) {  this.coinPay = coinPay;  }
    public final String getId() {  return id;  }
    public final void setId(String id) {  this.id = id;  }
    public final float getRealPay() {  return realPay;  }
    public final void setRealPay(float realPay) {  this.realPay = realPay;  }

    public final int getStatus() {  return status;  }
    public final void setStatus(int status) {  this.status = status;  }
    public final void setPaySuccess(boolean paySuccess) {  this.paySuccess = paySuccess;  }
    /**
     * Compares status with PAY_SUCCESS, so status 1 gives true while 0, -1 or -2 give false.
     */
    public final boolean getPaySuccess() {  return status == PAY_SUCCESS;  }

    /**
     * Starts with status 0, which equals PAY_UN_PAY, and an empty id.
     */
    public PayResult() {
        this(0, 0, "", 0.0f, 0);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
