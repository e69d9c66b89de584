/*
 * Declares nothing but a constructor that passes the injected Application to CollectLocalSource,
 * so all its behavior comes from that class.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that DaggerCertificationDetailComponent, SelectFriendsComponentImpl, DynamicDetailComponent and others use.
 */
public class GroupSource extends CollectLocalSource {

    @Inject
    public GroupSource(Application application) {
        super(application);
    }
}
