package com.mob.commons.logcollector;

/**
 * Replacement for MobTech's LogsCollector (no registry serves the SDK): names the SDK, and its
 * version, that a log belongs to.
 */
public abstract class LogsCollector {

    protected abstract int getSDKVersion();

    protected abstract String getSDKTag();

    /** The SDK's tag and version, e.g. "MOBLINK 1". */
    public final String describe() {
        return getSDKTag() + " " + getSDKVersion();
    }
}
