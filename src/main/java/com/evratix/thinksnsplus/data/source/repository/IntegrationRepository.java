/*
 * Adds nothing to BnRepository; its injectable constructor only passes the ServiceManager upward,
 * so every call comes from the parent chain.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The wallet repository (WalletRepository) under the name that the integration screens use. Being also a BnRepository and a BillRepository, it is what the wallet factory builds for every one of these names.
 */
public class IntegrationRepository extends BnRepository {

    @Inject
    public IntegrationRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
