/*
 * Extends LocalUserSource, not a conversation type, and adds only an injectable constructor that
 * forwards the Application.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local LocalUserSource under the name that DaggerMessageReviewComponent uses.
 */
public class ConversationSource extends com.evratix.thinksnsplus.data.source.local.LocalUserSource {

    @Inject
    public ConversationSource(Application application) {
        super(application);
    }
}
