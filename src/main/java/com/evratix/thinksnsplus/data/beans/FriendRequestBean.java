/*
 * Holds one incoming request as Gson reads it from JSON. Every field can only be read except
 * status, whose setter lets an answer be recorded on the object after it has been loaded. It is
 * Serializable, so CircleListBean and UserInfoBean must be serializable too whenever it is written
 * that way.
 */
package com.evratix.thinksnsplus.data.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A request to become friends, or to join a circle (then circleListBean is the circle), sent to
 * the current user. type tells where it comes from ("nearby", "mail", "group", ...); status is 0
 * while unanswered, 1 when agreed, 2 when refused; amount is what the sender offers with it.
 */
public class FriendRequestBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private UserInfoBean user;
    private int status;
    private String type;
    private String remark;
    private int amount;
    /**
     * Filled from the JSON key circle, and null when the JSON has no such key.
     */
    @SerializedName("circle")
    private CircleListBean circleListBean;

    public int getId() {
        return id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public int getAmount() {
        return amount;
    }

    public CircleListBean getCircleListBean() {
        return circleListBean;
    }
}
