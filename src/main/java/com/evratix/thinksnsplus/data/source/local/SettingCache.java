/*
 * Same behaviour as CollectLocalSource; its @Inject constructor hands the Application to the
 * parent and adds nothing.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that EditUserTagComponentImpl and
 * CompleteAccountComponentImpl use.
 */
public class SettingCache extends CollectLocalSource {

    @Inject
    public SettingCache(Application application) {
        super(application);
    }
}
