/*
 * Only an injectable constructor handing the Application to NoticeLocalSource; everything else is
 * inherited.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that DaggerGroupListComponent uses.
 */
public class SearchDataSource extends NoticeLocalSource {

    @Inject
    public SearchDataSource(Application application) {
        super(application);
    }
}
