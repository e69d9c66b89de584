/*
 * Builds the object graph for the add-education activity by hand, in the pattern Dagger generates,
 * and injects a presenter into that activity. AddEduComponentBuilder collects an AppComponent and
 * an AddEduModule, build() checks that both are present, and the private constructor hands the
 * builder to initialize(), which wires every provider and members injector exactly once.
 * Application and ServiceManager come from the AppComponent and feed two repository chains: a
 * short dynamic-repository chain and a longer one ending in a UserInfoRepository provider.
 * AddEduMembersInjector applies both chains to the presenter. inject() then pushes the presenter
 * cached by this component instance into the activity.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryA;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBC;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBB;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBH;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBI;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBN;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryC;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryK;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryP;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryQ;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryT;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryU;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryX;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryY;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryZ;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Every field below is assigned only inside initialize() and only read afterwards, so an instance
 * is usable as soon as the constructor returns.
 */
public final class AddEduComponentImpl implements AddEduComponent {

    /**
     * Each get() on this provider asks the AppComponent again; the wrapper built in initialize()
     * keeps no copy of the Application.
     */
    private Provider<Application> applicationProvider;

    /**
     * Holds a MembersInjector rather than a provider; DynamicRepositoryFactory receives it
     * together with serviceManagerProvider to produce dynamicRepositoryProvider.
     */
    private MembersInjector<BaseDynamicRepository> applicationRepository;

    private Provider<com.evratix.thinksnsplus.data.source.remote.ServiceManager> serviceManagerProvider;

    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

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

    private Provider<com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryN> apiServiceFactoryNProvider;

    /**
     * Built from applicationProvider plus twelve more providers; dataRepositoryProvider pairs it
     * with serviceManagerProvider.
     */
    private MembersInjector<com.evratix.thinksnsplus.data.source.repository.DataRepository> dataRepository;

    private Provider<com.evratix.thinksnsplus.data.source.repository.DataRepository> dataRepositoryProvider;

    private MembersInjector<UserInfoRepository> userInfoRepository;

    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private MembersInjector<AddEduPresenter> addEduMembersInjector;

    private Provider<AddEduContract.View> addEduViewProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds and injects the presenter, and later calls
     * on the same component return that same object.
     */
    private Provider<AddEduPresenter> addEduPresenterProvider;

    private MembersInjector<AddEduActivity> addEduActivityInjector;

    /**
     * Delegates to injectActivity, so both entry points reach the same activity injector.
     */
    @Override
    public void inject(AddEduActivity instance) {
        injectActivity(instance);
    }

    /**
     * Reached only from build(), which has already rejected a missing module or AppComponent; the
     * assert itself runs only when assertions are enabled.
     */
    private AddEduComponentImpl(AddEduComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static AddEduComponentBuilder builder() {
        return new AddEduComponentBuilder();
    }

    /**
     * Each create call receives the current value of the fields it is given, so a provider must be
     * assigned before any line that passes it on; for example, moving the DynamicRepositoryFactory
     * line above the serviceManagerProvider assignment would hand that factory null.
     */
    private void initialize(final AddEduComponentBuilder builder) {

        // The anonymous factory copies builder.appComponent into its own final field when it is
        // created, so later changes to the builder do not reach it; a null Application from the
        // AppComponent throws NullPointerException with the message below.
        applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return getApplication();
            }

            public Application getApplication() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        applicationRepository = ApplicationRepositoryFactory.create(applicationProvider);
        // Same pattern for ServiceManager: no caching, and each get() checks the AppComponent's
        // result for null.
        serviceManagerProvider = new Factory<com.evratix.thinksnsplus.data.source.remote.ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public com.evratix.thinksnsplus.data.source.remote.ServiceManager get() {
                return getServiceManager();
            }

            public com.evratix.thinksnsplus.data.source.remote.ServiceManager getServiceManager() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        dynamicRepositoryProvider = DynamicRepositoryFactory.create(applicationRepository, serviceManagerProvider);
        // These twelve providers are built alike from a no-op members injector and
        // applicationProvider, so no member injection is applied to what they create.
        accountRemoteSourceProvider = AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryYProvider = ApiServiceFactoryZ.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryBNProvider = AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryProvider = ApiServiceFactoryA.create(MembersInjectors.noOp(), applicationProvider);
        adSourceProvider = ApiServiceFactoryX.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryKProvider = com.evratix.thinksnsplus.data.source.local.AccountFactory.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryCProvider = CommentFactory.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryTProvider = ApiServiceFactoryU.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryPProvider = ApiServiceFactoryQ.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryBHProvider = ApiServiceFactoryBI.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryBBProvider = ApiServiceFactoryBC.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryNProvider = com.evratix.thinksnsplus.data.source.local.ApiModule.create(MembersInjectors.noOp(), applicationProvider);
        // The thirteen providers, with applicationProvider first, all go into a single members
        // injector for the composite data repository.
        dataRepository = CompositeRepositoryImplFactory.create(applicationProvider,
                accountRemoteSourceProvider,
                apiServiceFactoryYProvider,
                apiServiceFactoryBNProvider,
                apiServiceFactoryProvider,
                adSourceProvider,
                apiServiceFactoryKProvider,
                apiServiceFactoryCProvider,
                apiServiceFactoryTProvider,
                apiServiceFactoryPProvider,
                apiServiceFactoryBHProvider,
                apiServiceFactoryBBProvider,
                apiServiceFactoryNProvider);
        // The chain continues: the data-repository provider feeds CommentRepositoryFactory, and
        // that injector plus serviceManagerProvider yields userInfoRepositoryProvider. Every
        // UserInfoRepository therefore rests on the whole thirteen-provider chain above.
        dataRepositoryProvider = CompositeRepositoryDelegateFactory.create(dataRepository, serviceManagerProvider);
        userInfoRepository = CommentRepositoryFactory.create(dataRepositoryProvider);
        userInfoRepositoryProvider = ChatRepositoryProvider.create(userInfoRepository, serviceManagerProvider);
        // The presenter's injector gets the Application, the dynamic repository and the
        // UserInfoRepository; AddEduMembersInjector fixes the order in which they are applied.
        addEduMembersInjector = AddEduMembersInjector.create(applicationProvider, dynamicRepositoryProvider, userInfoRepositoryProvider);
        // builder.addEduModule cannot be null here because build() checks it before this
        // constructor runs.
        addEduViewProvider = AddEduViewFactory.create(builder.addEduModule);
        // DoubleCheck.provider wraps the presenter factory. The activity injector uses this wrapped provider rather
        // than the bare factory.
        addEduPresenterProvider = DoubleCheck.provider(AddEduPresenterFactory.create(addEduMembersInjector, addEduViewProvider));
        // Assigned last because it needs the cached presenter provider created on the previous
        // line.
        addEduActivityInjector = AddEduActivityMembersInjector.create(addEduPresenterProvider);
    }

    public void injectActivity(AddEduActivity activity) {
        addEduActivityInjector.injectMembers(activity);
    }

    /**
     * Each setter rejects null at once with NullPointerException, while a setter that is never
     * called only shows up in build() as an IllegalStateException; calling a setter twice keeps
     * the later value.
     */
    public static final class AddEduComponentBuilder {

        private AddEduModule addEduModule;

        private AppComponent appComponent;

        private AddEduComponentBuilder() {
        }

        /**
         * The module is checked first. For example, builder().appComponent(c).build() with no
         * module set throws IllegalStateException whose message is AddEduModule's canonical name
         * followed by " must be set"; if both are missing, the message names the module.
         */
        public AddEduComponent build() {
            if (addEduModule == null) {
                throw new IllegalStateException(AddEduModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AddEduComponentImpl(this);
        }

        public AddEduComponentBuilder addEduModule(AddEduModule addEduModule) {
            this.addEduModule = Preconditions.checkNotNull(addEduModule);
            return this;
        }

        public AddEduComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
