/*
 * Extends BillRepository without adding members, so it offers the same wallet queries and is built
 * the same way from a ServiceManager.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The wallet repository (WalletRepository) under the name that the coins screen uses.
 */
public class BnRepository extends BillRepository {

    @Inject
    public BnRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
