/*
 * Builds and holds the object graph for the complete-account screen, then injects its activity.
 * Builder collects a CompleteAccountPresenterModule and an AppComponent. The private constructor
 * runs initialize, which starts from the Application and ServiceManager that AppComponent exposes.
 * From those it wires twelve local sources into a composite DataRepository, then a
 * UserInfoRepository, then the presenter's members injector and a memoized presenter provider, and
 * last the activity injector. inject and injectActivity both hand the activity to that injector,
 * which is the only field read after construction.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountCache;
import com.evratix.thinksnsplus.data.source.local.AccountDataCache;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiCache;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryProvider;
import com.evratix.thinksnsplus.data.source.local.CommentCache;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.DraftCache;
import com.evratix.thinksnsplus.data.source.local.DraftCacheFactory;
import com.evratix.thinksnsplus.data.source.local.FeedCache;
import com.evratix.thinksnsplus.data.source.local.FeedCacheFactory;
import com.evratix.thinksnsplus.data.source.local.MessageCache;
import com.evratix.thinksnsplus.data.source.local.MessageCacheFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeCache;
import com.evratix.thinksnsplus.data.source.local.NoticeCacheFactory;
import com.evratix.thinksnsplus.data.source.local.SettingCache;
import com.evratix.thinksnsplus.data.source.local.SettingCacheFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Every field below is assigned only in initialize and never reassigned, so the graph is fixed
 * once the builder has produced this component.
 */
public final class CompleteAccountComponentImpl implements CompleteAccountComponent {
    private Provider<Application> application;

    private dagger.MembersInjector<BaseDynamicRepository> baseDynamicRepositoryInjector;

    private Provider<ServiceManager> serviceManager;

    private Provider<BaseDynamicRepository> baseDynamicRepository;

    private Provider<AccountRemoteSource> accountRemoteSource;

    private Provider<FeedCache> feedCache;

    private Provider<AccountDataCache> accountDataCache;

    private Provider<ApiServiceFactory> apiServiceFactory;

    private Provider<AdSource> adSource;

    private Provider<AccountCache> accountCache;

    private Provider<CommentCache> commentCache;

    private Provider<DraftCache> draftCache;

    private Provider<MessageCache> messageCache;

    private Provider<NoticeCache> noticeCache;

    private Provider<SettingCache> settingCache;

    private Provider<ApiCache> apiCache;

    private dagger.MembersInjector<DataRepository> dataRepositoryInjector;

    private Provider<DataRepository> dataRepository;

    private dagger.MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

    private Provider<UserInfoRepository> userInfoRepository;

    private dagger.MembersInjector<CompleteAccountPresenter> presenterInjector;

    private Provider<CompleteAccountContract.View> view;

    /**
     * Holds the presenter provider after DoubleCheck wrapping, so the first get() builds the
     * presenter and later calls return that same instance for the life of this component.
     */
    private Provider<CompleteAccountPresenter> presenter;

    private dagger.MembersInjector<CompleteAccountActivity> activityInjector;

    @Override
    public void inject(CompleteAccountActivity instance) {
        // Delegates so the interface method and the public injectActivity share one path through
        // activityInjector.
        injectActivity(instance);
    }

    private CompleteAccountComponentImpl(Builder builder) {
        // Only build() calls this constructor, after it has checked both builder fields; the
        // assert takes effect only when the JVM runs with -ea.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call captures the current value of the fields passed to it,
     * so a provider must be assigned before any line that passes it on, or its consumer would
     * receive null.
     */
    private void initialize(final Builder builder) {
        this.application =
                new Factory<Application>() {
                    // Copied once when initialize runs, so this factory keeps using that
                    // AppComponent even if the builder is changed afterwards.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return getApplication();
                    }

                    public Application getApplication() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The base dynamic repository's members injector needs only the Application; the provider
        // built from it below adds the ServiceManager.
        this.baseDynamicRepositoryInjector = ApplicationRepositoryFactory.create(application);
        this.serviceManager =
                new Factory<ServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return getServiceManager();
                    }

                    public ServiceManager getServiceManager() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.baseDynamicRepository =
                DynamicRepositoryFactory.create(baseDynamicRepositoryInjector, serviceManager);
        // Each of the twelve sources from here to apiCache uses MembersInjectors.noOp(), so no
        // member injection runs after construction, and each takes the Application provider as its
        // only dependency.
        this.accountRemoteSource =
                AccountRemoteSourceFactory.create(
                        MembersInjectors.noOp(), application);
        this.feedCache =
                FeedCacheFactory.create(MembersInjectors.noOp(), application);
        this.accountDataCache =
                AccountDataSource.create(MembersInjectors.noOp(), application);
        this.apiServiceFactory =
                ApiServiceFactoryProvider.create(MembersInjectors.noOp(), application);
        this.adSource =
                AdSourceFactory.create(MembersInjectors.noOp(), application);
        this.accountCache =
                AccountFactory.create(MembersInjectors.noOp(), application);
        this.commentCache =
                CommentFactory.create(MembersInjectors.noOp(), application);
        this.draftCache =
                DraftCacheFactory.create(MembersInjectors.noOp(), application);
        this.messageCache =
                MessageCacheFactory.create(MembersInjectors.noOp(), application);
        this.noticeCache =
                NoticeCacheFactory.create(MembersInjectors.noOp(), application);
        this.settingCache =
                SettingCacheFactory.create(MembersInjectors.noOp(), application);
        this.apiCache =
                ApiModule.create(MembersInjectors.noOp(), application);
        // Receives the Application and all twelve sources above, which is why every one of them
        // must already be assigned at this point.
        this.dataRepositoryInjector =
                CompositeRepositoryImplFactory.create(
                        application,
                        accountRemoteSource,
                        feedCache,
                        accountDataCache,
                        apiServiceFactory,
                        adSource,
                        accountCache,
                        commentCache,
                        draftCache,
                        messageCache,
                        noticeCache,
                        settingCache,
                        apiCache);
        this.dataRepository =
                CompositeRepositoryDelegateFactory.create(dataRepositoryInjector, serviceManager);
        // UserInfoRepository is layered on DataRepository: its injector takes the data repository
        // provider, and its provider then adds ServiceManager.
        this.userInfoRepositoryInjector = CommentRepositoryFactory.create(dataRepository);
        this.userInfoRepository =
                ChatRepositoryProvider.create(userInfoRepositoryInjector, serviceManager);
        // The presenter's injector receives both repository layers, the base dynamic repository
        // and the remote account source, alongside the Application.
        this.presenterInjector =
                CompleteAccountPresenterInjector.create(
                        application,
                        baseDynamicRepository,
                        userInfoRepository,
                        dataRepository,
                        accountRemoteSource);
        // The view comes from the module held by the builder, which build() has already required
        // to be non-null.
        this.view = CompleteAccountViewFactory.create(builder.module);
        // The presenter factory's provider is passed through DoubleCheck.provider, and the activity injector
        // receives that result.
        this.presenter = DoubleCheck.provider(CompleteAccountPresenterFactory.create(presenterInjector, view));
        // Since presenter is memoized, every activity injected through this component receives the
        // same presenter instance.
        this.activityInjector = CompleteAccountActivityInjector.create(presenter);
    }

    public void injectActivity(CompleteAccountActivity activity) {
        // Same path as inject, available to callers that hold the concrete component type rather
        // than the interface.
        activityInjector.injectMembers(activity);
    }

    /**
     * Gathers the two required inputs so that build() can fail fast instead of wiring a graph
     * around a null module or AppComponent.
     */
    public static final class Builder {
        private CompleteAccountPresenterModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing type's canonical name; the module is
         * checked first, so with neither one set the message names CompleteAccountPresenterModule.
         */
        public CompleteAccountComponent build() {
            if (module == null) {
                throw new IllegalStateException(CompleteAccountPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CompleteAccountComponentImpl(this);
        }

        public Builder setModule(CompleteAccountPresenterModule module) {
            // checkNotNull makes a null argument throw NullPointerException right at this call, so
            // a null never reaches build(); returning this allows chained calls.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // Same null rule as setModule; this AppComponent supplies the Application and
            // ServiceManager that the whole graph starts from.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
