package com.evratix.thinksnsplus.data.source.remote;

/**
 * Chat account and group calls. Calls are added here as the repositories that use them come in.
 */
public interface EasemobClient {
}
