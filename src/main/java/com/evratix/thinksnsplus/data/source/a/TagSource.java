package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name the message-review screen's component uses.
 */
public class TagSource extends com.evratix.thinksnsplus.data.source.local.TopicLocalSource {

    @Inject
    public TagSource(Application application) {
        super(application);
    }
}
