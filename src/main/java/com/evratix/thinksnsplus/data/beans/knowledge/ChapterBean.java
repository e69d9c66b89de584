package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * A chapter of a knowledge item.
 */
public class ChapterBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String title;
    private int sequence;
    private int published;
    private boolean has_paid_content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getPublished() {
        return published;
    }

    public void setPublished(int published) {
        this.published = published;
    }

    public boolean getHas_paid_content() {
        return has_paid_content;
    }

    public void setHas_paid_content(boolean has_paid_content) {
        this.has_paid_content = has_paid_content;
    }
}
