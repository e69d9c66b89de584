/*
 * Builds the object graph for the mask screen. It chains providers from AppComponent's Application
 * and ServiceManager through the caches and repositories up to the presenter and activity
 * injector. Builder must receive both a ChooseMaskModule and an AppComponent before build. The
 * constructor wires every provider once in initialize, and inject then only runs the prepared
 * activity injector. Objects are created lazily, when a provider's get is called during injection,
 * not during initialize.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.mask;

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
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiModuleCache;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryFactory;
import com.evratix.thinksnsplus.data.source.local.CommentCache;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.FeedCache;
import com.evratix.thinksnsplus.data.source.local.FeedCacheFactory;
import com.evratix.thinksnsplus.data.source.local.GroupCache;
import com.evratix.thinksnsplus.data.source.local.GroupCacheFactory;
import com.evratix.thinksnsplus.data.source.local.MaskLocalSource;
import com.evratix.thinksnsplus.data.source.local.MaskLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MessageCache;
import com.evratix.thinksnsplus.data.source.local.MessageCacheFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeCache;
import com.evratix.thinksnsplus.data.source.local.NoticeCacheFactory;
import com.evratix.thinksnsplus.data.source.local.TopicCache;
import com.evratix.thinksnsplus.data.source.local.TopicCacheFactory;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChooseMaskComponent implements ChooseMaskComponent {
    /**
     * The final link of the chain; inject uses nothing else.
     */
    private MembersInjector<ChooseMaskActivity> activityInjector;

    private MembersInjector<ChooseMaskPresenter> presenterInjector;

    /**
     * Wraps AppComponent's Application so that the cache factories and repositories below can take
     * it as a Provider.
     */
    private Provider<Application> application;

    private MembersInjector<BaseDynamicRepository> applicationRepository;

    private Provider<ServiceManager> serviceManager;

    private Provider<BaseDynamicRepository> dynamicRepository;

    private MembersInjector<DataRepository> dataRepositoryInjector;

    private Provider<AccountRemoteSource> accountRemoteSource;

    private Provider<FeedCache> feedCache;

    private Provider<AccountDataCache> accountDataCache;

    private Provider<ApiServiceFactory> apiServiceFactory;

    private Provider<AdSource> adSource;

    private Provider<AccountCache> accountCache;

    private Provider<CommentCache> commentCache;

    private Provider<TopicCache> topicCache;

    private Provider<MessageCache> messageCache;

    private Provider<NoticeCache> noticeCache;

    private Provider<GroupCache> groupCache;

    private Provider<ApiModuleCache> apiModuleCache;

    private Provider<DataRepository> dataRepositoryProvider;

    private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private Provider<MaskLocalSource> maskLocalSourceProvider;

    private Provider<ChooseMaskPresenter> presenterProvider;

    private Provider<ChooseMaskContract.View> viewProvider;

    /**
     * Private, so instances come only from Builder.build after both inputs have been checked.
     */
    private DaggerChooseMaskComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Built first because nearly every later provider takes application as an argument.
        this.application =
                new Factory<Application>() {
                    // The AppComponent reference is copied from the builder when this factory is
                    // created, then reused on each get.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        // A null Application from AppComponent throws NullPointerException here
                        // rather than spreading into the caches.
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // This members injector, paired with serviceManager, produces the BaseDynamicRepository
        // provider that the presenter's base class receives.
        this.applicationRepository = ApplicationRepositoryFactory.create(application);
        this.serviceManager =
                new Factory<ServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.dynamicRepository =
                DynamicRepositoryFactory.create(applicationRepository, serviceManager);
        // Each local source from here to apiModuleCache gets a no-op members injector, so only its
        // constructor argument, the application, is supplied.
        this.accountRemoteSource =
                AccountRemoteSourceFactory.create(MembersInjectors.noOp(), application);
        this.feedCache =
                FeedCacheFactory.create(MembersInjectors.noOp(), application);
        this.accountDataCache =
                AccountDataSource.create(MembersInjectors.noOp(), application);
        this.apiServiceFactory =
                ApiServiceFactoryFactory.create(MembersInjectors.noOp(), application);
        this.adSource =
                AdSourceFactory.create(MembersInjectors.noOp(), application);
        this.accountCache =
                AccountFactory.create(MembersInjectors.noOp(), application);
        this.commentCache =
                CommentFactory.create(MembersInjectors.noOp(), application);
        this.topicCache =
                TopicCacheFactory.create(MembersInjectors.noOp(), application);
        this.messageCache =
                MessageCacheFactory.create(MembersInjectors.noOp(), application);
        this.noticeCache =
                NoticeCacheFactory.create(MembersInjectors.noOp(), application);
        this.groupCache =
                GroupCacheFactory.create(MembersInjectors.noOp(), application);
        this.apiModuleCache =
                ApiModule.create(MembersInjectors.noOp(), application);
        // The thirteen providers, the application and twelve sources, are combined into one
        // members injector for DataRepository.
        this.dataRepositoryInjector =
                CompositeRepositoryImplFactory.create(application, accountRemoteSource, feedCache, accountDataCache, apiServiceFactory, adSource, accountCache, commentCache, topicCache, messageCache, noticeCache, groupCache, apiModuleCache);
        // dataRepositoryProvider feeds only the UserInfoRepository chain below.
        this.dataRepositoryProvider =
                CompositeRepositoryDelegateFactory.create(dataRepositoryInjector, serviceManager);
        this.userInfoRepositoryInjector =
                CommentRepositoryFactory.create(dataRepositoryProvider);
        // Provides the UserInfoRepository that the presenter stores as maskRepository and uses for
        // getMaskList.
        this.userInfoRepositoryProvider =
                ChatRepositoryProvider.create(userInfoRepositoryInjector, serviceManager);
        // Provides the MaskLocalSource that the presenter uses in insertOrUpdateData.
        this.maskLocalSourceProvider =
                MaskLocalSourceFactory.create(MembersInjectors.noOp(), application);
        // Must be built before presenterProvider, which takes it as an argument.
        this.presenterInjector =
                ChooseMaskPresenterMembersInjector
                        .create(
                                application,
                                dynamicRepository,
                                userInfoRepositoryProvider,
                                maskLocalSourceProvider);
        // Reads the module set on the builder; build has already rejected a missing module.
        this.viewProvider = ChooseMaskViewFactory.create(builder.module);

        // Combines constructor input (the view) with field injection (presenterInjector) into one
        // presenter provider.
        this.presenterProvider =
                ChooseMaskPresenterFactory.create(presenterInjector, viewProvider);
        // Built last because it depends on presenterProvider; with assertions enabled, moving it
        // earlier would fail its non-null check.
        this.activityInjector =
                ChooseMaskActivityMembersInjector
                        .create(presenterProvider);
    }

    @Override
    public void inject(ChooseMaskActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private ChooseMaskModule module;

        private Builder() {
        }

        /**
         * Both checks run at build time, so a component missing either input fails here rather
         * than during injection.
         */
        public ChooseMaskComponent build() {
            if (module == null) {
                throw new IllegalStateException(ChooseMaskModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChooseMaskComponent(this);
        }

        /**
         * A null argument throws immediately, so build's checks only catch inputs that were never
         * set.
         */
        public Builder module(ChooseMaskModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
