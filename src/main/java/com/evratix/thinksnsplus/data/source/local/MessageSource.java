/*
 * Adds nothing to NoticeLocalSource, so it keeps only the protected Application from that parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that RecommendListComponentImpl, DaggerStickTopComponent,
 * DaggerUserNeedDynamicListComponent and others use.
 */
public class MessageSource extends NoticeLocalSource {

    /**
     * Dagger-injectable constructor that builds it from the Application.
     */
    @Inject
    public MessageSource(Application application) {
        super(application);
    }
}
