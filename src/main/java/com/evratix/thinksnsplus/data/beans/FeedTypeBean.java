/*
 * Carries a single nullable Long id, set by the id constructor or setter, and is Serializable so
 * the bean can be written out whole.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A kind of dynamic.
 */
public class FeedTypeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public FeedTypeBean() {
    }

    public FeedTypeBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
