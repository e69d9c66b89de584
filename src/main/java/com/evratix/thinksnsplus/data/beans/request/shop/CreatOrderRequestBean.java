/*
 * A mutable request body for a goods order, filled through setters. The boxed ids, pay_score and
 * pay_method can stay null. quantity and is_orig_price are primitives that default to 0 and false
 * when never set.
 */
package com.evratix.thinksnsplus.data.beans.request.shop;

/**
 * What is sent to order goods: which goods, how many, the address and option, the remark, the
 * score to pay with (none when is_orig_price, the plain price), and the pay method ("Alipay_AopApp",
 * "WechatPay_App"; unset when paid from the balance).
 */
public class CreatOrderRequestBean {

    private Long commodity_id;
    private Long address_id;
    /**
     * Reads 0 if setQuantity is never called, since a primitive has no unset state.
     */
    private int quantity;
    private String user_remark;
    private String commodity_option;
    /**
     * A primitive, so it always has a value: false unless setIs_orig_price(true) is called.
     */
    private boolean is_orig_price;
    private Integer pay_score;
    private String pay_method;

    public Long getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(Long commodity_id) {
        this.commodity_id = commodity_id;
    }

    public Long getAddress_id() {
        return address_id;
    }

    public void setAddress_id(Long address_id) {
        this.address_id = address_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public String getCommodity_option() {
        return commodity_option;
    }

    public void setCommodity_option(String commodity_option) {
        this.commodity_option = commodity_option;
    }

    /**
     * is_orig_price, pay_score and pay_method have only setters; nothing here reads them back.
     */
    public void setIs_orig_price(boolean is_orig_price) {
        this.is_orig_price = is_orig_price;
    }

    public void setPay_score(Integer pay_score) {
        this.pay_score = pay_score;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }
}
