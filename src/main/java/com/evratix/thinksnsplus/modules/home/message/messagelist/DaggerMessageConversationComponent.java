/*
 * Assembles the object graph for the conversation list and the friend-picking screen. A builder
 * collects a module and an app component, and initialize wires a chain of providers and members
 * injectors from them. The application and service manager come from the app component and feed
 * many data-source and repository providers. The chain ends in a single cached
 * MessageConversationFragment injected into ChatListFragment, plus a ChooseFriendPresenter
 * provider used for ChooseFriendActivity. initialize has to keep its order, since each provider is
 * built from ones created above it.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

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
import com.evratix.thinksnsplus.data.source.local.AqDataSource;
import com.evratix.thinksnsplus.data.source.local.ArDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.DataSourceProviderRef;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ChannelRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendPresenter;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendPresenter_Factory;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageConversationComponent implements MessageConversationComponent {
    /**
     * These fields are filled once in initialize and are not reassigned afterwards.
     */
    private MembersInjector<ChooseFriendPresenter> privateLetterPresenterMembersInjector;

    private MembersInjector<MessageConversationFragment> messageConversationFragmentMembersInjector;

    private MembersInjector<ChooseFriendActivity> chooseFriendActivityMembersInjector;

    private MembersInjector<ChatListFragment> chatListFragmentMembersInjector;

    private MembersInjector<MessageConversationRepository> messageConversationRepositoryMembersInjector;

    private MembersInjector<DataRepository> dataRepositoryMembersInjector;

    /**
     * Wrapped in DoubleCheck, so every ChatListFragment injected by this component receives the
     * same instance.
     */
    private Provider<MessageConversationFragment> messageConversationFragmentProvider;

    private Provider<ChooseFriendPresenter> privateLetterPresenterProvider;

    private Provider<MessageConversationRepository> messageConversationRepositoryProvider;

    private Provider<AqDataSource> aqDataSourceProvider;

    private MembersInjector<BaseDynamicRepository> dynamicRepositoryMembersInjector;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private Provider<Application> applicationProvider;
    private Provider<DynamicRepository> dynamicRepositoryProvider;
    private Provider<UserInfoRepository> userInfoRepositoryProvider1;

    private Provider<DataRepository> dataRepositoryProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector1;
    private Provider<DataSourceRef> dataSourceRefProvider;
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
     * Comes from the module given to the builder and is shared by the conversation helper and
     * friend-picker presenter providers.
     */
    private Provider<MessageConversationContract.View> viewProvider;

    /**
     * Private, so instances only come from build, which has already checked both inputs. The
     * assert runs only when Java assertions are enabled.
     */
    private DaggerMessageConversationComponent(DaggerUserVideoListComponent builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * The returned builder needs setModule and setAppComponent before build succeeds.
     */
    public static DaggerUserVideoListComponent builder() {
        return new DaggerUserVideoListComponent();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerUserVideoListComponent builder) {
        // Exposes the app component's application as a provider. A null result throws
        // NullPointerException with the given message at get time instead of being passed on.
        this.applicationProvider = new Factory() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Object get() {
                return getApplication();
            }

            public Application getApplication() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Built from the application alone and combined with the service manager into the base
        // dynamic repository provider below.
        this.dynamicRepositoryMembersInjector =
                ApplicationRepositoryFactory.create(applicationProvider);
        this.serviceManagerProvider =
                new Factory() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Object get() {
                        return getServiceManager();
                    }

                    public ServiceManager getServiceManager() {
                        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.baseDynamicRepositoryProvider = DynamicRepositoryFactory.create(dynamicRepositoryMembersInjector, serviceManagerProvider);

        // Each data-source provider here is created from a no-op members injector and the
        // application provider only, so it depends on no other part of the graph.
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
        // Thirteen providers feed the data repository's injector, in the order that create
        // expects; applicationProvider must already exist at this point.
        dataRepositoryMembersInjector = CompositeRepositoryImplFactory.create(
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
                apiServiceFactoryNProvider
        );
        // The data repository combines that injector with the service manager, then feeds the
        // chain that builds userInfoRepositoryProvider1.
        dataRepositoryProvider = CompositeRepositoryDelegateFactory.create(dataRepositoryMembersInjector, serviceManagerProvider);

        userInfoRepositoryMembersInjector1 = CommentRepositoryFactory.create(dataRepositoryProvider);
        this.userInfoRepositoryProvider1 = ChatRepositoryProvider.create(userInfoRepositoryMembersInjector1, serviceManagerProvider);

        this.dynamicRepositoryProvider = ChannelRepository.create(serviceManagerProvider, applicationProvider);

        dataSourceRefProvider = DataSourceProviderRef.create(MembersInjectors.noOp(), applicationProvider);
        // The conversation repository gets five dependencies by members injection, and the service
        // manager through its factory below.
        this.messageConversationRepositoryMembersInjector = MessageConversationRepository_MembersInjector.create(applicationProvider,
                userInfoRepositoryProvider1, accountRemoteSourceProvider, dynamicRepositoryProvider, dataSourceRefProvider);
        this.messageConversationRepositoryProvider = MessageConversationRepository_Factory.create(messageConversationRepositoryMembersInjector,
                serviceManagerProvider);
        this.aqDataSourceProvider = ArDataSource.create(MembersInjectors.noOp(), applicationProvider);
        // The conversation helper's injector receives application, base dynamic repository,
        // conversation repository and AqDataSource providers, the four that
        // MessageConversationFragment_MembersInjector takes.
        this.messageConversationFragmentMembersInjector = MessageConversationFragment_MembersInjector.create(applicationProvider,
                baseDynamicRepositoryProvider, messageConversationRepositoryProvider, aqDataSourceProvider);

        // Reads builder.module, which build has already checked for null.
        this.viewProvider =
                UserVideoListFragment_MembersInjector.create(builder.module);
        // DoubleCheck makes this lazy and cached: the first get creates the instance, and later
        // calls return that same one.
        this.messageConversationFragmentProvider =
                DoubleCheck.provider(UserVideoListPresenter.create(messageConversationFragmentMembersInjector, viewProvider));
        this.chatListFragmentMembersInjector = ChatListFragment_MembersInjector.create(messageConversationFragmentProvider);

        // The friend-picker presenter gets the same four dependencies as the conversation helper,
        // but its provider below is not wrapped in DoubleCheck.
        this.privateLetterPresenterMembersInjector =
                ChooseFriendPresenter_MembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, messageConversationRepositoryProvider,
                        aqDataSourceProvider);

        this.privateLetterPresenterProvider =
                ChooseFriendPresenter_Factory.create(privateLetterPresenterMembersInjector, viewProvider);

        this.chooseFriendActivityMembersInjector =
                ChooseFriendActivity_MembersInjector.create(privateLetterPresenterProvider);
    }

    @Override
    public void inject(Object instance) {
        // Only ChatListFragment is accepted here, and any other instance type fails the cast with
        // ClassCastException.
        injectChatFragment((ChatListFragment) instance);
    }

    public void injectChatFragment(ChatListFragment instance) {
        chatListFragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(ChooseFriendActivity chooseFriendActivity) {
        chooseFriendActivityMembersInjector.injectMembers(chooseFriendActivity);
    }

    public static final class DaggerUserVideoListComponent {
        private MessageConversationModule module;

        private AppComponent appComponent;

        private DaggerUserVideoListComponent() {
        }

        public MessageConversationComponent build() {
            // Both inputs are required, and a missing one fails here with IllegalStateException
            // naming the unset class, before any wiring starts.
            if (module == null) {
                throw new IllegalStateException(MessageConversationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageConversationComponent(this);
        }

        public DaggerUserVideoListComponent setModule(MessageConversationModule module) {
            // Null is rejected at once with NullPointerException from checkNotNull.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerUserVideoListComponent setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
