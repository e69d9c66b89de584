/*
 * Comment on a dynamic whose id and created_at are the two columns DynamicCommentBeanDao keeps;
 * body and user are set only from the server answer and come back null from the database.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A comment on a dynamic.
 */
public class DynamicCommentBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String created_at;
    /**
     * Not columns: the comment's text and its author.
     */
    private String body;
    private UserInfoBean user;

    public DynamicCommentBean() {
    }

    /**
     * Column-order constructor that DynamicCommentBeanDao.readEntity calls with the id and then
     * created_at.
     */
    public DynamicCommentBean(Long id, String created_at) {
        this.id = id;
        this.created_at = created_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getBody() {
        return body;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
