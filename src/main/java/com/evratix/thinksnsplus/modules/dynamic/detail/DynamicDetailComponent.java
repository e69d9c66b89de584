/*
 * Builds the dependency graph for the dynamic-detail screen and injects a DynamicDetailActivity
 * with its presenter. Builder collects an AppComponent, a ShareModule and a DynamicDetailModule,
 * then the private constructor runs initialize. initialize wires providers and members injectors
 * in dependency order: first the application and ServiceManager providers read from the
 * AppComponent, then the local sources and repositories built on them, then the presenter's
 * members injector and factory, and last the activity injector. After build, inject is the only
 * public operation, and it delegates to that last injector.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AdvertCacheSource;
import com.evratix.thinksnsplus.data.source.local.AdvertCacheSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository_Factory;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatSource;
import com.evratix.thinksnsplus.data.source.local.ChatSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CollectionSource;
import com.evratix.thinksnsplus.data.source.local.CollectionSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef_Factory;
import com.evratix.thinksnsplus.data.source.local.DigSource;
import com.evratix.thinksnsplus.data.source.local.DigSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DraftSource;
import com.evratix.thinksnsplus.data.source.local.DraftSource_Factory;
import com.evratix.thinksnsplus.data.source.local.FollowSource;
import com.evratix.thinksnsplus.data.source.local.FollowSource_Factory;
import com.evratix.thinksnsplus.data.source.local.GroupSource;
import com.evratix.thinksnsplus.data.source.local.GroupSource_Factory;
import com.evratix.thinksnsplus.data.source.local.MessageSource;
import com.evratix.thinksnsplus.data.source.local.MessageSource_Factory;
import com.evratix.thinksnsplus.data.source.local.NotificationSource;
import com.evratix.thinksnsplus.data.source.local.NotificationSource_Factory;
import com.evratix.thinksnsplus.data.source.local.RewardSource;
import com.evratix.thinksnsplus.data.source.local.RewardSource_Factory;
import com.evratix.thinksnsplus.data.source.local.TagSource;
import com.evratix.thinksnsplus.data.source.local.TagSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryProvider_Factory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryProvider_Factory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryProvider_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.LocalCacheRepository;
import com.evratix.thinksnsplus.data.source.repository.LocalCacheRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.LocalCacheRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.RemoteDataRepository;
import com.evratix.thinksnsplus.data.source.repository.RemoteDataRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider_Factory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is assigned exactly once in initialize and never changed afterwards. A field holds a
 * provider or injector, not the dependency itself; objects come from get calls made during
 * injection.
 */
public final class DynamicDetailComponent implements DynamicDetailPresenterCompnent {
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private Provider<CommentRepositoryProvider> commentRepositoryProviderProvider;
    private Provider<SharePolicy> sharePolicyProvider;
    private Provider<AdvertCacheSource> advertCacheSourceProvider;
    private MembersInjector<AdvertRepository> advertRepositoryMembersInjector;
    private Provider<AdvertRepository> advertRepositoryProvider;
    private MembersInjector<ReportRepositoryProvider> reportRepositoryProviderMembersInjector;
    private Provider<ReportRepositoryProvider> reportRepositoryProviderProvider;
    private MembersInjector<DynamicDetailPresenter> dynamicDetailPresenterMembersInjector;
    private Provider<DynamicDetailContract.View> provideViewProvider;
    private Provider<DynamicDetailPresenter> dynamicDetailPresenterProvider;
    private MembersInjector<DynamicDetailActivity> dynamicDetailActivityMembersInjector;
    private Provider<Application> applicationProvider;
    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector;
    private Provider<BaseCircleRepository> baseCircleRepositoryProvider;
    private Provider<ApiServiceFactory> apiServiceFactoryProvider;
    private Provider<CommentRepositoryFactory> commentRepositoryFactoryProvider;
    private Provider<AdSource> adSourceProvider;
    private Provider<RemoteDataRepository> remoteDataRepositoryProvider;
    private Provider<TagSource> tagSourceProvider;
    private Provider<DataSourceRef> dataSourceRefProvider;
    private MembersInjector<CompositeRepositoryProvider> compositeRepositoryProviderMembersInjector;
    private Provider<CompositeRepositoryProvider> compositeRepositoryProviderProvider;
    private Provider<DraftSource> draftSourceProvider;
    private Provider<FollowSource> followSourceProvider;
    private Provider<DigSource> digSourceProvider;
    private Provider<CollectionSource> collectionSourceProvider;
    private Provider<ChatSource> chatSourceProvider;
    private Provider<MessageSource> messageSourceProvider;
    private Provider<NotificationSource> notificationSourceProvider;
    private Provider<RewardSource> rewardSourceProvider;
    private Provider<GroupSource> groupSourceProvider;
    private MembersInjector<LocalCacheRepository> localCacheRepositoryMembersInjector;
    private Provider<LocalCacheRepository> localCacheRepositoryProvider;

    /**
     * The assert only runs when assertions are enabled. By this point Builder.build has already
     * checked that all three parts are set.
     */
    private DynamicDetailComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Callers must set all three parts on the returned Builder before calling build, or build
     * throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call captures the provider objects it receives at that moment, so every provider
     * must be assigned before any line that passes it on. Moving a line above the assignment of
     * one of its inputs would hand that factory a null.
     */
    private void initialize(Builder builder) {
        // Anonymous factory that asks the AppComponent for its Application on every get.
        // checkNotNull turns a null result into a NullPointerException carrying the message below.
        applicationProvider = new Factory<Application>() {
            // builder.appComponent is copied into the factory when the factory is created, so
            // later changes to the builder do not affect it.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Both base repositories receive the application through a members injector and the
        // ServiceManager through their factory's constructor argument.
        baseDynamicRepositoryMembersInjector = BaseDynamicRepository_MembersInjector.create(applicationProvider);
        // Same pattern as the application factory, for the ServiceManager taken from the
        // AppComponent.
        serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);
        baseCircleRepositoryMembersInjector = BaseCircleRepository_MembersInjector.create(applicationProvider);
        baseCircleRepositoryProvider = BaseCircleRepository_Factory.create(baseCircleRepositoryMembersInjector, serviceManagerProvider);
        // MembersInjectors.noOp() means these sources get no field injection after construction.
        // Their factories take only the application provider.
        apiServiceFactoryProvider = ApiServiceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
        commentRepositoryFactoryProvider = CommentRepositoryFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
        adSourceProvider = AdSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // RemoteDataRepository depends only on the ServiceManager, so it can be wired before the
        // local sources.
        remoteDataRepositoryProvider = RemoteDataRepository_Factory.create(serviceManagerProvider);
        tagSourceProvider = TagSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        dataSourceRefProvider = DataSourceRef_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // CompositeRepositoryProvider receives the remote repository, the tag source and the data
        // source reference as fields. The ServiceManager goes to its factory.
        compositeRepositoryProviderMembersInjector = CompositeRepositoryProvider_MembersInjector.create(remoteDataRepositoryProvider, tagSourceProvider, dataSourceRefProvider);
        compositeRepositoryProviderProvider = CompositeRepositoryProvider_Factory.create(compositeRepositoryProviderMembersInjector, serviceManagerProvider);
        // These local sources must all exist before LocalCacheRepository's injector, which takes
        // all of them.
        draftSourceProvider = DraftSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        followSourceProvider = FollowSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        digSourceProvider = DigSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        collectionSourceProvider = CollectionSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        chatSourceProvider = ChatSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        messageSourceProvider = MessageSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        notificationSourceProvider = NotificationSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        rewardSourceProvider = RewardSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        groupSourceProvider = GroupSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // LocalCacheRepository's injector takes thirteen providers. Every one of them, including
        // apiServiceFactoryProvider and adSourceProvider from earlier, is already assigned at this
        // point.
        localCacheRepositoryMembersInjector = LocalCacheRepository_MembersInjector.create(applicationProvider, tagSourceProvider,
                draftSourceProvider, followSourceProvider, apiServiceFactoryProvider, adSourceProvider, digSourceProvider,
                collectionSourceProvider, chatSourceProvider, messageSourceProvider, notificationSourceProvider,
                rewardSourceProvider, groupSourceProvider);
        localCacheRepositoryProvider = LocalCacheRepository_Factory.create(localCacheRepositoryMembersInjector, serviceManagerProvider);
        // UserInfoRepository depends on LocalCacheRepository, and CommentRepositoryProvider and
        // ReportRepositoryProvider both depend on UserInfoRepository. That is why this chain
        // follows the local cache wiring.
        userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(localCacheRepositoryProvider);
        userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
        commentRepositoryProviderProvider = CommentRepositoryProvider_Factory.create(serviceManagerProvider, userInfoRepositoryProvider);
        // The share policy comes from the ShareModule that was given to the Builder.
        sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);
        // AdvertRepository receives an AdvertCacheSource as a field and the application through
        // its factory.
        advertCacheSourceProvider = AdvertCacheSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        advertRepositoryMembersInjector = AdvertRepository_MembersInjector.create(advertCacheSourceProvider);
        advertRepositoryProvider = AdvertRepository_Factory.create(advertRepositoryMembersInjector, applicationProvider);
        reportRepositoryProviderMembersInjector = ReportRepositoryProvider_MembersInjector.create(userInfoRepositoryProvider);
        reportRepositoryProviderProvider = ReportRepositoryProvider_Factory.create(reportRepositoryProviderMembersInjector, serviceManagerProvider);
        // Fourteen providers feed the presenter's fields. They are passed positionally in the
        // order of DynamicDetailPresenter_MembersInjector's constructor parameters, so a new
        // dependency must be inserted at the matching position in both places.
        dynamicDetailPresenterMembersInjector = DynamicDetailPresenter_MembersInjector.create(applicationProvider,
                baseDynamicRepositoryProvider, baseCircleRepositoryProvider, apiServiceFactoryProvider,
                commentRepositoryFactoryProvider, adSourceProvider, compositeRepositoryProviderProvider,
                draftSourceProvider, commentRepositoryProviderProvider, dataSourceRefProvider, sharePolicyProvider,
                advertRepositoryProvider, userInfoRepositoryProvider, reportRepositoryProviderProvider);
        // The view comes from the DynamicDetailModule given to the Builder. The factory throws on
        // get if that module holds a null view.
        provideViewProvider = DynamicDetailModule_ProvideViewFactory.create(builder.dynamicDetailModule);
        // DoubleCheck.provider caches the first presenter created, so every later get on this
        // component returns that same instance. Because of the cache, the presenter factory and
        // its members injector run at most once per component.
        dynamicDetailPresenterProvider = DoubleCheck.provider(
                DynamicDetailPresenterFactory.create(dynamicDetailPresenterMembersInjector, provideViewProvider));
        // Wired last because it needs the cached presenter provider.
        dynamicDetailActivityMembersInjector = DynamicDetailActivityMembersInjector.create(dynamicDetailPresenterProvider);
    }

    /**
     * Every call injects the given activity, and activities injected by one component receive the
     * same cached presenter.
     */
    @Override
    public void inject(DynamicDetailActivity activity) {
        dynamicDetailActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the three parts the graph needs. Each setter rejects null at once through
     * checkNotNull, and calling a setter again replaces the earlier value.
     */
    public static final class Builder {
        private ShareModule shareModule;
        private DynamicDetailModule dynamicDetailModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * The checks run in a fixed order: ShareModule, then DynamicDetailModule, then
         * AppComponent. When several parts are missing, the exception names the first one in that
         * order. The result is exposed only as the DynamicDetailPresenterCompnent interface.
         */
        public DynamicDetailPresenterCompnent build() {
            if (shareModule == null) {
                throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
            }
            if (dynamicDetailModule == null) {
                throw new IllegalStateException(DynamicDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DynamicDetailComponent(this);
        }

        public Builder dynamicDetailModule(DynamicDetailModule module) {
            dynamicDetailModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder shareModule(ShareModule module) {
            shareModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
