package com.evratix.thinksnsplus.data.source.remote;

/**
 * Dynamic (feed post) calls. Calls are added here as the repositories that use them come in.
 */
public interface DynamicClient {
}
