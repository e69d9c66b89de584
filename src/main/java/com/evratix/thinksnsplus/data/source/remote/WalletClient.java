package com.evratix.thinksnsplus.data.source.remote;

/**
 * Wallet calls. Calls are added here as the repositories that use them come in.
 */
public interface WalletClient {
}
