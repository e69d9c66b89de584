/*
 * Has no members of its own: the injectable constructor passes the ServiceManager to
 * CompositeRepositoryProvider, whose behaviour it keeps unchanged.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The chat-group repository (CompositeRepositoryProvider) under the name that the group-owner screen uses.
 */
public class GroupOwnerRepository extends CompositeRepositoryProvider {

    @Inject
    public GroupOwnerRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
