package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A comment on the current user's content.
 */
public class CommentedBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public CommentedBean() {
    }

    public CommentedBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
