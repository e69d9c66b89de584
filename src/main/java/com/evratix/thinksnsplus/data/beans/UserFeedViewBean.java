/*
 * Holds two int flags sent by the server. With only getters, deserialization sets them; an
 * instance made by its constructor has both at 0.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * Which dynamics the user chooses to see: those of half friends (v_half) and masked ones (v_mask),
 * 1 for shown.
 */
public class UserFeedViewBean {

    private int v_half;
    private int v_mask;

    public int getV_half() {
        return v_half;
    }

    public int getV_mask() {
        return v_mask;
    }
}
