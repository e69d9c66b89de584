/*
 * Sends reports and paid stick-top requests through the common and dynamic clients of the service
 * manager, passing each result through UserInfoRepository.onMain. The service manager arrives
 * through the constructor. mUserInfoRepository is written afterwards by
 * ReportRepositoryProvider_MembersInjector and stays null until then.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Reports of dynamics, users and circles, for the list, detail, gallery and stick-top screens.
 * Its calls come in with the callers that use them; calls answer on the main thread.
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

    /**
     * Reports what the bean is about, for the reason given.
     */
    public Observable<ReportResultBean> report(ReportResourceBean resource, String reason) {
        // The reason goes into a one-entry map under the key reason; HashMap also accepts a null
        // reason.
        Map<String, String> fields = new HashMap<>();
        fields.put("reason", reason);
        // The kind comes from the resource's type and the target from its id. A null resource or
        // type throws NullPointerException here, before any request is built.
        return UserInfoRepository.onMain(mServiceManager.getCommonClient().report(resource.getType().getKind(), resource.getId(), fields));
    }

    /**
     * Pays amount coins to stick the dynamic on top for day days.
     */
    public Observable<Object> stickTop(long feedId, long amount, int day) {
        // All three values go unchanged to stickTopDynamic on the dynamic client.
        return UserInfoRepository.onMain(mServiceManager.getDynamicClient().stickTopDynamic(feedId, amount, day));
    }
}
