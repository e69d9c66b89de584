package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A notification.
 */
public class TSPNotificationBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public TSPNotificationBean() {
    }

    public TSPNotificationBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
