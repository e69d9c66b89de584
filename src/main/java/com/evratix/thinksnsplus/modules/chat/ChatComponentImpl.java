/*
 * Builds the object graph for the chat screen. Builder collects a ChatModule and an AppComponent,
 * and the constructor wires every Provider and MembersInjector once in initialize. inject then
 * hands a ChatBaseFragment to the last injector in the chain. Application and ServiceManager come
 * from the AppComponent through two anonymous Factory adapters, and every other provider is built
 * from those two plus the ChatModule. Data moves from the source providers into repository
 * injectors and providers, then into the ChatPresenter injector and provider, and finally into the
 * fragment injector.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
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
import com.evratix.thinksnsplus.data.source.local.ApiServiceManagerFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DataSourceProviderRef;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryHelper;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepositoryMembersFactory;
import com.evratix.thinksnsplus.data.source.repository.RepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.RepositoryFactory2;
import com.evratix.thinksnsplus.data.source.repository.RepositoryMembersFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatComponentImpl implements ChatComponent {
    private Provider<Application> application;
    /**
     * Despite its type this is a members injector; DynamicRepositoryFactory pairs it with
     * serviceManager to build dynamicRepository.
     */
    private MembersInjector<BaseDynamicRepository> applicationRepository;
    private Provider<ServiceManager> serviceManager;
    private Provider<BaseDynamicRepository> dynamicRepository;
    private Provider<AccountRemoteSource> accountRemoteSource;
    private Provider<ApiServiceFactoryY> apiServiceY;
    private Provider<ApiServiceFactoryBN> apiServiceBN;
    private Provider<ApiServiceFactory> apiServiceFactory;
    private Provider<AdSource> adSource;
    private Provider<ApiServiceFactoryK> apiServiceK;
    private Provider<ApiServiceFactoryC> apiServiceC;
    private Provider<ApiServiceFactoryT> apiServiceT;
    private Provider<ApiServiceFactoryP> apiServiceP;
    private Provider<ApiServiceFactoryBH> apiServiceBH;
    private Provider<ApiServiceFactoryBB> apiServiceBB;
    private Provider<ApiServiceFactoryN> apiServiceN;
    /**
     * Built from the application and the twelve source providers assigned above it; dataRepository
     * pairs it with serviceManager.
     */
    private MembersInjector<DataRepository> dataRepositoryMembers;
    private Provider<DataRepository> dataRepository;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembers;
    private Provider<UserInfoRepository> userInfoRepository;
    private Provider<DataSourceRef> dataSourceRef;
    private Provider<ChatDataSource> chatDataSource;
    private MembersInjector<DynamicRepositoryHelper> dynamicRepositoryHelperMembers;
    private Provider<DynamicRepositoryHelper> dynamicRepositoryHelper;
    private MembersInjector<GroupRepository> groupRepositoryMembers;
    private Provider<GroupRepository> groupRepository;
    private MembersInjector<BaseCircleRepository> circleRepositoryMembers;
    private Provider<BaseCircleRepository> circleRepository;
    private MembersInjector<ChatPresenter> chatPresenterMembers;
    /**
     * Comes from the ChatModule given to the Builder, which is the only binding here that the
     * module supplies.
     */
    private Provider<ChatContract.View> chatView;
    private Provider<ChatPresenter> chatPresenter;
    private MembersInjector<ChatBaseFragment> chatBaseFragmentMembers;

    /**
     * Private, so instances come only from Builder.build, which has already checked both inputs;
     * the assert itself runs only when assertions are enabled.
     */
    private ChatComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments must stay in this order: each create call receives fields assigned on earlier
     * lines, and a field read before its assignment would pass null into a factory.
     */
    private void initialize(final Builder builder) {
        // Captures the AppComponent once; get delegates to it on every call, and checkNotNull
        // turns a null Application into a NullPointerException carrying the given message.
        this.application = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return provideApplication();
            }

            public Application provideApplication() {
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.applicationRepository = ApplicationRepositoryFactory.create(application);
        // Same adapter pattern as application, here for the ServiceManager that most repository
        // providers below also receive.
        this.serviceManager = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return provideServiceManager();
            }

            public ServiceManager provideServiceManager() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.dynamicRepository = DynamicRepositoryFactory.create(applicationRepository, serviceManager);
        // Each source provider from here to apiServiceN gets a no-op members injector, so it
        // receives only the Application and nothing is injected into its fields afterwards.
        this.accountRemoteSource = AccountRemoteSourceFactory.create(MembersInjectors.noOp(), application);
        this.apiServiceY = ApiServiceFactoryZ.create(MembersInjectors.noOp(), application);
        this.apiServiceBN = ApiServiceSourceFactory.create(MembersInjectors.noOp(), application);
        this.apiServiceFactory = ApiServiceFactoryA.create(MembersInjectors.noOp(), application);
        this.adSource = ApiServiceFactoryX.create(MembersInjectors.noOp(), application);
        this.apiServiceK = ApiServiceManagerFactory.create(MembersInjectors.noOp(), application);
        this.apiServiceC = AccountFactory.create(MembersInjectors.noOp(), application);
        this.apiServiceT = ApiServiceFactoryU.create(MembersInjectors.noOp(), application);
        this.apiServiceP = ApiServiceFactoryQ.create(MembersInjectors.noOp(), application);
        this.apiServiceBH = ApiServiceFactoryBI.create(MembersInjectors.noOp(), application);
        this.apiServiceBB = ApiServiceFactoryBC.create(MembersInjectors.noOp(), application);
        this.apiServiceN = ApiModule.create(MembersInjectors.noOp(), application);
        this.dataRepositoryMembers = CompositeRepositoryImplFactory.create(application, accountRemoteSource, apiServiceY, apiServiceBN, apiServiceFactory, adSource, apiServiceK, apiServiceC, apiServiceT, apiServiceP, apiServiceBH, apiServiceBB, apiServiceN);
        this.dataRepository = CompositeRepositoryDelegateFactory.create(dataRepositoryMembers, serviceManager);
        // The user-info injector depends on dataRepository, so it can only be wired after the
        // composite repository above.
        this.userInfoRepositoryMembers = CommentRepositoryFactory.create(dataRepository);
        this.userInfoRepository = ChatRepositoryProvider.create(userInfoRepositoryMembers, serviceManager);
        this.dataSourceRef = DataSourceProviderRef.create(MembersInjectors.noOp(), application);
        // chatDataSource and dataSourceRef, together with accountRemoteSource, feed both the
        // helper injector and the group injector on the next lines.
        this.chatDataSource = ChatDataSourceFactory.create(serviceManager);
        this.dynamicRepositoryHelperMembers = RepositoryMembersFactory.create(chatDataSource, accountRemoteSource, dataSourceRef);
        this.dynamicRepositoryHelper = RepositoryFactory.create(dynamicRepositoryHelperMembers, serviceManager);
        this.groupRepositoryMembers = GroupRepositoryMembersFactory.create(chatDataSource, accountRemoteSource, dataSourceRef);
        this.groupRepository = GroupRepositoryFactory.create(groupRepositoryMembers, serviceManager);
        // The circle repository's injector needs only the Application, unlike the helper and group
        // injectors.
        this.circleRepositoryMembers = DataSourceFactory.create(application);
        this.circleRepository = RepositoryFactory2.create(circleRepositoryMembers, serviceManager);
        // Passes eight providers in the order of the create parameters; several arrive under other
        // names, e.g. dataSourceRef becomes chatListRepository and accountRemoteSource becomes
        // fileRepository.
        this.chatPresenterMembers = ChatPresenterMembersInjector.create(application, dynamicRepository, userInfoRepository, dataSourceRef, dynamicRepositoryHelper, groupRepository, circleRepository, accountRemoteSource);
        this.chatView = ChatViewFactory.create(builder.chatModule);
        // The presenter provider combines its members injector with the ChatContract.View from the
        // module, so the presenter is tied to that view.
        this.chatPresenter = ChatPresenterFactory.create(chatPresenterMembers, chatView);
        // The last link: the fragment injector pulls a presenter from chatPresenter each time a
        // fragment is injected.
        this.chatBaseFragmentMembers = ChatBaseFragmentMembersInjector.create(chatPresenter);
    }

    @Override
    public void inject(ChatBaseFragment chatFragment) {
        // Both public entry points run the same fragment injector.
        injectChatFragment(chatFragment);
    }

    public void injectChatFragment(ChatBaseFragment chatBaseFragment) {
        chatBaseFragmentMembers.injectMembers(chatBaseFragment);
    }

    /**
     * Collects the two required inputs; the setters reject null at once and build rejects a
     * missing one, so a built component always has both.
     */
    public static final class Builder {
        private ChatModule chatModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks chatModule before appComponent, so with neither set the IllegalStateException
         * names ChatModule.
         */
        public ChatComponent build() {
            if (chatModule == null) {
                throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ChatComponentImpl(this);
        }

        /**
         * Returns this for chaining; a second call replaces the earlier module.
         */
        public Builder chatModule(ChatModule chatModule) {
            this.chatModule = Preconditions.checkNotNull(chatModule);
            return this;
        }

        /**
         * Returns this for chaining; a second call replaces the earlier component.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
