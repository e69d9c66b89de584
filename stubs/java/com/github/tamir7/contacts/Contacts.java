package com.github.tamir7.contacts;

import android.content.Context;

/**
 * Replacement for tamir7's Contacts library entry point (no registry serves the library): holds
 * the context whose ContentResolver the queries read; initialize it once, e.g. in the
 * Application.
 */
public final class Contacts {

    private static Context context;

    private Contacts() {
    }

    public static void initialize(Context context) {
        Contacts.context = context.getApplicationContext();
    }

    public static Query getQuery() {
        if (context == null) {
            throw new IllegalStateException("Contacts library not initialized");
        }
        return new Query(context);
    }
}
