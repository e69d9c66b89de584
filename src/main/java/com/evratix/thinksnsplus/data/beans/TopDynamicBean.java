/*
 * Holds just the id of a pinned dynamic. TopDynamicBeanDao stores each one as a single-column row
 * keyed by that id.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A dynamic pinned to the top.
 */
public class TopDynamicBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public TopDynamicBean() {
    }

    public TopDynamicBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
