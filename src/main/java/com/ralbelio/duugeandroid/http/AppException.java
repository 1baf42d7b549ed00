/*
 * Unchecked exception that carries a numeric error code. Its message is also passed to
 * RuntimeException, so getMessage returns the same text as getErrorMessage.
 */
package com.ralbelio.duugeandroid.http;

/**
 * 请求出错异常
 */

public class AppException extends RuntimeException {

    private int code;
    private String errorMessage;

    public AppException(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

}
