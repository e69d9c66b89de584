package com.evratix.thinksnsplus.data.source.remote;

/**
 * Shop (goods and orders) calls. Calls are added here as the repositories that use them come in.
 */
public interface ShopClient {
}
