/*
 * Only keeps the Application it is built with, in a final field that subclasses can read because
 * it is protected.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * An on-device data source of the send-goods screen.
 */
public class SendGoodsLocalSource {
    protected final Application mContext;

    @Inject
    public SendGoodsLocalSource(Application application) {
        mContext = application;
    }
}
