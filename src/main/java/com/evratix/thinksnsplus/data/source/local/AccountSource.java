/*
 * Adds no behaviour. Constructor injection passes the Application straight to AccountLocalSource,
 * so every read and write belongs to the parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountLocalSource under the name that DaggerMessageGroupComponent, DaggerUserNeedDynamicListComponent, MemberListComponentImpl and others use.
 */
public class AccountSource extends AccountLocalSource {

    @Inject
    public AccountSource(Application application) {
        super(application);
    }
}
