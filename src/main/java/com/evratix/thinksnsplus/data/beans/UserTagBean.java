/*
 * Plain tag record whose identity is its id alone: equals and hashCode read only id, so two tags
 * can be equal while their tagName or mine_has differ.
 */
package com.evratix.thinksnsplus.data.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tag a user can choose for their profile; mine_has marks the ones the current user has chosen.
 * Two tags are equal when their ids are.
 */
public class UserTagBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    @SerializedName("name")
    private String tagName;
    private boolean mine_has;

    public UserTagBean() {
    }

    public UserTagBean(Long id, String tagName, boolean mine_has) {
        this.id = id;
        this.tagName = tagName;
        this.mine_has = mine_has;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean getMine_has() {
        return mine_has;
    }

    public void setMine_has(boolean mine_has) {
        this.mine_has = mine_has;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A tag with a null id equals only itself, even when compared with another tag whose id is
        // null; two tags with id 5 are equal whatever their names.
        return o instanceof UserTagBean && id != null && id.equals(((UserTagBean) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals because such a tag is never
        // equal to another instance.
        return id == null ? 0 : id.hashCode();
    }
}
