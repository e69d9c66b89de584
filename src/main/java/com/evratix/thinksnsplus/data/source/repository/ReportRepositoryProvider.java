package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Reports of dynamics, users and circles, for the list, detail, gallery and stick-top screens.
 * Its calls come in with the callers that use them.
 */
public class ReportRepositoryProvider {
    protected final ServiceManager mServiceManager;

    /**
     * The users repository, which holds the logged-in account.
     */
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public ReportRepositoryProvider(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
