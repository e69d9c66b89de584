/*
 * Holds one friend's settings as read from JSON, with no setters, through two nested types.
 * GroupBean takes every field and the Parcel support from FriendGroup. FollowBean holds the remark
 * and the integer switches.
 */
package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/**
 * The current user's settings for one friend: the groups the friend is sorted into, and the
 * follow settings (remark, and 1/0 switches).
 */
public class FriendSetBean {

    /**
     * Null when the JSON has no group key.
     */
    private List<GroupBean> group;
    private FollowBean follow;

    public List<GroupBean> getGroup() {
        return group;
    }

    public FollowBean getFollow() {
        return follow;
    }

    /**
     * A group the friend is in: the same thing as FriendGroup.
     */
    public static class GroupBean extends FriendGroup {
        /**
         * When a GroupBean is parceled, the inherited CREATOR returns it typed as FriendGroup,
         * although readSerializable restores the GroupBean class.
         */
        private static final long serialVersionUID = 1L;
    }

    /**
     * shield_it: the user does not see the friend's posts; shield_me: the friend does not see the
     * user's; semi: the friend is a half friend.
     */
    public static class FollowBean {
        private String remark;
        private int shield_it;
        private int shield_me;
        private int semi;

        public String getRemark() {
            return remark;
        }

        public int getShield_it() {
            return shield_it;
        }

        public int getShield_me() {
            return shield_me;
        }

        public int getSemi() {
            return semi;
        }
    }
}
