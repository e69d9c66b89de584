/*
 * Plain data with getters and setters and no checks. type is a free string, feed_id defaults to 0,
 * and user defaults to null when not set. The nested UserBean is Serializable too, so the whole
 * bean, users included, serializes as one object.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The extra data a group chat keeps as JSON in its description: what kind of group it is, the
 * dynamic it was opened from, and for a mask chat its two users.
 */
public class ChatExtraBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private long feed_id;
    /**
     * Left null unless set; nothing here requires it to hold exactly two users.
     */
    private List<UserBean> user;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(long feed_id) {
        this.feed_id = feed_id;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    /**
     * A user of a mask chat: the user's id, the mask's state and the mask's name.
     */
    public static class UserBean implements Serializable {
        /**
         * UserBean declares its own serialVersionUID, because each Serializable class keeps its
         * serialized form stable separately.
         */
        private static final long serialVersionUID = 1L;

        private long uid;
        private int state;
        private String m_name;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getM_name() {
            return m_name;
        }

        public void setM_name(String m_name) {
            this.m_name = m_name;
        }
    }
}
