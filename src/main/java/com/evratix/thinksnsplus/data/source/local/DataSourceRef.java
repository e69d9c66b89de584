/*
 * Reads and writes chat groups through the dao session held by the Application. Each call casts
 * the stored Application to AppApplication and fetches the ChatGroupBean dao afresh, so nothing is
 * cached between calls. The static create() makes a Dagger factory that builds
 * DataSourceProviderRef objects.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * An on-device data source held by the message repository: the chat groups kept in the app's
 * database.
 */
public class DataSourceRef {
    /**
     * Must be an AppApplication: both data methods cast it and throw ClassCastException otherwise.
     */
    protected final Application mContext;

    @Inject
    public DataSourceRef(Application application) {
        mContext = application;
    }

    /**
     * Keeps the chat group in place of a kept one with its id.
     */
    public void saveSingleData(ChatGroupBean chatGroup) {
        ((AppApplication) mContext).getDaoSession().getChatGroupBeanDao().insertOrReplace(chatGroup);
    }

    /**
     * The kept chat group with this id, or null.
     */
    public ChatGroupBean getChatGroup(String id) {
        return ((AppApplication) mContext).getDaoSession().getChatGroupBeanDao().load(id);
    }

    /**
     * Builds a new DataSourceProviderRef on every get(), from the Application, then runs its members
     * injector; the need-apply component calls this name and types the provider itself.
     */
    @SuppressWarnings("unchecked")
    public static <T> Factory<T> create(
            final MembersInjector<T> membersInjector, final Provider<Application> applicationProvider) {
        // Each get() makes a new instance; the cast to T is unchecked, so a T that
        // DataSourceProviderRef does not fit fails only where the value is used.
        return new Factory<T>() {
            @Override
            public T get() {
                return MembersInjectors.injectMembers(
                        membersInjector, (T) new DataSourceProviderRef(applicationProvider.get()));
            }
        };
    }
}
