/*
 * Holds one gift as read from JSON, with read-only name, integer price and icon; Java
 * serialization of it requires Avatar to be serializable too.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A gift that can be given as a reward, and its price in coins.
 */
public class GiftBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private int price;
    private Avatar icon;

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public Avatar getIcon() {
        return icon;
    }
}
