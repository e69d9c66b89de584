/*
 * Subclasses DataRepository with no members of its own beyond the forwarding constructor;
 * CompositeRepositoryImpl extends it in turn.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The auth repository (DataRepository) under the name that the message-review component uses.
 */
public class CompositeRepository extends DataRepository {

    @Inject
    public CompositeRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
