/*
 * Stores the shop client obtained from ServiceManager at construction and exposes it as a
 * protected final field for subclasses; it declares no calls of its own.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ShopClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Shop goods, orders and express data from the server: holds the shop client; ShopRepository is
 * this repository with the shop calls.
 */
public class GoodsRepository {
    protected final ShopClient mShopClient;

    @Inject
    public GoodsRepository(ServiceManager serviceManager) {
        mShopClient = serviceManager.getShopClient();
    }
}
