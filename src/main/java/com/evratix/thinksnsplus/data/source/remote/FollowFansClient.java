package com.evratix.thinksnsplus.data.source.remote;

/**
 * Follow and fans calls. Calls are added here as the repositories that use them come in.
 */
public interface FollowFansClient {
}
