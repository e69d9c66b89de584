/*
 * A category with a nullable id and a name, carried by Java serialization and stored through
 * CircleCategoryBeanDao, which fills in the id from the row id after an insert.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A category that circles are sorted into.
 */
public class CircleCategoryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;

    public CircleCategoryBean() {
    }

    public CircleCategoryBean(Long id, String name) {
        this.id = id;
        this.name = name;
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
}
