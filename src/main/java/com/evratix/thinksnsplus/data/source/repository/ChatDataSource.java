package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Chat data from the server. Its calls come in with the callers that use them.
 */
public class ChatDataSource {
    protected final EasemobClient mEasemobClient;

    @Inject
    public ChatDataSource(ServiceManager serviceManager) {
        mEasemobClient = serviceManager.getEasemobClient();
    }
}
