/*
 * Subclasses DataRepository only to give it another injectable type; the service manager goes
 * unchanged to the parent constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The auth repository (DataRepository) under the name that the nearby-people component uses.
 */
public class SharedDataRepository extends DataRepository {

    @Inject
    public SharedDataRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
