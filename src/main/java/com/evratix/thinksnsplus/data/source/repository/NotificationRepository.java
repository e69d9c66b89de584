package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The message repository (BaseMessageRepository) under the name that the notification screen uses; its component builds it without members.
 */
public class NotificationRepository extends BaseMessageRepository {

    @Inject
    public NotificationRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
