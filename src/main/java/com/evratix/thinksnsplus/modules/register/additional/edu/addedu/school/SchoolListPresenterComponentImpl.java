/*
 * Wires the school search screen in Dagger's generated pattern: it builds the providers a
 * SchoolSearchPresenter needs and injects the resulting presenter into SchoolSearchFragment. The
 * builder takes an AppComponent and a SchoolSearchPresenterModule. initialize() turns the
 * AppComponent's Application and ServiceManager into a dynamic-repository provider and a
 * UserInfoRepository provider, then hands both, with the Application, to
 * SchoolListPresenterMembersInjector. That injector and the module's view feed
 * SchoolListPresenterFactory, which sits inside DoubleCheck. SchoolListFragmentMembersInjector
 * reads from the cached provider whenever inject() runs.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu.school;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryA;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBB;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBC;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBH;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBI;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBN;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryC;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryK;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryN;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryP;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryQ;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryT;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryU;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryX;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryY;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryZ;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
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

/**
 * Fields are filled only by initialize(), which the private constructor calls, so a working
 * instance comes only from the builder.
 */
public final class SchoolListPresenterComponentImpl implements SchoolListPresenterComponent {

    private Provider<Application> applicationProvider;

    /**
     * A MembersInjector, not a provider; together with serviceManagerProvider it becomes
     * dynamicRepositoryProvider.
     */
    private MembersInjector<BaseDynamicRepository> applicationRepository;

    private Provider<ServiceManager> serviceManagerProvider;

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

    private Provider<ApiServiceFactoryN> apiServiceFactoryNProvider;

    /**
     * The members injector built from the thirteen providers; dataRepositoryProvider combines it
     * with serviceManagerProvider.
     */
    private MembersInjector<DataRepository> dataRepository;

    private Provider<DataRepository> dataRepositoryProvider;

    private MembersInjector<UserInfoRepository> userInfoRepository;

    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private MembersInjector<SchoolSearchPresenter> schoolListPresenterMembersInjector;

    private Provider<SchoolListContract.View> schoolListViewProvider;

    /**
     * Holds the DoubleCheck wrapper, not the bare factory, which is what makes the presenter one
     * per component.
     */
    private Provider<SchoolSearchPresenter> schoolSearchPresenterProvider;

    private MembersInjector<SchoolSearchFragment> listFragmentInjector;

    /**
     * Goes through injectFragment; injecting the same or another fragment twice hands over the
     * same presenter object, because the provider behind it is cached.
     */
    @Override
    public void inject(SchoolSearchFragment instance) {
        injectFragment(instance);
    }

    /**
     * The assert is checked only with assertions enabled; build() has already guaranteed that the
     * builder's fields are set.
     */
    private SchoolListPresenterComponentImpl(SchoolListPresenterComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static SchoolListPresenterComponentBuilder builder() {
        return new SchoolListPresenterComponentBuilder();
    }

    /**
     * Order matters because each create call copies the field values it receives at that moment.
     * For example, if schoolListPresenterMembersInjector were created before
     * userInfoRepositoryProvider, it would store null for the repository provider.
     */
    private void initialize(final SchoolListPresenterComponentBuilder builder) {

        // Captures builder.appComponent into a final field when this factory is created; each
        // get() asks the AppComponent again and throws NullPointerException if it returns null.
        applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return getApplication();
            }

            public Application getApplication() {
                return Preconditions.checkNotNull(
                        appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        applicationRepository = ApplicationRepositoryFactory.create(applicationProvider);
        // ServiceManager follows the same pattern: no caching and a null check on every get().
        serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return getServiceManager();
            }

            public ServiceManager getServiceManager() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The dynamic-repository chain needs only the Application-based injector and
        // ServiceManager.
        dynamicRepositoryProvider = DynamicRepositoryFactory.create(applicationRepository, serviceManagerProvider);
        // Twelve providers are created alike from MembersInjectors.noOp() and applicationProvider,
        // so nothing is member-injected into what they build.
        accountRemoteSourceProvider = AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryYProvider = ApiServiceFactoryZ.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryBNProvider = AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryProvider = ApiServiceFactoryA.create(MembersInjectors.noOp(), applicationProvider);
        adSourceProvider = ApiServiceFactoryX.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryKProvider = AccountFactory.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryCProvider = CommentFactory.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryTProvider = ApiServiceFactoryU.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryPProvider = ApiServiceFactoryQ.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryBHProvider = ApiServiceFactoryBI.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryBBProvider = ApiServiceFactoryBC.create(MembersInjectors.noOp(), applicationProvider);
        apiServiceFactoryNProvider = ApiModule.create(MembersInjectors.noOp(), applicationProvider);
        // The composite injector takes applicationProvider followed by the twelve providers above,
        // thirteen arguments in all.
        dataRepository =
                CompositeRepositoryImplFactory.create(
                        applicationProvider,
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
        // ServiceManager enters the longer chain twice: once here and once for
        // userInfoRepositoryProvider two lines below.
        dataRepositoryProvider = CompositeRepositoryDelegateFactory.create(dataRepository, serviceManagerProvider);
        userInfoRepository = CommentRepositoryFactory.create(dataRepositoryProvider);
        userInfoRepositoryProvider = ChatRepositoryProvider.create(userInfoRepository, serviceManagerProvider);
        // The presenter injector receives three of the providers built above;
        // SchoolListPresenterMembersInjector decides the order in which it applies them.
        schoolListPresenterMembersInjector =
                SchoolListPresenterMembersInjector.create(
                        applicationProvider, dynamicRepositoryProvider, userInfoRepositoryProvider);
        // builder.presenterModule is non-null because build() checked it. This view provider is
        // read only inside the presenter factory, so the view is fetched when the presenter is
        // first built.
        schoolListViewProvider = SchoolListViewFactory.create(builder.presenterModule);
        // Only the presenter binding is wrapped in DoubleCheck here; the first get() constructs
        // and injects it, and later calls return the cached object.
        schoolSearchPresenterProvider =
                dagger.internal.DoubleCheck.provider(
                        SchoolListPresenterFactory.create(
                                schoolListPresenterMembersInjector, schoolListViewProvider));
        // Assigned last because it consumes the cached presenter provider from the step above.
        listFragmentInjector = SchoolListFragmentMembersInjector.create(schoolSearchPresenterProvider);
    }

    public void injectFragment(SchoolSearchFragment fragment) {
        listFragmentInjector.injectMembers(fragment);
    }

    /**
     * A setter given null throws NullPointerException immediately; a setter never called surfaces
     * only in build().
     */
    public static final class SchoolListPresenterComponentBuilder {

        private SchoolSearchPresenterModule presenterModule;

        private AppComponent appComponent;

        private SchoolListPresenterComponentBuilder() {
        }

        /**
         * Checks run module first. For example, builder().appComponent(c).build() with no module
         * throws IllegalStateException with SchoolSearchPresenterModule's canonical name plus "
         * must be set"; with the module set and no AppComponent, the message names AppComponent
         * instead.
         */
        public SchoolListPresenterComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(
                        SchoolSearchPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SchoolListPresenterComponentImpl(this);
        }

        /**
         * A second call replaces the previously stored module.
         */
        public SchoolListPresenterComponentBuilder presenterModule(
                SchoolSearchPresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public SchoolListPresenterComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
