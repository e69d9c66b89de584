/*
 * Adds nothing to BaseMessageRepository; its injectable constructor forwards the ServiceManager to
 * the parent, so all message calls come from there.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The message repository (BaseMessageRepository) under the name that the conversation list and the contact search use.
 */
public class MessageConversationRepository extends BaseMessageRepository {

    @Inject
    public MessageConversationRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
