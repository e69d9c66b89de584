/*
 * Subclass of DataRepository with no members of its own; its injectable constructor forwards the
 * ServiceManager to the parent constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The auth repository (DataRepository) under the name that the dynamic-detail component uses.
 */
public class LocalCacheRepository extends DataRepository {

    @Inject
    public LocalCacheRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
