/*
 * Builds the object graph that fills a RewardActivity with its RewardPresenter. Callers give the
 * Builder a RewardModule and an AppComponent, and build() runs initialize once. initialize chains
 * Provider and MembersInjector objects in dependency order. Application and ServiceManager come
 * from the AppComponent, a set of data-source providers feeds CompositeRepositoryImpl, and that
 * feeds UserInfoRepository and then the CommentRepositoryProvider the presenter uses.
 * inject(activity) then runs the activity injector, which pulls the presenter and all of its
 * dependencies through these providers.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryA;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryC;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryK;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryKFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBB;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBC;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBH;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBI;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBN;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryP;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryQ;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryT;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryU;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryX;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryY;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryZ;
import com.evratix.thinksnsplus.data.source.local.LocalSource;
import com.evratix.thinksnsplus.data.source.local.LocalSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.PresenterRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImpl;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImpl_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardComponentImpl implements RewardComponent {
    private Provider<Application> applicationProvider;
    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private Provider<AccountRemoteSource> accountRemoteSourceProvider;
    private Provider<ApiServiceFactoryY> apiServiceFactoryYProvider;
    private Provider<ApiServiceFactoryBN> apiServiceFactoryBNProvider;
    private Provider<ApiServiceFactory> apiServiceFactoryProvider;
    private Provider<AdSource> adSourceProvider;
    private Provider<ApiServiceFactoryK> apiServiceFactoryKProvider;
    private Provider<ApiServiceFactoryC> apiServiceFactoryCProvider;
    private Provider<ApiServiceFactoryT> apiServiceFactoryTProvider;
    private Provider<ApiServiceFactoryP> apiServiceFactoryPProvider;
    private Provider<ApiServiceFactoryBH> apiServiceFactoryBHProvider;
    private Provider<ApiServiceFactoryBB> apiServiceFactoryBBProvider;
    private Provider<LocalSource> localSourceProvider;
    private MembersInjector<CompositeRepositoryImpl> compositeRepositoryImplMembersInjector;
    private Provider<CompositeRepositoryImpl> compositeRepositoryImplProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    /**
     * Supplies the CommentRepositoryProvider that RewardPresenter injects into its
     * rewardRepository field for rewardDynamic and rewardUser calls.
     */
    private Provider<CommentRepositoryProvider> rewardRepositoryProvider;
    private MembersInjector<RewardPresenter> rewardPresenterMembersInjector;
    /**
     * Comes from the RewardModule passed to the Builder, so the presenter is bound to whatever
     * view that module holds.
     */
    private Provider<RewardContract.View> rewardViewProvider;
    private Provider<RewardPresenter> rewardPresenterProvider;
    private MembersInjector<RewardActivity> rewardActivityMembersInjector;

    /**
     * Private, so it is reached only through Builder.build(), after both required inputs have been
     * checked; the assert runs only when assertions are enabled.
     */
    private RewardComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Wires the dependency graph used by the reward screen.
    private void initialize(final Builder builder) {
        // Keeps the AppComponent taken at build time and calls Application() only when get() runs,
        // so the app component is consulted lazily during injection rather than here; a null
        // result throws NullPointerException with the given message.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Every create call receives the field values as they stand at that moment, so a provider
        // must be assigned before any line that passes it on; moving a line above the one that
        // sets its input would hand over null.
        this.baseDynamicRepositoryMembersInjector = ApplicationRepositoryFactory.create(applicationProvider);
        // Resolves the ServiceManager lazily on each get() and rejects a null from the app
        // component in the same way as the application factory above.
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.baseDynamicRepositoryProvider =
                DynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);
        // Each source provider gets a no-op members injector and the application provider; the
        // twelve providers from here through localSourceProvider are all passed to
        // CompositeRepositoryImplFactory below.
        this.accountRemoteSourceProvider =
                AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryYProvider = ApiServiceFactoryZ.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryBNProvider = AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryProvider = ApiServiceFactoryA.create(MembersInjectors.noOp(), applicationProvider);
        this.adSourceProvider = ApiServiceFactoryX.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryKProvider =
                ApiServiceFactoryKFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryCProvider = CommentFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryTProvider = ApiServiceFactoryU.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryPProvider = ApiServiceFactoryQ.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryBHProvider = ApiServiceFactoryBI.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryBBProvider = ApiServiceFactoryBC.create(MembersInjectors.noOp(), applicationProvider);
        this.localSourceProvider = LocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Takes the application provider first, then the twelve source providers in the order they
        // were built above.
        this.compositeRepositoryImplMembersInjector = CompositeRepositoryImplFactory.create(applicationProvider,
                accountRemoteSourceProvider, apiServiceFactoryYProvider, apiServiceFactoryBNProvider,
                apiServiceFactoryProvider, adSourceProvider, apiServiceFactoryKProvider, apiServiceFactoryCProvider,
                apiServiceFactoryTProvider, apiServiceFactoryPProvider, apiServiceFactoryBHProvider,
                apiServiceFactoryBBProvider, localSourceProvider);
        // Combines the composite injector with the ServiceManager; the resulting provider is the
        // only input to the UserInfoRepository injector on the next line.
        this.compositeRepositoryImplProvider =
                CompositeRepositoryImpl_Factory.create(compositeRepositoryImplMembersInjector, serviceManagerProvider);
        this.userInfoRepositoryMembersInjector = CommentRepositoryFactory.create(compositeRepositoryImplProvider);
        this.userInfoRepositoryProvider =
                ChatRepositoryProvider.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
        // Depends on both the ServiceManager and the UserInfoRepository provider, so the whole
        // repository chain above must already be wired.
        this.rewardRepositoryProvider =
                PresenterRepositoryFactory.create(serviceManagerProvider, userInfoRepositoryProvider);
        // The injector fills three presenter members: the application, the BaseDynamicRepository
        // and the reward repository.
        this.rewardPresenterMembersInjector = RewardPresenter_MembersInjector.create(applicationProvider,
                baseDynamicRepositoryProvider, rewardRepositoryProvider);
        this.rewardViewProvider = RewardModule_ProvideRewardContractViewFactory.create(builder.rewardModule);
        // The presenter is built from the view supplied by the module, then given its members by
        // the injector above.
        this.rewardPresenterProvider = RewardPresenter_Factory.create(rewardPresenterMembersInjector, rewardViewProvider);
        this.rewardActivityMembersInjector = RewardActivity_MembersInjector.create(rewardPresenterProvider);
    }

    /**
     * Must be called on a component from build(); this is the point at which the lazy providers
     * above actually call into the AppComponent.
     */
    @Override
    public void inject(RewardActivity activity) {
        rewardActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private RewardModule rewardModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both setters already reject null, so these checks catch only a value that was never set,
         * and they throw IllegalStateException naming the missing type.
         */
        public RewardComponent build() {
            if (rewardModule == null) {
                throw new IllegalStateException(RewardModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RewardComponentImpl(this);
        }

        /**
         * Throws NullPointerException at once on null, so a bad argument fails here rather than at
         * build().
         */
        public Builder rewardModule(RewardModule rewardModule) {
            this.rewardModule = Preconditions.checkNotNull(rewardModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
