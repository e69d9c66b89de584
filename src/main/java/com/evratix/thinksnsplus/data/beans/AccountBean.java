/*
 * Holds just the id of a signed-in account; AccountBeanDao stores it as the row key, so a null id
 * lets the database assign one on insert.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * An account that signed in on this device.
 */
public class AccountBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public AccountBean() {
    }

    public AccountBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
