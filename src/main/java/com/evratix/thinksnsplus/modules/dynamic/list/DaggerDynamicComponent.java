/*
 * Builds the object graph for the dynamic list screen and injects a DynamicFragment with its
 * presenter. The Builder collects an AppComponent and a DynamicModule. The private constructor
 * then runs initialize once. That step wraps the app component's Application and ServiceManager as
 * providers and chains them through repository factories and members injectors, ending in one
 * scoped DynamicPresenter provider. Later inject calls reuse those fields: injectFragment hands
 * the fragment to the fragment members injector, which asks that provider for the presenter. Every
 * field is written only during construction, so the graph is fixed once build returns.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.a.ApiModule;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryA;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryC;
import com.evratix.thinksnsplus.data.source.a.CommentFactory;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryK;
import com.evratix.thinksnsplus.data.source.a.AccountFactory;
import com.evratix.thinksnsplus.data.source.a.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.a.AccountSourceFactoryImpl;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryBB;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryBC;
import com.evratix.thinksnsplus.data.source.a.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.a.DynamicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryBH;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryBI;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryBN;
import com.evratix.thinksnsplus.data.source.a.AccountDataSource;
import com.evratix.thinksnsplus.data.source.a.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.a.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.a.AdvertRepository;
import com.evratix.thinksnsplus.data.source.a.ShareProviderModule;
import com.evratix.thinksnsplus.data.source.a.WalletSourceModule;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryN;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryP;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryQ;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryT;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryU;
import com.evratix.thinksnsplus.data.source.a.AdSource;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryX;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryY;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryZ;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ShareRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDynamicComponent implements DynamicComponent {
    /**
     * Members injector made from the application provider; DynamicRepositoryFactory combines it
     * with serviceManager to produce repositoryProvider.
     */
    private MembersInjector<BaseDynamicRepository> repository;

    private Provider<Application> application;

    private MembersInjector<BaseCircleRepository> baseCircleRepositoryInjector;

    private Provider<BaseCircleRepository> baseCircleRepository;

    private Provider<ServiceManager> serviceManager;

    /**
     * Repository provider passed with application into the base presenter members injector stored
     * in presenterInjector.
     */
    private Provider<BaseDynamicRepository> repositoryProvider;

    /**
     * First argument to DynamicPresenter_Factory, alongside the view and the four data providers.
     */
    private MembersInjector<DynamicPresenter> presenterInjector;

    private Provider<DynamicContract.View> view;

    private Provider<AdSource> adSource;

    private MembersInjector<AdvertRepository> advertRepositoryInjector;

    private Provider<AdvertRepository> advertRepository;

    private Provider<DynamicDataSource> dynamicDataSource;

    private MembersInjector<ReportRepositoryProvider> reportRepositoryInjector;

    private Provider<ReportRepositoryProvider> reportRepositoryProvider;

    private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private Provider<DataRepository> dataRepositoryProvider;

    private MembersInjector<DataRepository> dataRepositoryInjector;

    private Provider<AccountRemoteSource> accountRemoteSource;

    private Provider<AccountSourceFactory> accountSourceFactory;

    private Provider<ApiServiceFactoryY> apiServiceFactoryY;

    private Provider<ApiServiceFactoryBN> apiServiceFactoryBN;

    private Provider<ApiServiceFactory> apiServiceFactory;

    private Provider<ApiServiceFactoryK> apiServiceFactoryK;

    private Provider<ApiServiceFactoryC> apiServiceFactoryC;

    private Provider<ApiServiceFactoryT> apiServiceFactoryT;

    private Provider<ApiServiceFactoryP> apiServiceFactoryP;

    private Provider<ApiServiceFactoryBH> apiServiceFactoryBH;

    private Provider<ApiServiceFactoryBB> apiServiceFactoryBB;

    private Provider<ApiServiceFactoryN> apiServiceFactoryN;

    /**
     * Wrapped in DoubleCheck in initialize, so every get on one component instance returns the
     * same DynamicPresenter.
     */
    private Provider<DynamicPresenter> dynamicPresenterProvider;

    /**
     * Holds the scoped presenter provider and writes its result into the fragment's presenter
     * field.
     */
    private MembersInjector<DynamicFragment> fragmentInjector;

    /**
     * Required by InjectComponent; forwards to injectFragment so both entry points share one path.
     */
    @Override
    public void inject(DynamicFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Only reachable through Builder.build, which has already rejected a missing module or app
     * component; initialize then fills every provider field.
     */
    private DaggerDynamicComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call stores the provider reference it receives, so order matters: a field must
     * be assigned before any later line passes it on, or the consumer would hold null.
     */
    private void initialize(final Builder builder) {
        // Adapts the AppComponent to a Provider; each get calls appComponent.Application() again
        // and throws NullPointerException with the given message if that returns null.
        this.application = new Factory<Application>() {
            // Read from the builder once, when the factory is created.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.repository = ApplicationRepositoryFactory.create(
                application);
        // Same adapter as application, for the ServiceManager exposed by the app component.
        this.serviceManager = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Combines the repository members injector with serviceManager; the result feeds
        // presenterInjector on the next line.
        this.repositoryProvider = DynamicRepositoryFactory.create(
                repository, serviceManager);
        this.presenterInjector = BaseDynamicPresenter_MembersInjector.create(
                application, repositoryProvider);
        // The module itself is non-null after build, but the view it holds can still be null,
        // which fails only when this factory's get runs.
        this.view = DynamicModule_ProvideViewFactory.create(builder.dynamicModule);
        // Three-step chain for advertRepository: account source factory, then its injector, then
        // the repository built from that injector and application.
        this.accountSourceFactory = AccountSourceFactoryImpl.create(MembersInjectors.<AccountSourceFactory>noOp(), application);
        this.advertRepositoryInjector = WalletSourceModule.create(accountSourceFactory);
        this.advertRepository = ShareProviderModule.create(advertRepositoryInjector, application);
        // A noOp injector leaves the created object's members untouched, so this source and the
        // ones below that use one depend only on application.
        this.dynamicDataSource = DynamicDataSourceFactory.create(MembersInjectors.<DynamicDataSource>noOp(), application);
        // Circle repository chain: an injector from application, then the provider from that
        // injector and serviceManager.
        this.baseCircleRepositoryInjector = DataSourceFactory.create(
                application);
        this.baseCircleRepository = BaseCircleRepositoryFactory.create(baseCircleRepositoryInjector, serviceManager);
        // The twelve sources from here through apiServiceFactoryN are built the same way, each
        // from a no-op injector and application, and all twelve feed dataRepositoryInjector.
        accountRemoteSource = AccountRemoteSourceFactory.create(MembersInjectors.<AccountRemoteSource>noOp(), application);
        apiServiceFactoryY = ApiServiceFactoryZ.create(MembersInjectors.<ApiServiceFactoryY>noOp(), application);
        apiServiceFactoryBN = AccountDataSource.create(MembersInjectors.<ApiServiceFactoryBN>noOp(), application);
        apiServiceFactory = ApiServiceFactoryA.create(MembersInjectors.<ApiServiceFactory>noOp(), application);
        adSource = ApiServiceFactoryX.create(MembersInjectors.<AdSource>noOp(), application);
        apiServiceFactoryK = AccountFactory.create(MembersInjectors.<ApiServiceFactoryK>noOp(), application);
        apiServiceFactoryC = CommentFactory.create(MembersInjectors.<ApiServiceFactoryC>noOp(), application);
        apiServiceFactoryT = ApiServiceFactoryU.create(MembersInjectors.<ApiServiceFactoryT>noOp(), application);
        apiServiceFactoryP = ApiServiceFactoryQ.create(MembersInjectors.<ApiServiceFactoryP>noOp(), application);
        apiServiceFactoryBH = ApiServiceFactoryBI.create(MembersInjectors.<ApiServiceFactoryBH>noOp(), application);
        apiServiceFactoryBB = ApiServiceFactoryBC.create(MembersInjectors.<ApiServiceFactoryBB>noOp(), application);
        apiServiceFactoryN = ApiModule.create(MembersInjectors.<ApiServiceFactoryN>noOp(), application);
        // Takes application plus those twelve providers, in the order the create method declares
        // them.
        dataRepositoryInjector = CompositeRepositoryImplFactory.create(application, accountRemoteSource, apiServiceFactoryY, apiServiceFactoryBN, apiServiceFactory, adSource, apiServiceFactoryK,
                apiServiceFactoryC, apiServiceFactoryT, apiServiceFactoryP, apiServiceFactoryBH, apiServiceFactoryBB, apiServiceFactoryN);
        // From here the chain runs data repository, user info repository, report repository; each
        // provider is built from the previous injector plus serviceManager, so
        // reportRepositoryProvider depends on every source above.
        dataRepositoryProvider = CompositeRepositoryDelegateFactory.create(dataRepositoryInjector, serviceManager);
        userInfoRepositoryInjector = CommentRepositoryFactory.create(dataRepositoryProvider);
        userInfoRepositoryProvider = ChatRepositoryProvider.create(userInfoRepositoryInjector, serviceManager);
        this.reportRepositoryInjector = ReportRepositoryProvider_MembersInjector.create(
                userInfoRepositoryProvider);
        this.reportRepositoryProvider = ShareRepositoryFactory.create(reportRepositoryInjector, serviceManager);
        // DoubleCheck memoises the factory: the first get builds the presenter from its six
        // inputs, and later gets return that instance, matching the FragmentScoped annotation on
        // the presenter.
        this.dynamicPresenterProvider = DoubleCheck.provider(DynamicPresenter_Factory.create(
                presenterInjector, view, advertRepository, dynamicDataSource, baseCircleRepository, reportRepositoryProvider));

        // Assigned last because it needs the finished presenter provider.
        this.fragmentInjector = DynamicFragment_MembersInjector.create(dynamicPresenterProvider);
    }

    /**
     * Each call writes a presenter into the fragment; with the DoubleCheck provider, repeated
     * calls on one component reuse the same presenter.
     */
    public void injectFragment(DynamicFragment dynamicFragment) {
        fragmentInjector.injectMembers(dynamicFragment);
    }

    /**
     * Collects the two required inputs so that build fails at once, instead of a null surfacing
     * later inside a provider.
     */
    public static final class Builder {
        private DynamicModule dynamicModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * For example, builder().appComponent(c).build() without dynamicModule throws
         * IllegalStateException naming DynamicModule, because that check runs before the app
         * component check.
         */
        public DynamicComponent build() {
            if (dynamicModule == null) {
                throw new IllegalStateException(DynamicModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDynamicComponent(this);
        }

        /**
         * The argument is only null-checked; nothing stores it, so the built graph is the same
         * whether or not this is called.
         */
        @Deprecated
        public Builder shareModule(ShareModule shareModule) {
            Preconditions.checkNotNull(shareModule);
            return this;
        }

        /**
         * A null argument is rejected here with NullPointerException, so build only has to catch a
         * setter that was never called.
         */
        public Builder dynamicModule(DynamicModule dynamicModule) {
            this.dynamicModule = Preconditions.checkNotNull(dynamicModule);
            return this;
        }

        /**
         * Same null rule as dynamicModule; the stored component supplies application and
         * serviceManager to every provider in initialize.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
