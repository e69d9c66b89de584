package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * An on-device data source of the message-group screen.
 */
public class MessageGroupLocalSource {
    protected final Application mContext;

    @Inject
    public MessageGroupLocalSource(Application application) {
        mContext = application;
    }
}
