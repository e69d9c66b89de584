/*
 * A knowledge order as read back: the item, the buyer's and the author's remarks, the payment
 * status, the totals in amount and score, the delivery address, and the payment data for paying
 * through an app. Only id, knowledge_id, the two remarks and pay_status have setters. Every other
 * field can only be read once the bean has been filled.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;

import java.io.Serializable;

/**
 * An order for a knowledge item.
 */
public class KownledgeOrderBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so a missing id reads as null, whereas the primitive totals and comment_id read as 0.
     */
    private Long id;
    private Long knowledge_id;
    private String user_remark;
    private String author_remark;
    private String pay_status;
    /**
     * total_amount and total_score are primitives, so an absent value reads 0 and cannot be told
     * apart from a real total of 0.
     */
    private long total_amount;
    private long total_score;
    /**
     * Uses the same PayData type as goods orders.
     */
    private GoodsOrderBean.PayData pay_data;
    private String created_at;
    private String commodity_option;
    /**
     * A primitive, so it is 0 when no comment id was filled in; it is never null.
     */
    private long comment_id;
    /**
     * The address in the shop's own address type; it stays null unless it is filled in.
     */
    private GoodsAddressBean address;
    /** With the extras knowledge, user and author: the item, its buyer and its author. */
    private KownledgeBean knowledge;
    private UserInfoBean user;
    private UserInfoBean author;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getKnowledge_id() {
        return knowledge_id;
    }

    public void setKnowledge_id(Long knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public String getAuthor_remark() {
        return author_remark;
    }

    public void setAuthor_remark(String author_remark) {
        this.author_remark = author_remark;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public long getTotal_amount() {
        return total_amount;
    }

    public long getTotal_score() {
        return total_score;
    }

    /**
     * What the payment app is started with when the order is paid through one.
     */
    public GoodsOrderBean.PayData getPay_data() {
        return pay_data;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCommodity_option() {
        return commodity_option;
    }

    public long getComment_id() {
        return comment_id;
    }

    public GoodsAddressBean getAddress() {
        return address;
    }

    public KownledgeBean getKnowledge() {
        return knowledge;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public UserInfoBean getAuthor() {
        return author;
    }
}
