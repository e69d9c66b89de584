/*
 * Holds only a nullable Long id, which LocalChatSetBeanDao stores as its table's primary key; an
 * object can be built empty and given an id later.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A chat's settings kept on this device.
 */
public class LocalChatSetBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public LocalChatSetBean() {
    }

    public LocalChatSetBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
