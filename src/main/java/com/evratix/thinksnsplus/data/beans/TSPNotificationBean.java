/*
 * Its id is the only value TSPNotificationBeanDao stores; content and created_at have getters but
 * no setters here.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A notification.
 */
public class TSPNotificationBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until inserted; the DAO then sets it to the row id.
     */
    private Long id;
    /**
     * Not columns: the text and when it came.
     */
    private String content;
    private String created_at;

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

    /**
     * A bean rebuilt by the DAO has null content and created_at, because readEntity only sets id.
     */
    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
