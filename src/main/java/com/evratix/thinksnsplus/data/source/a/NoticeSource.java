/*
 * Extends DraftLocalSource, not a notice type, and adds only an injectable constructor that passes
 * the Application up.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name the message-review screen's component uses.
 */
public class NoticeSource extends com.evratix.thinksnsplus.data.source.local.DraftLocalSource {

    @Inject
    public NoticeSource(Application application) {
        super(application);
    }
}
