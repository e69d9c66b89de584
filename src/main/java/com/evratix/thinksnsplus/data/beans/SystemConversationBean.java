/*
 * Holds only a nullable Long id, stored in a one-column table by SystemConversationBeanDao.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A message of the system conversation.
 */
public class SystemConversationBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until inserted; the DAO then sets it to the new row id.
     */
    private Long id;

    public SystemConversationBean() {
    }

    public SystemConversationBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
