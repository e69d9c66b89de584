/*
 * Builds the object graph for the notification screen and uses it to fill a NotificationActivity.
 * The Builder collects a NotificationModule and an AppComponent, and build() refuses to go on
 * unless both are set. The constructor then runs initialize once, which links providers in
 * dependency order. Application and ServiceManager come from the AppComponent. The data-source
 * providers feed the repository injectors and providers, those feed the fragment injector, and
 * that feeds one cached presenter provider. The presenter provider is the only input to the
 * activity injector. inject hands each activity to that injector, so the graph is shared by every
 * activity injected through one component instance.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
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
import com.evratix.thinksnsplus.data.source.repository.ChannelRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.MessageRepositoryFactoryProvider;
import com.evratix.thinksnsplus.data.source.repository.NotificationRepository;
import com.evratix.thinksnsplus.data.source.repository.NotificationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationComponentImpl implements NotificationComponent {
    /**
     * Every provider and injector field below is assigned exactly once, in initialize, and later
     * fields take earlier ones as arguments.
     */
    private Provider<Application> applicationProvider;

    private MembersInjector<BaseDynamicRepository> repositoryMembersInjector;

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

    private MembersInjector<DataRepository> repositoryMembersInjector1;

    private Provider<DataRepository> repositoryProvider;

    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private Provider<DynamicRepository> dynamicRepositoryImplProvider;

    private MembersInjector<MessageRepository> messageRepositoryMembersInjector;

    private Provider<MessageRepository> messageRepositoryProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    /**
     * Not used by inject directly; it is passed to the presenter factory, which holds it together
     * with viewProvider.
     */
    private MembersInjector<NotificationFragment> fragmentMembersInjector;

    private Provider<NotificationContract.View> viewProvider;

    /**
     * Typed as a provider of NotificationFragment, and holds the wrapped presenter factory, so any
     * get after the first returns the same object for the life of this component.
     */
    private Provider<NotificationFragment> presenterProvider;

    private MembersInjector<NotificationActivity> activityMembersInjector;

    /**
     * Private, so only Builder.build reaches it, and build has already checked both builder fields
     * for null. The assert is checked only when assertions are enabled.
     */
    private NotificationComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call reads fields assigned above it, and a field read before its
     * assignment is still null. For example, the provider made from repositoryMembersInjector and
     * serviceManagerProvider must come after both of those are set.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The anonymous Factory copies builder.appComponent into a final field when it is created.
        // Each get asks the AppComponent again and throws NullPointerException with the given
        // message if it returns null.
        this.applicationProvider =
                new Factory<Application>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.repositoryMembersInjector = ApplicationRepositoryFactory.create(applicationProvider);
        // Same pattern as the Application factory: the ServiceManager is looked up on every get,
        // not stored, and a null result fails at that point.
        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.dynamicRepositoryProvider = DynamicRepositoryFactory.create(repositoryMembersInjector, serviceManagerProvider);
        // Each of these twelve providers is created with a no-op members injector and depends only
        // on applicationProvider, so they can be built in any order among themselves, as long as
        // they come before repositoryMembersInjector1.
        this.accountRemoteSourceProvider = AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryYProvider = ApiServiceFactoryZ.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryBNProvider = AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryProvider = ApiServiceFactoryA.create(MembersInjectors.noOp(), applicationProvider);
        this.adSourceProvider = ApiServiceFactoryX.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryKProvider = AccountFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryCProvider = CommentFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryTProvider = ApiServiceFactoryU.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryPProvider = ApiServiceFactoryQ.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryBHProvider = ApiServiceFactoryBI.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryBBProvider = ApiServiceFactoryBC.create(MembersInjectors.noOp(), applicationProvider);
        this.apiServiceFactoryNProvider = ApiModule.create(MembersInjectors.noOp(), applicationProvider);
        // Takes applicationProvider followed by all twelve providers above, in the order its
        // create method expects. accountRemoteSourceProvider is also reused later by the message
        // repository injector.
        this.repositoryMembersInjector1 =
                CompositeRepositoryImplFactory.create(applicationProvider,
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
        // The only reader of repositoryProvider in this class is
        // userInfoRepositoryMembersInjector, so the whole twelve-provider chain reaches the screen
        // only through the user-info and message repositories.
        this.repositoryProvider =
                CompositeRepositoryDelegateFactory.create(repositoryMembersInjector1,
                        serviceManagerProvider);
        this.userInfoRepositoryMembersInjector = CommentRepositoryFactory.create(repositoryProvider);
        this.userInfoRepositoryProvider = ChatRepositoryProvider.create(userInfoRepositoryMembersInjector,
                serviceManagerProvider);
        // This create takes serviceManagerProvider first and applicationProvider second, the
        // reverse of the order used by the data-source providers.
        this.dynamicRepositoryImplProvider = ChannelRepository.create(serviceManagerProvider, applicationProvider);
        // Needs userInfoRepositoryProvider, accountRemoteSourceProvider and
        // dynamicRepositoryImplProvider, so it must follow all three.
        this.messageRepositoryMembersInjector =
                MessageRepositoryFactory.create(applicationProvider,
                        userInfoRepositoryProvider,
                        accountRemoteSourceProvider,
                        dynamicRepositoryImplProvider);
        this.messageRepositoryProvider =
                MessageRepositoryFactoryProvider
                        .create(messageRepositoryMembersInjector, serviceManagerProvider);
        // Depends on serviceManagerProvider alone, unlike the message repository, which sits at
        // the end of the longer chain.
        this.notificationRepositoryProvider =
                NotificationRepositoryFactory.create(serviceManagerProvider);
        // Gathers the four providers the fragment needs. It must be created before the presenter
        // factory, which receives it as an argument.
        this.fragmentMembersInjector =
                NotificationFragmentMembersInjector.create(applicationProvider,
                        dynamicRepositoryProvider,
                        messageRepositoryProvider,
                        notificationRepositoryProvider);
        // builder.notificationModule is non-null here because build() checked it before calling
        // the constructor.
        this.viewProvider = NotificationModuleViewFactory.create(builder.notificationModule);
        // The presenter factory is passed through dagger.internal.DoubleCheck.provider before being stored. The
        // activity injector below receives only this wrapped provider.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(NotificationModulePresenterFactory
                        .create(fragmentMembersInjector, viewProvider));
        // The activity injector depends on nothing but the cached presenterProvider.
        this.activityMembersInjector =
                NotificationActivityMembersInjector.create(presenterProvider);
    }

    /**
     * Can be called for any number of activities; all of them draw on the same providers created
     * in initialize.
     */
    @Override
    public void inject(NotificationActivity notificationActivity) {
        activityMembersInjector.injectMembers(notificationActivity);
    }

    /**
     * Both setters reject null at once with NullPointerException. They can be called in any order
     * and repeated, and the last value set is the one used.
     */
    public static final class Builder {
        private NotificationModule notificationModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * For example, builder().appComponent(c).build() with no notificationModule call throws
         * IllegalStateException, with NotificationModule's canonical name followed by " must be
         * set". Each successful call returns a new component with its own presenter cache.
         */
        public NotificationComponent build() {
            if (notificationModule == null) {
                throw new IllegalStateException(NotificationModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new NotificationComponentImpl(this);
        }

        /**
         * Returns this so the calls can be chained.
         */
        public Builder notificationModule(NotificationModule notificationModule) {
            this.notificationModule = Preconditions.checkNotNull(notificationModule);
            return this;
        }

        /**
         * Returns this so the calls can be chained.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
