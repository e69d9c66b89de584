/*
 * Holds only the injected Application in mContext. The field is protected so that subclasses can
 * read it, and the class does no other work.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * An on-device data source under the name that GoodsOrderMsgListPresenterComponentImpl, GoodsOrderMsgListPresenterMembersInjector use; no reads or writes of it are called yet.
 */
public class GoodsOrderMsgLocalSource {
    protected final Application mContext;

    @Inject
    public GoodsOrderMsgLocalSource(Application application) {
        mContext = application;
    }
}
