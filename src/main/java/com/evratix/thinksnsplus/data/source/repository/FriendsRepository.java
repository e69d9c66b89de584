/*
 * Adds nothing to CompositeRepositoryProvider; its injectable constructor only hands the
 * ServiceManager to the parent, so the parent's behaviour applies unchanged.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The chat-group repository (CompositeRepositoryProvider) under the name that the select-friends screen uses.
 */
public class FriendsRepository extends CompositeRepositoryProvider {

    @Inject
    public FriendsRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
