/*
 * DataRepository subclass adding no state or calls; the injectable constructor only passes the
 * ServiceManager to the parent.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The auth repository (DataRepository) under the name that the user-video component uses.
 */
public class LocalDataRepository extends DataRepository {

    @Inject
    public LocalDataRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
