/*
 * Plain record of one search, stored one per row by SearchHistoryBeanDao, which fills it through
 * the four-argument constructor and the setters.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A search the user made: its words, its kind and when.
 */
public class SearchHistoryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until the row is inserted; the DAO then writes the new row id here.
     */
    private Long id;
    private String content;
    /**
     * Holds a SearchModel value, such as 1 for goods.
     */
    private int type;
    /**
     * Stored in a NOT NULL integer column, so 0 is written when it is unset.
     */
    private long create_time;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(Long id, String content, int type, long create_time) {
        this.id = id;
        this.content = content;
        this.type = type;
        this.create_time = create_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
