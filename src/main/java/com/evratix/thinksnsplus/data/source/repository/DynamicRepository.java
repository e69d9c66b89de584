package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Dynamics (feed posts) from the server. Its calls come in with the callers that use them.
 */
public class DynamicRepository {
    protected final DynamicClient mDynamicClient;

    protected final Application mContext;

    @Inject
    public DynamicRepository(ServiceManager serviceManager, Application application) {
        mDynamicClient = serviceManager.getDynamicClient();
        mContext = application;
    }
}
