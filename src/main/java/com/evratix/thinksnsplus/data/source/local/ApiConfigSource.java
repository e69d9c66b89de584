/*
 * Adds no behaviour. The Application goes straight to DraftLocalSource.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that DaggerMessageLikeComponent uses.
 */
public class ApiConfigSource extends DraftLocalSource {

    @Inject
    public ApiConfigSource(Application application) {
        super(application);
    }
}
