/*
 * Adds nothing to WalletRepository; the @Inject constructor lets the graph build it from a
 * ServiceManager, so bill screens share the wallet queries.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The wallet repository (WalletRepository) under the name that the bill screens use.
 */
public class BillRepository extends WalletRepository {

    @Inject
    public BillRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
