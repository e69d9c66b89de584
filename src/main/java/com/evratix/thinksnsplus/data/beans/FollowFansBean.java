/*
 * Holds a single nullable Long id, set by the id constructor or setter, and implements
 * Serializable so the bean can be written out as a whole.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A follow or fan relation.
 */
public class FollowFansBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public FollowFansBean() {
    }

    public FollowFansBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
