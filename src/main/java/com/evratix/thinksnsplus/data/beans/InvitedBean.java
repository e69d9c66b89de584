/*
 * Holds the invitation summary read from JSON, with read-only fields; users is null if its key is
 * absent.
 */
package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/**
 * The users the current user has invited, how many, and the score the invitations earned.
 */
public class InvitedBean {

    private List<UserInfoBean> users;
    private int users_count;
    private long scores_count;

    public List<UserInfoBean> getUsers() {
        return users;
    }

    public int getUsers_count() {
        return users_count;
    }

    public long getScores_count() {
        return scores_count;
    }
}
