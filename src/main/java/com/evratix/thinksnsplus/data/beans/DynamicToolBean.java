/*
 * Keeps one nullable Long id as its whole state, filled by the id constructor or setter, and is
 * Serializable so it can be written whole.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A dynamic's tool state.
 */
public class DynamicToolBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public DynamicToolBean() {
    }

    public DynamicToolBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
