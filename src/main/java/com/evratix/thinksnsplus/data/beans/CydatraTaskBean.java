/*
 * Read-only task entry whose fields come only from outside; being Serializable, it can be stored
 * or passed as one object.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A task that earns the user coins, as the coin rule page lists it: what to do and how many
 * coins it gives.
 */
public class CydatraTaskBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String description;
    /**
     * A primitive int, so a missing value reads as 0 coins rather than null.
     */
    private int amount;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getAmount() {
        return amount;
    }
}
