/*
 * Adds only a boxed id to the base draft; PostDraftBeanDao stores just that id, and null means the
 * draft has no row yet.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * A post draft kept on this device.
 */
public class PostDraftBean extends BaseDraftBean {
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
