package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A like of the current user's content.
 */
public class DigedBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public DigedBean() {
    }

    public DigedBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
