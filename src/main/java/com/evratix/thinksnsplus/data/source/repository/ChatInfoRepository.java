/*
 * Inherits all of DynamicRepository's queries unchanged and is built by the graph from a
 * ServiceManager and the Application, forwarded to DynamicRepository's constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The dynamics repository (DynamicRepository) under the name that the contact-search component
 * uses.
 */
public class ChatInfoRepository extends DynamicRepository {

    @Inject
    public ChatInfoRepository(ServiceManager serviceManager, Application application) {
        super(serviceManager, application);
    }
}
