/*
 * Adds nothing to the local DataSourceRef except an injectable constructor that passes the
 * Application through unchanged.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local DataSourceRef under the name that EditGroupNamePresenter_MembersInjector, DaggerEditGroupOwnerComponent use.
 */
public class DataSourceRef extends com.evratix.thinksnsplus.data.source.local.DataSourceRef {

    @Inject
    public DataSourceRef(Application application) {
        super(application);
    }
}
