package com.mob.tools.a;

import android.util.Log;

import com.mob.commons.logcollector.LogsCollector;

import java.util.HashMap;

/**
 * Replacement for MobTools' per-SDK log (no registry serves the SDK; the first commit's files
 * call it by this short name): one log per SDK tag, writing to the Android log under the tag, or
 * under the SDK's name and version once a collector is registered for the tag.
 */
public class c {

    private static final HashMap<String, c> LOGS = new HashMap<>();
    private static final HashMap<String, LogsCollector> COLLECTORS = new HashMap<>();

    private String tag;

    protected c() {
    }

    /** Registers the collector for an SDK tag. */
    public static synchronized void a(String sdkTag, LogsCollector collector) {
        COLLECTORS.put(sdkTag, collector);
    }

    /** The log of an SDK tag; with create, one is made if there is none yet. */
    public static synchronized c a(String sdkTag, boolean create) {
        c log = LOGS.get(sdkTag);
        if (log == null && create) {
            log = new c();
            log.tag = sdkTag;
            LOGS.put(sdkTag, log);
        }
        return log;
    }

    /** The SDK tag of this log. */
    protected String c() {
        return tag;
    }

    private String logTag() {
        String sdkTag = c();
        LogsCollector collector;
        synchronized (c.class) {
            collector = COLLECTORS.get(sdkTag);
        }
        return collector == null ? String.valueOf(sdkTag) : collector.describe();
    }

    /** Writes a debug line, formatted as String.format does. */
    public void b(String format, Object... args) {
        Log.d(logTag(), String.format(format, args));
    }

    /** Writes a warning with the throwable's stack trace. */
    public void b(Throwable t) {
        Log.w(logTag(), t);
    }

    /** Writes an error with the throwable's stack trace. */
    public void error(Throwable t) {
        Log.e(logTag(), Log.getStackTraceString(t));
    }
}
