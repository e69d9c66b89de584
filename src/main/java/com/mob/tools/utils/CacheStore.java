/*
 * Keeps a small key-value cache per named file, backed by an in-memory map that is reloaded from a
 * JSON file when a store is opened. CacheStore is the public face; until open is called it has no
 * FileStore, so every put does nothing and every get returns its default. Each change rewrites the
 * file from a complete JSON snapshot of the map, built under the map's lock and handed as a
 * message to one static handler shared by all stores. Values other than primitives and strings are
 * saved as Base64 text of their Java serialization.
 */
package com.mob.tools.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.mob.tools.HandlerFactory;
import com.mob.tools.ToolsLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;

public class CacheStore {

    /**
     * Called after each queued file write: with null when the write succeeded, or with the
     * Throwable when it failed.
     */
    public interface ErrorListener {
        void onError(Throwable e);
    }

    private Context context;
    private FileStore store;

    /**
     * Keeps the application context so the store does not hold on to an Activity; a null context
     * leaves the field null and the FileStore ends up with no file.
     */
    public CacheStore(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public void open(String name) {
        open(name, 0);
    }

    /**
     * Builds the file name as category, underscore, scene id, so open("cfg") and open("cfg", 0)
     * both use "cfg_0". Each call replaces the current FileStore with a fresh one loaded from
     * disk, and the old one is dropped.
     */
    public void open(String category, int sceneId) {
        String fileName = category + "_" + sceneId;
        store = new FileStore(context, fileName);
    }

    public void putString(String key, String value) {
        if (store != null) {
            store.putString(key, value);
        }
    }

    public String getString(String key) {
        if (store != null) {
            // A missing key gives the empty string, which getObject relies on to detect that
            // nothing is stored.
            return store.getStringOrDefault(key, "");
        }
        return "";
    }

    public String getStringOrDefault(String key, String def) {
        if (store != null) {
            def = store.getStringOrDefault(key, def);
        }
        return def;
    }

    /**
     * The boxed argument is unboxed when passed to FileStore, so a null value throws
     * NullPointerException; putLong, putInt and putFloat behave the same way.
     */
    public void putBoolean(String key, Boolean value) {
        if (store != null) {
            store.putBoolean(key, value);
        }
    }

    public boolean getBoolean(String key) {
        if (store != null) {
            return store.getBooleanOrDefault(key, false);
        }
        return false;
    }

    public boolean getBooleanOrDefault(String key, boolean def) {
        if (store != null) {
            def = store.getBooleanOrDefault(key, def);
        }
        return def;
    }

    public void putLong(String key, Long value) {
        if (store != null) {
            store.putLong(key, value);
        }
    }

    public long getLong(String key) {
        if (store != null) {
            return store.getLongOrDefault(key, 0L);
        }
        return 0;
    }

    public long getLongOrDefault(String key, long def) {
        if (store != null) {
            def = store.getLongOrDefault(key, def);
        }
        return def;
    }

    public void putInt(String key, Integer value) {
        if (store != null) {
            store.putInt(key, value);
        }
    }

    public int getInt(String key) {
        if (store != null) {
            return store.getIntOrDefault(key, 0);
        }
        return 0;
    }

    public int getIntOrDefault(String key, int def) {
        if (store != null) {
            def = store.getIntOrDefault(key, def);
        }
        return def;
    }

    public void putFloat(String key, Float value) {
        if (store != null) {
            store.putFloat(key, value);
        }
    }

    public float getFloat(String key) {
        if (store != null) {
            return store.getFloatOrDefault(key, 0f);
        }
        return 0;
    }

    public float getFloatOrDefault(String key, float def) {
        if (store != null) {
            def = store.getFloatOrDefault(key, def);
        }
        return def;
    }

    // Objects are stored as Base64 of their Java serialization
    public void putObject(String key, Object object) {
        // A null object is ignored rather than stored, so it cannot be used to clear a key; use
        // remove for that.
        if (object != null) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // writeObject throws NotSerializableException for classes that are not
                // Serializable; the catch below logs it and nothing is stored.
                ObjectOutputStream stream = new ObjectOutputStream(baos);
                stream.writeObject(object);
                stream.flush();
                stream.close();
                // NO_WRAP keeps the encoding on a single line with no line breaks.
                String base64 = Base64.encodeToString(baos.toByteArray(),
                        Base64.NO_WRAP);
                putString(key, base64);
            } catch (Throwable t) {
                ToolsLog.getInstance().warn(t);
            }
        }
    }

    public Object getObject(String key) {
        Object object = null;
        try {
            String base64 = getString(key);
            // A missing key yields "" and returns null without decoding; undecodable or unreadable
            // data is logged and also returns null.
            if (!TextUtils.isEmpty(base64)) {
                byte[] bytes = Base64.decode(base64,
                        Base64.NO_WRAP);
                ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                ObjectInputStream stream = new ObjectInputStream(bais);
                Object read = stream.readObject();
                stream.close();
                object = read;
            }
        } catch (Throwable t) {
            ToolsLog.getInstance().warn(t);
        }
        return object;
    }

    /**
     * Returns a new map each time, so changing the result does not change the store.
     */
    public HashMap<String, Object> getAll() {
        if (store != null) {
            return store.getAll();
        }
        return new HashMap<String, Object>();
    }

    public void putAll(final HashMap<String, Object> values) {
        if (store != null) {
            store.putAll(values);
        }
    }

    public void remove(String key) {
        if (store != null) {
            store.remove(key);
        }
    }

    public void clear() {
        if (store != null) {
            store.clear();
        }
    }

    /**
     * Only reaches a store that is already open; calling it before open does nothing, and a later
     * open creates a store with no listener.
     */
    public void setErrorListener(ErrorListener l) {
        if (store != null) {
            store.setErrorListener(l);
        }
    }

    /**
     * Holds the map and its file under the app's files directory in a "Mob" folder, named after
     * the category.
     */
    private final static class FileStore {
        // Writes the JSON snapshot to its file off the caller's thread
        private static Handler handler;
        static {
            handler = HandlerFactory.newHandler("s", new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // The listener travels in msg.obj; the cast sits in its own try so that a
                    // missing or wrong object leaves l null and the write still happens.
                    ErrorListener l = null;
                    try {
                        l = (ErrorListener) msg.obj;
                    } catch (Throwable t) {}
                    try {
                        Bundle b = msg.getData();
                        String json = b.getString("json");
                        String file = b.getString("file");
                        // Opens the file without append, so each message replaces the whole file
                        // with its snapshot, and the last message handled wins.
                        FileOutputStream fos = new FileOutputStream(file);
                        OutputStreamWriter fw = new OutputStreamWriter(fos,
                                "utf-8");
                        fw.append(json);
                        fw.flush();
                        fw.close();
                        if (l != null) {
                            l.onError(null);
                        }
                    } catch (Throwable t) {
                        ToolsLog.getInstance().warn(t);
                        if (l != null) {
                            l.onError(t);
                        }
                    }
                    // Returning false lets the Handler's own handleMessage run after this
                    // callback, as the Handler.Callback contract defines.
                    return false;
                }
            });
        }

        private File file;
        private HashMap<String, Object> data;
        private JsonCodec serializer;
        /**
         * Read when each write is queued, so a listener set later does not apply to writes already
         * sent.
         */
        private CacheStore.ErrorListener listener;

        /**
         * With a null context, file stays null and load throws inside this try; the error is
         * logged and the store keeps an empty map.
         */
        public FileStore(Context c, String category) {
            try {
                if (c != null) {
                    File path = new File(c.getFilesDir(), "Mob");
                    file = new File(path, category);
                    // Creates the "Mob" folder on first use so that the later FileOutputStream can
                    // create the file.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                }
                data = new HashMap<String, Object>();
                serializer = new JsonCodec();
                load();
            } catch (Throwable t) {
                ToolsLog.getInstance().error(t);
            }
        }

        private void load() {
            synchronized (data) {
                if (file.exists()) {
                    try {
                        FileInputStream fis = new FileInputStream(file);
                        InputStreamReader fr = new InputStreamReader(fis,
                                "utf-8");
                        BufferedReader br = new BufferedReader(fr);
                        StringBuilder sb = new StringBuilder();
                        String line = br.readLine();
                        // Lines are joined with "\n" and no newline is added after the last one.
                        while (line != null) {
                            if (sb.length() > 0) {
                                sb.append("\n");
                            }
                            sb.append(line);
                            line = br.readLine();
                        }
                        br.close();
                        // Replaces the whole map with the parsed content; if reading or parsing
                        // fails, the empty map from the constructor stays.
                        data = serializer.fromJson(sb.toString());
                    } catch (Throwable t) {
                        ToolsLog.getInstance().warn(t);
                    }
                }
            }
        }

        private Object get(String key) {
            synchronized (data) {
                return data.get(key);
            }
        }

        /**
         * Updates the map and serializes it while holding the lock, so the snapshot always
         * contains this change. remove uses it with a null value, which leaves the key mapped to
         * null.
         */
        private void put(String key, Object value) {
            synchronized (data) {
                data.put(key, value);
                if (handler != null) {
                    Message msg = new Message();
                    Bundle b = new Bundle();
                    b.putString("json", serializer.toJson(data));
                    b.putString("file", file.getAbsolutePath());
                    msg.setData(b);
                    // what is set to 1, but the callback above never reads it.
                    msg.what = 1;
                    msg.obj = listener;
                    handler.sendMessage(msg);
                }
            }
        }

        /**
         * A stored value that is not a Number makes the cast throw ClassCastException to the
         * caller; all numeric getters below work the same way, and a key mapped to null returns
         * def.
         */
        public byte getByteOrDefault(String key, byte def) {
            Object value = get(key);
            if (value != null) {
                Number number = (Number) value;
                return number.byteValue();
            }
            return def;
        }

        public void putByte(String key, byte value) {
            put(key, value);
        }

        public short getShortOrDefault(String key, short def) {
            Object value = get(key);
            if (value != null) {
                Number number = (Number) value;
                return number.shortValue();
            }
            return def;
        }

        public void putShort(String key, short value) {
            put(key, value);
        }

        public int getIntOrDefault(String key, int def) {
            Object value = get(key);
            if (value != null) {
                Number number = (Number) value;
                return number.intValue();
            }
            return def;
        }

        public void putInt(String key, int value) {
            put(key, value);
        }

        public long getLongOrDefault(String key, long def) {
            Object value = get(key);
            if (value != null) {
                Number number = (Number) value;
                return number.longValue();
            }
            return def;
        }

        public void putLong(String key, long value) {
            put(key, value);
        }

        public float getFloatOrDefault(String key, float def) {
            Object value = get(key);
            if (value != null) {
                Number number = (Number) value;
                return number.floatValue();
            }
            return def;
        }

        public void putFloat(String key, float value) {
            put(key, value);
        }

        public double getDoubleOrDefault(String key, double def) {
            Object value = get(key);
            if (value != null) {
                Number number = (Number) value;
                return number.doubleValue();
            }
            return def;
        }

        public void putDouble(String key, double value) {
            put(key, value);
        }

        /**
         * Chars are stored as one-character strings by putChar, and the first character is read
         * back.
         */
        public char getCharOrDefault(String key, char def) {
            Object value = get(key);
            if (value != null) {
                String string = (String) (value);
                return string.charAt(0);
            }
            return def;
        }

        public void putChar(String key, char value) {
            putString(key, String.valueOf(value));
        }

        /**
         * Booleans are kept as the byte 1 or 0, so the value reads back as a Number after the JSON
         * round trip; only a value whose byteValue is 1 is true, so a stored 2 reads as false.
         */
        public boolean getBooleanOrDefault(String key, boolean def) {
            Object value = get(key);
            if (value != null) {
                Number number = (Number) value;
                return number.byteValue() == 1 ? true : false;
            }
            return def;
        }

        public void putBoolean(String key, boolean value) {
            byte b = (byte) (value ? 1 : 0);
            putByte(key, b);
        }

        public String getStringOrDefault(String key, String def) {
            Object value = get(key);
            if (value != null) {
                // A non-String value makes this cast throw ClassCastException.
                def = (String) value;
            }
            return def;
        }

        public void putString(String key, String value) {
            put(key, value);
        }

        public HashMap<String, Object> getAll() {
            // Copies under the lock so that callers get a stable snapshot while other threads keep
            // writing.
            synchronized (data) {
                HashMap<String, Object> all = new HashMap<String, Object>();
                all.putAll(data);
                return all;
            }
        }

        /**
         * Merges values into the map, replacing existing keys with the same name, and then queues
         * one write of the whole map instead of one write per key.
         */
        public void putAll(final HashMap<String, Object> values) {
            synchronized (data) {
                data.putAll(values);
            }
            if (handler != null) {
                Message msg = new Message();
                Bundle b = new Bundle();
                // The snapshot is taken after the lock is released, so it may already include
                // changes from other threads; it is still a full copy of the map.
                b.putString("json", serializer.toJson(data));
                b.putString("file", file.getAbsolutePath());
                msg.setData(b);
                msg.what = 1;
                msg.obj = listener;
                handler.sendMessage(msg);
            }
        }

        /**
         * Keeps the key mapped to null rather than removing it; the getters treat null as absent
         * and return their default, and getAll still lists the key.
         */
        public void remove(String key) {
            put(key, null);
        }

        /**
         * Empties the map and queues a write of the empty snapshot, so the file is overwritten
         * rather than deleted.
         */
        public void clear() {
            synchronized (data) {
                data.clear();
            }
            if (handler != null) {
                Message msg = new Message();
                Bundle b = new Bundle();
                b.putString("json", serializer.toJson(data));
                b.putString("file", file.getAbsolutePath());
                msg.setData(b);
                msg.what = 1;
                msg.obj = listener;
                handler.sendMessage(msg);
            }
        }

        /**
         * Applies to writes queued after this call; the listener is called with null on success.
         */
        public void setErrorListener(CacheStore.ErrorListener l) {
            listener = l;
        }

    }

}
