/*
 * Supplies a KownOrderMsgListPresenter with the application, the dynamic repository, the
 * KownledgeRepository and the MessageDataSource after it is constructed. The constructor only
 * stores four providers; none of them is asked for a value until an instance arrives.
 * injectPresenter then uses the first two through shared helpers and writes the last two straight
 * into presenter fields.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.MessageDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownOrderMsgListPresenterMembersInjector implements MembersInjector {
    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    private final Provider<KownledgeRepository> dataRepositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<MessageDataSource> messageDataSourceProvider;

    @Override
    public void injectMembers(Object instance) {
        injectPresenter((KownOrderMsgListPresenter) instance);
    }

    /**
     * The third parameter is named dataSourceProvider but is stored in dataRepositoryProvider.
     * Callers must pass providers in this order: application, dynamic repository,
     * KownledgeRepository, message data source.
     */
    public KownOrderMsgListPresenterMembersInjector(Provider<Application> applicationProvider,
                                                 Provider<BaseDynamicRepository> dynamicRepositoryProvider,
                                                 Provider<KownledgeRepository> dataSourceProvider,
                                                 Provider<MessageDataSource> messageDataSourceProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert dynamicRepositoryProvider != null;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        assert dataSourceProvider != null;
        this.dataRepositoryProvider = dataSourceProvider;
        assert messageDataSourceProvider != null;
        this.messageDataSourceProvider = messageDataSourceProvider;
    }

    public static MembersInjector<KownOrderMsgListPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<KownledgeRepository> dataRepositoryProvider,Provider<MessageDataSource> messageDataSourceProvider) {
        return new KownOrderMsgListPresenterMembersInjector(applicationProvider, dynamicRepositoryProvider,dataRepositoryProvider,messageDataSourceProvider);
    }

    public void injectPresenter(KownOrderMsgListPresenter instance) {
        // A null presenter throws before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        PresenterInjector.injectApplication(instance, applicationProvider);

        // Runs between the application step and the repository steps, so at this point
        // kownledgeRepository and messageDataSource are still unset.
        PresenterInjector.injectMethods(instance);

        BaseInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);

        instance.kownledgeRepository = dataRepositoryProvider.get();

        // Assigned last; each injection takes a fresh get() from the provider, whatever that
        // returns.
        instance.messageDataSource = messageDataSourceProvider.get();
    }

}
