/*
 * Nothing added to RewardLocalSource; the @Inject constructor forwards the Application so Dagger
 * can build the class directly.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that DaggerStickTopComponent,
 * DaggerUserNeedDynamicListComponent, LocalContactComponentImpl and others use.
 */
public class TagSource extends RewardLocalSource {

    @Inject
    public TagSource(Application application) {
        super(application);
    }
}
