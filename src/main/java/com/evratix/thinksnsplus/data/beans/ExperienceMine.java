package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * One education or work entry on a user's profile.
 */
public class ExperienceMine implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String title;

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
}
