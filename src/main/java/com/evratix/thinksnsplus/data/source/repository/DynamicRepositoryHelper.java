/*
 * Subclass adding no members; its injectable constructor just passes the ServiceManager to
 * CompositeRepositoryProvider, so all behaviour comes from that parent.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The chat-group repository (CompositeRepositoryProvider) under the name that the chat, friends, search and contacts screens use.
 */
public class DynamicRepositoryHelper extends CompositeRepositoryProvider {

    @Inject
    public DynamicRepositoryHelper(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
