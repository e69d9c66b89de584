/*
 * Stores the Application handed in by Dagger in a final field that subclasses can read, and
 * defines no other state or behaviour.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * An on-device data source under the name that DaggerMessageConversationComponent, MessageConversationFragment_MembersInjector use; no reads or writes of it are called yet.
 */
public class AqDataSource {
    protected final Application mContext;

    @Inject
    public AqDataSource(Application application) {
        mContext = application;
    }
}
