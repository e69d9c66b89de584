/*
 * Adds nothing to CompositeRepository beyond the forwarding constructor. Because it extends
 * CompositeRepository, and through it DataRepository, one instance can be handed out as any of the
 * three types.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The auth repository (DataRepository) under the name that the bill, reward and need components use; it is also a CompositeRepository, so the one factory serves both names.
 */
public class CompositeRepositoryImpl extends CompositeRepository {

    @Inject
    public CompositeRepositoryImpl(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
