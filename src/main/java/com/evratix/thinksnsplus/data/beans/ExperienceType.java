/*
 * Holds an int id and a name, exposed through getters only, and is Serializable so it can be
 * serialized inside an ExperienceMine.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A kind of education or work entry that a user picks for it.
 */
public class ExperienceType implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
