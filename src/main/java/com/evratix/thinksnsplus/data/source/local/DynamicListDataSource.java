package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * An on-device data source under the name that KownledgeListPresenterComponentImpl, KownledgeListPresenterMembersInjector, SearchHistoryComponentImpl and others use; no reads or writes of it are called yet.
 */
public class DynamicListDataSource {
    protected final Application mContext;

    @Inject
    public DynamicListDataSource(Application application) {
        mContext = application;
    }
}
