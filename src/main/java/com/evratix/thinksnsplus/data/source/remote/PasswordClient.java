package com.evratix.thinksnsplus.data.source.remote;

/**
 * Password calls: find and change a password. Calls are added here as the repositories that use them come in.
 */
public interface PasswordClient {
}
