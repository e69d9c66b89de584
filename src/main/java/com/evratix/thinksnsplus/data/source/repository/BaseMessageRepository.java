package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Messages and conversations, from the server and this device. Its calls come in with the
 * callers that use them.
 */
public class BaseMessageRepository {
    protected final ServiceManager mServiceManager;

    @Inject
    Application mContext;

    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    AccountRemoteSource mAccountRemoteSource;

    @Inject
    DynamicRepository mDynamicRepository;

    @Inject
    DataSourceRef mDataSourceRef;

    @Inject
    public BaseMessageRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
