/*
 * Builds the chain of providers that gives OldFriendListFragment its presenter. The Builder
 * collects an OldFriendListModule and an AppComponent, and build stops unless both are set. The
 * private constructor then runs initialize once. Application and ServiceManager come from
 * AppComponent. Twelve data-source providers feed a CompositeRepository, which feeds a
 * UserInfoRepository. Those, plus a separate BaseDynamicRepository, fill the presenter, whose view
 * comes from the module. inject only asks the last link, fragmentInjector, to fill the fragment,
 * and it pulls values back through the chain.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryA;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryC;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryK;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBB;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBC;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBH;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBI;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBN;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryN;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryX;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryY;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryZ;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryT;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryU;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryP;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryQ;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OldFriendListComponentImpl implements OldFriendListComponent {
  /**
   * Handed to the presenter's members. It is built from baseRepositoryInjector, which needs only
   * the application, and from serviceManagerProvider.
   */
  private Provider<BaseDynamicRepository> baseRepositoryProvider;

  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> baseRepositoryInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * Built from the thirteen providers given to dataRepositoryInjector plus the service manager. It
   * is the only input to userInfoRepositoryInjector.
   */
  private Provider<CompositeRepository> dataRepositoryProvider;

  private MembersInjector<CompositeRepository> dataRepositoryInjector;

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
   * Comes from the OldFriendListModule passed to the Builder, which holds the fragment as its
   * view.
   */
  private Provider<OldFriendListContract.View> viewProvider;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  /**
   * Combines presenterInjector with viewProvider, so each presenter it yields has a view and its
   * injected members.
   */
  private Provider<OldFriendListPresenter> presenterProvider;

  private MembersInjector<OldFriendListPresenter> presenterInjector;

  /**
   * The only field inject uses; every other provider is reached through it.
   */
  private MembersInjector<OldFriendListFragment> fragmentInjector;

  private OldFriendListComponentImpl(Builder builder) {
    // Only build calls this constructor, and it passes its own builder. The assert runs only when
    // assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each create call receives a field's current value, so moving
   * a line above the assignment of a provider it uses would pass null into the chain.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads builder.appComponent once, when the factory is created. After that, each get asks
    // AppComponent for the Application and throws a NullPointerException with this message if the
    // answer is null.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.baseRepositoryInjector = ApplicationRepositoryFactory.create(applicationProvider);
    // Works like the Application factory above: it keeps the AppComponent and re-reads
    // serviceManager() on every get.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.baseRepositoryProvider = DynamicRepositoryFactory.create(baseRepositoryInjector, serviceManagerProvider);

    // Each of these twelve providers gets a no-op members injector and only the application
    // provider. Field types and factory class names pair up as written here, not by name.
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
    // The arguments are positional. Swapping two providers of different types would break the call
    // at compile time, so the order must follow the factory's parameter list.
    this.dataRepositoryInjector =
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
    this.dataRepositoryProvider =
        CompositeRepositoryDelegateFactory.create(dataRepositoryInjector, serviceManagerProvider);

    // The UserInfoRepository is built from the composite repository, through its injector, and the
    // service manager.
    this.userInfoRepositoryInjector = CommentRepositoryFactory.create(dataRepositoryProvider);
    this.userInfoRepositoryProvider =
        ChatRepositoryProvider.create(userInfoRepositoryInjector, serviceManagerProvider);
    // These members are set on a presenter after presenterProvider (below) has built it from the
    // view.
    this.presenterInjector =
        OldFriendListPresenter_MembersInjector.create(
            applicationProvider, baseRepositoryProvider, userInfoRepositoryProvider);
    // builder.oldFriendListModule cannot be null here, because build checks it first.
    this.viewProvider = OldFriendListModule_ProvideViewFactory.create(builder.oldFriendListModule);
    this.presenterProvider = OldFriendListPresenter_Factory.create(presenterInjector, viewProvider);
    this.fragmentInjector = OldFriendListFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OldFriendListFragment fragment) {
    // Each call sets fragment.presenter to a fresh presenterProvider.get(). A second inject on the
    // same fragment replaces the presenter.
    fragmentInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null at once with a NullPointerException. build reports any setter that
   * was never called.
   */
  public static final class Builder {
    private OldFriendListModule oldFriendListModule;

    private AppComponent appComponent;

    private Builder() {}

    public OldFriendListComponent build() {
      // For example, calling build after only appComponent(...) throws IllegalStateException with
      // the message "com.evratix.thinksnsplus.modules.talk.contact.oldfriend.OldFriendListModule
      // must be set".
      if (oldFriendListModule == null) {
        throw new IllegalStateException(
            OldFriendListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is handed over, and initialize reads both of its fields.
      return new OldFriendListComponentImpl(this);
    }

    public Builder oldFriendListModule(OldFriendListModule oldFriendListModule) {
      this.oldFriendListModule = Preconditions.checkNotNull(oldFriendListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
