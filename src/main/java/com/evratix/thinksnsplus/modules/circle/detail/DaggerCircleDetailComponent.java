/*
 * Assembles the object graph for the circle detail screen. Builder collects a CircleDetailModule
 * and an AppComponent, and build() refuses to go on without both. The constructor runs initialize
 * once, which chains providers and members injectors into presenterProvider and then
 * activityMembersInjector. Application and ServiceManager enter the graph only through
 * AppComponent, by way of factories that reject null. inject casts the given object to
 * CircleDetailActivity and hands it to that final injector, so each component instance holds its
 * own set of providers.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.ApiLocalSource;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheSource;
import com.evratix.thinksnsplus.data.source.local.CacheSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.EntitySource;
import com.evratix.thinksnsplus.data.source.local.EntitySource_Factory;
import com.evratix.thinksnsplus.data.source.local.RecordSource;
import com.evratix.thinksnsplus.data.source.local.RecordSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ShareProviderModule;
import com.evratix.thinksnsplus.data.source.local.StorageSource;
import com.evratix.thinksnsplus.data.source.local.StorageSource_Factory;
import com.evratix.thinksnsplus.data.source.local.TableSource;
import com.evratix.thinksnsplus.data.source.local.TableSource_Factory;
import com.evratix.thinksnsplus.data.source.local.WalletSourceModule;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.PresenterRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.ShareRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DataSourceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCircleDetailComponent implements CircleDetailComponent {
    /**
     * Every other provider that needs the Application reads it through this one, which asks
     * AppComponent afresh on each get.
     */
    private Provider<Application> application;
    private Provider<com.evratix.thinksnsplus.data.source.remote.ServiceManager> serviceManagerProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private MembersInjector<BaseDynamicRepository> dynamicRepositoryProvider;
    private Provider<BaseDynamicRepository> repositoryFactoryProvider;
    private MembersInjector<CircleDetailPresenter> circleDetailMembersInjector;
    private Provider<CircleDetailContract.View> viewProvider;
    private Provider<CommentRepositoryProvider> commentRepositoryProvider;
    private Provider<AccountSourceFactory> accountSourceFactoryProvider;
    private MembersInjector<AdvertRepository> walletSourceModuleMembersInjector;
    private Provider<AdvertRepository> shareProviderModuleProvider;
    private Provider<DynamicDataSource> dynamicDataSourceProvider;
    private MembersInjector<BaseCircleRepository> dataSourceFactoryMembersInjector;
    private Provider<BaseCircleRepository> baseCircleRepositoryProvider;
    private Provider<AccountRemoteSource> accountRemoteSourceFactoryProvider;
    private Provider<CacheSource> cacheSourceProvider;
    private Provider<AccountDataLocalSource> accountDataLocalSourceProvider;
    private Provider<ApiServiceFactory> apiServiceFactoryProvider;
    private Provider<AdSource> adSourceProvider;
    private Provider<AccountLocalSource> accountLocalSourceProvider;
    private Provider<CommentLocalSource> commentLocalSourceProvider;
    private Provider<RecordSource> recordSourceProvider;
    private Provider<StorageSource> storageSourceProvider;
    private Provider<TableSource> tableSourceProvider;
    private Provider<EntitySource> entitySourceProvider;
    private Provider<ApiLocalSource> apiLocalSourceProvider;
    private MembersInjector<com.evratix.thinksnsplus.data.source.repository.DataRepository> compositeRepositoryImplMembersInjector;
    private Provider<com.evratix.thinksnsplus.data.source.repository.DataRepository> compositeRepositoryDelegateProvider;
    private MembersInjector<ReportRepositoryProvider> reportRepositoryMembersInjector;
    private Provider<ReportRepositoryProvider> reportRepositoryProvider;
    /**
     * Depends on every provider above it and is read only by activityMembersInjector.
     */
    private Provider<CircleDetailPresenter> presenterProvider;
    private MembersInjector<CircleDetailActivity> activityMembersInjector;

    /**
     * Reached only from Builder.build(), after both required inputs have been checked, so
     * initialize can read builder.appComponent and builder.circleDetailModule without null checks.
     */
    private DaggerCircleDetailComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * A fresh Builder; circleDetailModule and appComponent must both be set before build() or it
     * throws.
     */
    public static Builder create() {
        return new Builder();
    }

    /**
     * Statement order matters: each create call reads provider fields assigned earlier, and moving
     * a line above one of its inputs would pass a still-null field into that factory.
     */
    private void initialize(final Builder builder) {
        // The AppComponent is captured from the builder when the graph is wired, but
        // appComponent.Application() is called on every get, not cached; a null result throws an
        // NPE carrying the message below.
        this.application = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return application();
            }

            public Application application() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Needs only the Application provider, so it can follow straight after it.
        this.dynamicRepositoryProvider = ApplicationRepositoryFactory.create(this.application);
        // Same pattern as the Application factory: no caching, and a null ServiceManager from
        // AppComponent throws instead of being passed on.
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return serviceManager();
            }

            public ServiceManager serviceManager() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Combines the two providers just built, so it must come after both.
        this.repositoryFactoryProvider = DynamicRepositoryFactory.create(dynamicRepositoryProvider, serviceManagerProvider);
        // The presenter members injector shares the same Application provider and this repository
        // provider; it is handed to the presenter factory at the end of initialize.
        this.circleDetailMembersInjector = CircleDetailPresenter_MembersInjector.create(application, repositoryFactoryProvider);
        // Reads the module from the builder; build() has already ensured it is non-null.
        this.viewProvider = CircleDetailModule_ProvideViewFactory.create(builder.circleDetailModule);
        // MembersInjectors.noOp() is Dagger's injector that does nothing; it is paired with the
        // Application provider for most of the source factories below.
        this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), application);
        this.walletSourceModuleMembersInjector = WalletSourceModule.create(accountSourceFactoryProvider);
        this.shareProviderModuleProvider = ShareProviderModule.create(walletSourceModuleMembersInjector, application);
        this.dynamicDataSourceProvider = DynamicDataSourceFactory.create(MembersInjectors.noOp(), application);
        this.dataSourceFactoryMembersInjector = DataSourceFactory.create(application);
        // Built from its own members injector plus the ServiceManager provider, and passed
        // straight to the presenter factory.
        this.baseCircleRepositoryProvider = BaseCircleRepositoryFactory.create(dataSourceFactoryMembersInjector, serviceManagerProvider);
        // The twelve providers from here through apiLocalSourceProvider all depend only on
        // Application and exist to feed the composite members injector below.
        this.accountRemoteSourceFactoryProvider = AccountRemoteSourceFactory.create(MembersInjectors.noOp(), application);
        this.cacheSourceProvider = CacheSource_Factory.create(MembersInjectors.noOp(), application);
        this.accountDataLocalSourceProvider = AccountDataSource.create(MembersInjectors.noOp(), application);
        this.apiServiceFactoryProvider = ApiServiceFactory_Factory.create(MembersInjectors.noOp(), application);
        this.adSourceProvider = AdSource_Factory.create(MembersInjectors.noOp(), application);
        this.accountLocalSourceProvider = AccountFactory.create(MembersInjectors.noOp(), application);
        this.commentLocalSourceProvider = CommentFactory.create(MembersInjectors.noOp(), application);
        this.recordSourceProvider = RecordSource_Factory.create(MembersInjectors.noOp(), application);
        this.storageSourceProvider = StorageSource_Factory.create(MembersInjectors.noOp(), application);
        this.tableSourceProvider = TableSource_Factory.create(MembersInjectors.noOp(), application);
        this.entitySourceProvider = EntitySource_Factory.create(MembersInjectors.noOp(), application);
        this.apiLocalSourceProvider = ApiModule.create(MembersInjectors.noOp(), application);
        // Takes the Application provider plus all twelve source providers assigned just above, so
        // it cannot move above any of them.
        this.compositeRepositoryImplMembersInjector = CompositeRepositoryImplFactory.create(application, accountRemoteSourceFactoryProvider, cacheSourceProvider, accountDataLocalSourceProvider, apiServiceFactoryProvider, adSourceProvider, accountLocalSourceProvider, commentLocalSourceProvider, recordSourceProvider, storageSourceProvider, tableSourceProvider, entitySourceProvider, apiLocalSourceProvider);
        // From here the chain runs composite delegate, then CommentRepositoryFactory injector,
        // then userInfoRepositoryProvider, which both the comment and the report repository
        // providers reuse.
        this.compositeRepositoryDelegateProvider = CompositeRepositoryDelegateFactory.create(compositeRepositoryImplMembersInjector, serviceManagerProvider);
        this.userInfoRepositoryMembersInjector = CommentRepositoryFactory.create(compositeRepositoryDelegateProvider);
        this.userInfoRepositoryProvider = ChatRepositoryProvider.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
        // userInfoRepositoryProvider is shared with the report repository chain below; both also
        // take the ServiceManager provider.
        this.commentRepositoryProvider = PresenterRepositoryFactory.create(serviceManagerProvider, userInfoRepositoryProvider);
        this.reportRepositoryMembersInjector = ReportRepositoryFactory.create(userInfoRepositoryProvider);
        this.reportRepositoryProvider = ShareRepositoryFactory.create(reportRepositoryMembersInjector, serviceManagerProvider);
        // The presenter factory receives seven inputs: its members injector, the view, and five
        // repository or source providers, so it must be the last provider wired before the
        // activity injector.
        this.presenterProvider = CircleDetailPresenter_Factory.create(circleDetailMembersInjector, viewProvider, shareProviderModuleProvider, dynamicDataSourceProvider, baseCircleRepositoryProvider, commentRepositoryProvider, reportRepositoryProvider);
        // The activity injector holds only the presenter provider, so injecting an activity is
        // what pulls the whole chain above.
        this.activityMembersInjector = CircleDetailActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(Object activity) {
        injectActivity((CircleDetailActivity) activity);
    }

    public void injectActivity(CircleDetailActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the component's inputs; build() may be called more than once and each call returns
     * a new, independently wired component.
     */
    public static final class Builder {
        private CircleDetailModule circleDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        @Deprecated
        public Builder shareModule(ShareModule shareModule) {
            Preconditions.checkNotNull(shareModule);
            return this;
        }

        /**
         * A null module throws at once; calling this again replaces the earlier module.
         */
        public Builder circleDetailModule(CircleDetailModule circleDetailModule) {
            this.circleDetailModule = Preconditions.checkNotNull(circleDetailModule);
            return this;
        }

        /**
         * Same null rule as circleDetailModule; the last value set is the one the factories in
         * initialize capture.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The missing input is named in the message by its canonical class name, and
         * circleDetailModule is checked before appComponent.
         */
        public CircleDetailComponent build() {
            if (circleDetailModule == null) {
                throw new IllegalStateException(CircleDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCircleDetailComponent(this);
        }
    }
}
