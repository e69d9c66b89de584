/*
 * Subclasses ChatDataSource only to give it another injectable type; the service manager goes
 * straight to the parent constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The chat data source (ChatDataSource) under the name that the dynamic-detail component uses.
 */
public class RemoteDataRepository extends ChatDataSource {

    @Inject
    public RemoteDataRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
