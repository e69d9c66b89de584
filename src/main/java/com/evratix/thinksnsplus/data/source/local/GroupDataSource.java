/*
 * Adds no members. The injected Application is passed unchanged to LocalUserSource, so every
 * behavior comes from that class.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that DaggerGroupListComponent, DaggerRechargeComponent use.
 */
public class GroupDataSource extends LocalUserSource {

    @Inject
    public GroupDataSource(Application application) {
        super(application);
    }
}
