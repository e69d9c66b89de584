package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * The body of a chapter create or edit; fields left null are not sent.
 */
public class SendChapterBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 1 published. */
    private Integer published;

    public void setPublished(Integer published) {
        this.published = published;
    }
}
