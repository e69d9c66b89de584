/*
 * Keeps the Application handed to its injectable constructor and nothing else. It declares no
 * methods, so subclasses reach the context through the protected field.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * An on-device data source under the name that RecommendListComponentImpl, RecommendListPresenterMembersInjector use; the
 * component builds it through ApiModule, the factory of DraftLocalSource, which is this source. No reads or writes of it are called yet.
 */
public class DynamicListRemoteSource {
    /**
     * Set once in the constructor and never reassigned.
     */
    protected final Application mContext;

    @Inject
    public DynamicListRemoteSource(Application application) {
        mContext = application;
    }
}
