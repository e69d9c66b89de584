/*
 * Like record whose only stored column is id; user, feed and created_at come from the server and
 * are null in a bean loaded by DigedBeanDao, because its readEntity uses the id-only constructor.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A like of the current user's content.
 */
public class DigedBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Not columns: the user who liked, the liked dynamic and when.
     */
    private UserInfoBean user;
    private DynamicDetailBean feed;
    private String created_at;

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

    public UserInfoBean getUser() {
        return user;
    }

    public DynamicDetailBean getFeed() {
        return feed;
    }

    public String getCreated_at() {
        return created_at;
    }
}
