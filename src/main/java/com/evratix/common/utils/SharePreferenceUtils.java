/*
 * Every call opens the same private preferences file through the application context, so values
 * are shared app-wide and no passed activity is held. saveObject uses Java serialization, encodes
 * the bytes in Base64 and stores the text through saveString; getObject reverses those steps.
 * Writes use apply, so they are visible in memory at once and reach the disk later.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps small values in the app's private SharedPreferences file. Objects must be Serializable;
 * they are stored as the Base64 text of their serialized form.
 */
public class SharePreferenceUtils {
    private static final String SP_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        // The application context makes the file the same whatever context the caller passes in.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply returns before the disk write finishes, but a read right after already sees the
        // new value.
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * @return the saved string, or null when nothing is saved under the key
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, null);
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /**
     * Saving null removes the key.
     */
    public static void saveObject(Context context, String key, Object object) {
        if (object == null) {
            remove(context, key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            // Thrown when the object, or something it references, is not Serializable, since
            // NotSerializableException is an IOException.
            throw new IllegalArgumentException("cannot serialize " + object.getClass().getName(), e);
        }
        saveString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
    }

    /**
     * @return the saved object, or null when nothing (readable) is saved under the key
     */
    public static Object getObject(Context context, String key) {
        String value = getString(context, key);
        if (value == null) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException on malformed text; it is caught below
        // together with stream errors and unknown classes, so unreadable data gives null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
