/*
 * Adds no members to ReportRepositoryProvider and passes the service manager up. Its inherited
 * mUserInfoRepository stays null until a members injector sets it.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The report repository (ReportRepositoryProvider) under the name that the mine screen uses.
 * Being also a ReportRepositoryProvider, it is what the shared factory builds for both.
 */
public class ReportRepository extends ReportRepositoryProvider {

    @Inject
    public ReportRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
