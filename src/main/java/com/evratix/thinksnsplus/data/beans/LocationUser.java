/*
 * Carries only the id of a user placed in a city, and it is read-only.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * A user the server places in a given city.
 */
public class LocationUser {

    private long user_id;

    public long getUser_id() {
        return user_id;
    }
}
