/*
 * Subclasses UserRepository only to give it another injectable type, passing the service manager
 * to the parent constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The stick-top repository (UserRepository) under the name that the stick-top component builds.
 */
public class RemoteDataSource extends UserRepository {

    @Inject
    public RemoteDataSource(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
