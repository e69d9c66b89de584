/*
 * Subclass of SearchHistoryBeanGreenDaoImpl with no members of its own, so all of its behaviour
 * comes from the superclass.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The on-device search history under the name that KownledgeListPresenterComponentImpl, KownledgeListPresenterMembersInjector, SearchHistoryComponentImpl and others use.
 */
public class DynamicListDataSource extends SearchHistoryBeanGreenDaoImpl {

    /**
     * Marked for injection so that a component can build it from the Application alone.
     */
    @Inject
    public DynamicListDataSource(Application application) {
        super(application);
    }
}
