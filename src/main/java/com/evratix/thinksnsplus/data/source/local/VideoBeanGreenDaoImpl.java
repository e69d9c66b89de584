/*
 * Makes AccountLocalSource injectable under a second type; the constructor forwards the
 * Application to the parent and adds nothing else.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountLocalSource under the name that DaggerUserVideoListComponent uses.
 */
public class VideoBeanGreenDaoImpl extends AccountLocalSource {

    @Inject
    public VideoBeanGreenDaoImpl(Application application) {
        super(application);
    }
}
