/*
 * Subclasses BaseMessageRepository only to give it another injectable type, and hands the service
 * manager straight to the parent constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The message repository (BaseMessageRepository) under the name that the review and notification screens use.
 */
public class MessageRepository extends BaseMessageRepository {

    @Inject
    public MessageRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
