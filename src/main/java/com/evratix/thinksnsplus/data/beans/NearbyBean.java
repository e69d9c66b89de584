/*
 * Pairs a nearby user's id, kept as a string, with that user's info, which stays null until set.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.BaseListBean;

/**
 * A user found near the current location.
 */
public class NearbyBean extends BaseListBean {
    private static final long serialVersionUID = 1L;

    private String user_id;
    private UserInfoBean user;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
