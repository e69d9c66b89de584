/*
 * Inherits everything from CompositeRepositoryProvider; the injectable constructor forwards the
 * ServiceManager to the parent, and nothing else is added.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The chat-group repository (CompositeRepositoryProvider) under the name that the group-member screen uses.
 */
public class GroupMemberRepository extends CompositeRepositoryProvider {

    @Inject
    public GroupMemberRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
