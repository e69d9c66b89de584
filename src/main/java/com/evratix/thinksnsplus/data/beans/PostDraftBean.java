package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A post draft kept on this device.
 */
public class PostDraftBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public PostDraftBean() {
    }

    public PostDraftBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
