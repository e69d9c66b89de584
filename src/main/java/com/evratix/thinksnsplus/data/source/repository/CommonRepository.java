/*
 * Adds nothing to DataRepository but its name. The constructor only forwards the service manager,
 * and all injected fields come from DataRepository.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The auth repository (DataRepository) under the name that the contact-search component uses.
 */
public class CommonRepository extends DataRepository {

    @Inject
    public CommonRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
