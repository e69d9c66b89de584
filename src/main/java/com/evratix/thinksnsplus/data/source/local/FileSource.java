/*
 * Subclass of CollectLocalSource that adds no members; its injectable constructor forwards the
 * Application to the superclass.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that DaggerCertificationDetailComponent, CompleteUserInfoComponentImpl, LocalContactComponentImpl use.
 */
public class FileSource extends CollectLocalSource {

    @Inject
    public FileSource(Application application) {
        super(application);
    }
}
