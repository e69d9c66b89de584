/*
 * Holds a tag category: its id, its name and the tags in it. TagCategoryBeanDao stores it as one
 * table row, with id as the row key and the tag list kept as text in a single column. Serializable
 * lets the whole object be passed at once.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A category of user tags, with its tags.
 */
public class TagCategoryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private List<UserTagBean> tags;

    public TagCategoryBean() {
    }

    public TagCategoryBean(Long id, String name, List<UserTagBean> tags) {
        this.id = id;
        this.name = name;
        this.tags = tags;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }
}
