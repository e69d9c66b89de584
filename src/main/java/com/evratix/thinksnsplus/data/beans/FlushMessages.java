/*
 * Its only state is one nullable Long id, given through the id constructor or setter, and being
 * Serializable lets the bean be written whole.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A message count kept for refreshing.
 */
public class FlushMessages implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public FlushMessages() {
    }

    public FlushMessages(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
