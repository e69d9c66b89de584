/*
 * Holds one result code, set once by the constructor and afterwards only read through getCode.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * The outcome WeChat reports for a payment: code 0 paid, -2 cancelled by the user, other codes
 * failed.
 */
public class WXPayResult {

    private int code;

    public WXPayResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
