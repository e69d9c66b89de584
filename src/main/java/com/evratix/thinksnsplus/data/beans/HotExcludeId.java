/*
 * Holds only a nullable Long id, which HotExcludeIdDao stores as its table's primary key; an
 * object can be built empty and given an id later.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The id of a hot dynamic to leave out of the next hot list.
 */
public class HotExcludeId implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public HotExcludeId() {
    }

    public HotExcludeId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
