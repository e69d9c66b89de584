/*
 * Fills a MessageConversationFragment's dependencies from four providers given at creation. The
 * application and setup step go through PresenterInjector, the base dynamic repository through
 * BaseInjector, and the conversation repository and AqDataSource are assigned directly to fields.
 * The two static helpers set a single field each, for callers that inject only one dependency.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AqDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageConversationFragment_MembersInjector implements MembersInjector {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    private final Provider<MessageConversationRepository> dataRepositoryProvider;

    private final Provider<AqDataSource> dataSourceProvider;

    /**
     * The raw MembersInjector interface passes Object, so anything other than a
     * MessageConversationFragment fails the cast with ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectFields((MessageConversationFragment) instance);
    }

    public MessageConversationFragment_MembersInjector(
            Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider,
            Provider<MessageConversationRepository> dataRepositoryProvider, Provider<AqDataSource> dataSourceProvider) {
        // These null checks run only when Java assertions are enabled.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert dynamicRepositoryProvider != null;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        assert dataRepositoryProvider != null;
        this.dataRepositoryProvider = dataRepositoryProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static MembersInjector<MessageConversationFragment> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> dynamicRepositoryProvider,
            Provider<MessageConversationRepository> dataRepositoryProvider,
            Provider<AqDataSource> dataSourceProvider) {
        return new MessageConversationFragment_MembersInjector(applicationProvider, dynamicRepositoryProvider,
                dataRepositoryProvider, dataSourceProvider);
    }

    public void injectFields(MessageConversationFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The application is injected first, then injectSetup, then the base repository,
        // mRepository and mDataSource. Each provider's get is called once per injected instance.
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectSetup(instance);

        BaseInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
        instance.mRepository = dataRepositoryProvider.get();
        instance.mDataSource = dataSourceProvider.get();
    }

    /**
     * Sets only mRepository and leaves the other fields as they are.
     */
    public static void injectRepository(MessageConversationFragment instance, Provider<MessageConversationRepository> repositoryProvider) {
        instance.mRepository = repositoryProvider.get();
    }

    public static void injectDataSource(MessageConversationFragment instance, Provider<AqDataSource> dataSourceProvider) {
        instance.mDataSource = dataSourceProvider.get();
    }

}
