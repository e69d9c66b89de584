/*
 * Reads per-chat settings stored on the device, keyed by numeric chat id.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.LocalChatSetBean;

import javax.inject.Inject;

/**
 * An on-device data source of the message-group screen.
 */
public class MessageGroupLocalSource {
    /**
     * Has to be an AppApplication, because the lookup casts it.
     */
    protected final Application mContext;

    @Inject
    public MessageGroupLocalSource(Application application) {
        mContext = application;
    }

    /**
     * The settings kept on this device for the chat of the id, or null.
     */
    public LocalChatSetBean getLocalChatSet(String chatId) {
        // chatId must parse as a long, so "42" loads key 42L; a null or non-numeric id throws
        // NumberFormatException.
        return ((AppApplication) mContext).getDaoSession().getLocalChatSetBeanDao().load(Long.valueOf(chatId));
    }
}
