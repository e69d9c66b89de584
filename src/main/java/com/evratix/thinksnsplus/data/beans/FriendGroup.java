package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A group the user sorts followed friends into.
 */
public class FriendGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long follow_group_id;
    private String title;

    public Long getFollow_group_id() {
        return follow_group_id;
    }

    public void setFollow_group_id(Long follow_group_id) {
        this.follow_group_id = follow_group_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
