/*
 * A write-only body for saving a chapter of a knowledge item, with its text split into
 * free_content and paid_content. There are no getters, so the values are read only by reflection,
 * for example by a serializer.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * The body of a chapter create or edit; fields left null are not sent.
 */
public class SendChapterBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 1 published. */
    private Integer published;
    private Long knowledge_id;
    private String title;
    private String free_content;
    private String paid_content;

    /**
     * An Integer, so leaving it unset carries no value instead of 0.
     */
    public void setPublished(Integer published) {
        this.published = published;
    }

    public void setKnowledge_id(Long knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFree_content(String free_content) {
        this.free_content = free_content;
    }

    public void setPaid_content(String paid_content) {
        this.paid_content = paid_content;
    }
}
