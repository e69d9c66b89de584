/*
 * Holds the injected ServiceManager so subclasses can issue server calls through it; the class
 * itself defines no calls.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The server calls of the stick-top screen (pinning a dynamic by paying for it). Its calls come in
 * with the callers that use them.
 */
public class UserRepository {
    /**
     * Protected so subclasses can reach the service clients; it is set once, in the constructor.
     */
    protected final ServiceManager mServiceManager;

    @Inject
    public UserRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
