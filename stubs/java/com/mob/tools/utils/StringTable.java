package com.mob.tools.utils;

import java.util.HashMap;

/**
 * Replacement for MobTools' string table (no registry serves the SDK): the strings the SDK names
 * by number, here those the location code uses.
 */
public class StringTable {

    private static final HashMap<Integer, String> STRINGS = new HashMap<>();

    static {
        STRINGS.put(121, "getLastKnownLocation");
        STRINGS.put(122, "gps");
        STRINGS.put(123, "network");
        STRINGS.put(124, "requestLocationUpdates");
    }

    public static String getString(int id) {
        String value = STRINGS.get(id);
        if (value == null) {
            throw new IllegalArgumentException("no string " + id);
        }
        return value;
    }
}
