/*
 * Adds nothing to NoticeLocalSource; the @Inject constructor forwards the Application to the
 * parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that CompleteUserInfoComponentImpl uses.
 */
public class ShopSource extends NoticeLocalSource {

    @Inject
    public ShopSource(Application application) {
        super(application);
    }
}
