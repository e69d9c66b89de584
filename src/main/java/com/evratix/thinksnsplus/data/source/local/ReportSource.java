/*
 * Declares nothing but an injectable constructor that hands the Application to TopicLocalSource,
 * so it behaves exactly like one.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that LocalContactComponentImpl uses.
 */
public class ReportSource extends TopicLocalSource {

    @Inject
    public ReportSource(Application application) {
        super(application);
    }
}
