/*
 * Adds only an @Inject constructor to NoticeLocalSource; ChatLocalSource_Factory, reached directly
 * or through ChatLocalSourceFactory, calls it with the provided Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that LotteryComponentImpl, LotteryHistoryComponentImpl, FindSomeOneNearbyListComponent and others use.
 */
public class ChatLocalSource extends NoticeLocalSource {

    @Inject
    public ChatLocalSource(Application application) {
        super(application);
    }
}
