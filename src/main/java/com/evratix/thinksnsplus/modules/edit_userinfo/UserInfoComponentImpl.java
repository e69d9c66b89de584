/*
 * Builds the object graph for the user-info screen and injects it into UserInfoActivity. A Builder
 * collects a UserInfoModule and an AppComponent, build() checks that both are present, and the
 * constructor calls initialize. initialize wires every provider field once, in dependency order,
 * starting from the Application and ServiceManager that the AppComponent exposes. The chain runs
 * from the local source providers into a composite DataRepository, then into a UserInfoRepository,
 * then into the presenter's members injector together with the module's view. It ends in one
 * cached presenter provider, and inject hands that provider to the activity.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryA;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryC;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryK;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBB;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBC;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBH;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBI;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBN;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.ThemeDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryN;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryP;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryQ;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryT;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryU;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryX;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryY;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryZ;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoComponentImpl implements UserInfoComponent {
    private Provider<Application> application;

    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryProvider;

    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    private Provider<ChatDataSource> userRepositoryProvider;

    private Provider<AccountDataSource2> accountSourceProvider;

    private Provider<AccountRemoteSource> chatSourceProvider;

    private Provider<ApiServiceFactoryY> tagSourceProvider;

    private Provider<ApiServiceFactoryBN> shareSourceProvider;

    private Provider<ApiServiceFactory> userInfoSourceProvider;

    private Provider<AdSource> deviceSourceProvider;

    private Provider<ApiServiceFactoryK> tagRepositoryProvider;

    private Provider<ApiServiceFactoryC> groupSourceProvider;

    private Provider<ApiServiceFactoryT> photoSourceProvider;

    private Provider<ApiServiceFactoryP> likeSourceProvider;

    private Provider<ApiServiceFactoryBH> walletSourceProvider;

    private Provider<ApiServiceFactoryBB> videoSourceProvider;

    private Provider<ApiServiceFactoryN> dynamicSourceProvider;

    private MembersInjector<DataRepository> dataRepository;

    private Provider<DataRepository> dataRepositoryProvider;

    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

    private Provider<UserInfoRepository> shareRepositoryProvider;

    private MembersInjector<UserInfoPresenter> presenterProvider;

    private Provider<UserInfoContract.View> viewProvider;

    private Provider<UserInfoPresenter> presenterProvider2;

    private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

    /**
     * Private, so instances come only from Builder.build(), which has already checked both inputs.
     * Every field stays null until initialize finishes.
     */
    private UserInfoComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignment order matters. Each create call receives the current value of earlier fields,
     * so moving a line above the field it reads would pass null into that provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Captures builder.appComponentField when the factory is created. Each get() then asks
        // that AppComponent for the Application again, and a null answer throws
        // NullPointerException with the message below instead of being passed on.
        this.application = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponentField;

            @Override
            public Application get() {
                return applicationInstance();
            }

            public Application applicationInstance() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // This members injector for BaseDynamicRepository depends only on the application.
        // DynamicRepositoryFactory pairs it with the service manager to supply
        // BaseDynamicRepository.
        this.baseDynamicRepositoryProvider = ApplicationRepositoryFactory.create(application);

        // Works like the Application factory: each get() asks the AppComponent for its
        // ServiceManager and rejects null. Most of the repository providers below depend on it.
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponentField;

            @Override
            public ServiceManager get() {
                return serviceManagerInstance();
            }

            public ServiceManager serviceManagerInstance() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.dynamicRepositoryProvider = DynamicRepositoryFactory.create(
                baseDynamicRepositoryProvider, serviceManagerProvider);

        this.userRepositoryProvider = ChatDataSourceFactory.create(
                serviceManagerProvider);

        // Builds a new AccountDataSource2 on every get(), using the Application obtained at that
        // moment.
        this.accountSourceProvider = () -> new AccountDataSource2(application.get());

        // From here to dynamicSourceProvider, each local source provider receives a members
        // injector that does nothing, plus the same application provider.
        this.chatSourceProvider = AccountRemoteSourceFactory.create(MembersInjectors.noOp(), application);

        this.tagSourceProvider = ApiServiceFactoryZ.create(MembersInjectors.noOp(), application);

        this.shareSourceProvider = AccountDataSource.create(MembersInjectors.noOp(), application);

        this.userInfoSourceProvider = ApiServiceFactoryA.create(MembersInjectors.noOp(), application);

        this.deviceSourceProvider = ApiServiceFactoryX.create(MembersInjectors.noOp(), application);

        this.tagRepositoryProvider = AccountFactory.create(MembersInjectors.noOp(), application);

        this.groupSourceProvider = CommentFactory.create(MembersInjectors.noOp(), application);

        this.photoSourceProvider = ApiServiceFactoryU.create(MembersInjectors.noOp(), application);

        this.likeSourceProvider = ApiServiceFactoryQ.create(MembersInjectors.noOp(), application);

        this.walletSourceProvider = ApiServiceFactoryBI.create(MembersInjectors.noOp(), application);

        this.videoSourceProvider = ApiServiceFactoryBC.create(MembersInjectors.noOp(), application);

        this.dynamicSourceProvider = ApiModule.create(MembersInjectors.noOp(), application);

        // Gathers the application and all the local source providers above into one members
        // injector for DataRepository. CompositeRepositoryDelegateFactory then pairs it with the
        // service manager to supply DataRepository.
        this.dataRepository = CompositeRepositoryImplFactory.create(application, chatSourceProvider, tagSourceProvider,
                shareSourceProvider, userInfoSourceProvider, deviceSourceProvider, tagRepositoryProvider,
                groupSourceProvider, photoSourceProvider, likeSourceProvider, walletSourceProvider,
                videoSourceProvider, dynamicSourceProvider);

        this.dataRepositoryProvider = CompositeRepositoryDelegateFactory.create(dataRepository, serviceManagerProvider);

        // UserInfoRepository gets the DataRepository provider through this injector.
        // ChatRepositoryProvider pairs the injector with the service manager to supply
        // UserInfoRepository.
        this.userInfoRepositoryMembersInjector = CommentRepositoryFactory.create(dataRepositoryProvider);

        this.shareRepositoryProvider = ChatRepositoryProvider.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

        // The argument order here is application, dynamic repository, chat data source, account
        // source, user info repository. It must match the parameter order of
        // UserInfoPresenterMembersInjector.create.
        this.presenterProvider = UserInfoPresenterMembersInjector.create(application, dynamicRepositoryProvider, userRepositoryProvider, accountSourceProvider, shareRepositoryProvider);

        // The view comes from the module the builder holds, and it is checked for null each time
        // it is requested.
        this.viewProvider = UserInfoViewFactory.create(builder.userInfoModuleField);

        // DoubleCheck keeps the first presenter it produces, so every later get() on this
        // component returns that same instance. That instance is built with the module's view and
        // then member-injected.
        this.presenterProvider2 = DoubleCheck.provider(UserInfoPresenterFactory.create(presenterProvider, viewProvider));

        // This is the last link: the activity injector receives the cached presenter provider,
        // never the uncached factory.
        this.userInfoActivityMembersInjector = UserInfoActivityMembersInjector.create(presenterProvider2);
    }

    @Override
    public void inject(UserInfoActivity activity) {
        injectActivity(activity);
    }

    /**
     * inject delegates to this method. A null activity throws NullPointerException.
     */
    public void injectActivity(UserInfoActivity activity) {
        userInfoActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs. Each setter rejects null immediately, and build() rejects
     * any input that was never set. Calling a setter twice keeps the later value.
     */
    public static final class Builder {
        private UserInfoModule userInfoModuleField;

        private AppComponent appComponentField;

        private Builder() {
        }

        public UserInfoComponent build() {
            // The module is checked first, so when neither input was set, the error names
            // UserInfoModule.
            if (userInfoModuleField == null) {
                throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponentField == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new UserInfoComponentImpl(this);
        }

        public Builder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModuleField = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponentField = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
