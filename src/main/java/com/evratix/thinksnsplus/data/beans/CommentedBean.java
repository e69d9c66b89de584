/*
 * Carries one comment on the user's content, but only its id is a stored column, so a bean loaded
 * from the database has null user, body, feed and created_at until the server data is set again.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A comment on the current user's content.
 */
public class CommentedBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Not columns: the comment's author, its text, the dynamic it is on and when.
     */
    private UserInfoBean user;
    private String body;
    private DynamicDetailBean feed;
    private String created_at;

    public CommentedBean() {
    }

    /**
     * Used by CommentedBeanDao.readEntity to rebuild a bean from a row, which sets only the id.
     */
    public CommentedBean(Long id) {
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

    public String getBody() {
        return body;
    }

    public DynamicDetailBean getFeed() {
        return feed;
    }

    public String getCreated_at() {
        return created_at;
    }
}
