/*
 * A mutable request body for ordering a knowledge item, filled through setters one field at a
 * time. Every field is a boxed type, so one that is never set stays null instead of turning into
 * 0.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * The body of a new knowledge order; fields left null are not sent.
 */
public class CreateKownRequestBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Long rather than long, so an item that was never chosen stays null rather than reading as id
     * 0.
     */
    private Long knowledge_id;
    private Long address_id;
    private String user_remark;
    /**
     * The number of coins put toward the price; null here is not the same as paying 0 coins.
     */
    private Integer pay_score;
    /** The payment gateway (Alipay_AopApp, WechatPay_App); none when paid with coins alone. */
    private String pay_method;

    public Long getKnowledge_id() {
        return knowledge_id;
    }

    public void setKnowledge_id(Long knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    public Long getAddress_id() {
        return address_id;
    }

    public void setAddress_id(Long address_id) {
        this.address_id = address_id;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public Integer getPay_score() {
        return pay_score;
    }

    public void setPay_score(Integer pay_score) {
        this.pay_score = pay_score;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }
}
