/*
 * Holds a single nullable Long id as its only state, set through either constructor or the setter,
 * and is Serializable so the whole bean can be written out.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A like in a dynamic's like list.
 */
public class DynamicDigListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public DynamicDigListBean() {
    }

    public DynamicDigListBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
