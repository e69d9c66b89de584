/*
 * Dagger component that wires NewFriendListFragment to a presenter. Builder collects a
 * NewFriendListModule and an AppComponent, build checks both, and the constructor calls initialize
 * once to link every provider and members injector in dependency order. inject then hands the
 * fragment to fragmentInjector, which asks presenterProvider for a presenter. That presenter is
 * constructed with the View from the module, then receives the Application, a
 * BaseDynamicRepository and a UserInfoRepository through presenterMembersInjector.
 */
package com.evratix.thinksnsplus.modules.talk.contact.newfriend;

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

@SuppressWarnings("unchecked")
public final class NewFriendListComponentImpl implements NewFriendListComponent {
  /**
   * Members injector passed to DynamicRepositoryFactory when repositoryProvider is built.
   */
  private MembersInjector<BaseDynamicRepository> applicationSingleton;

  private MembersInjector<NewFriendListPresenter> presenterMembersInjector;

  /**
   * Used by inject; it is assigned last in initialize because it depends on presenterProvider.
   */
  private MembersInjector<NewFriendListFragment> fragmentInjector;

  private Provider<AccountRemoteSource> accountRemoteSourceProvider;

  private Provider<ApiServiceFactory> apiServiceFactoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<ApiServiceFactoryC> apiServiceFactoryCProvider;

  private Provider<ApiServiceFactoryK> apiServiceFactoryKProvider;

  private Provider<ApiServiceFactoryN> apiServiceFactoryNProvider;

  private Provider<ApiServiceFactoryP> apiServiceFactoryPProvider;

  private Provider<ApiServiceFactoryT> apiServiceFactoryTProvider;

  private Provider<ApiServiceFactoryBB> apiServiceFactoryBBProvider;

  private Provider<NewFriendListPresenter> presenterProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<ApiServiceFactoryBN> apiServiceFactoryBNProvider;

  private Provider<ApiServiceFactoryY> apiServiceFactoryYProvider;

  private Provider<ApiServiceFactoryBH> apiServiceFactoryBHProvider;

  /**
   * Returns the View held by the module that the builder received.
   */
  private Provider<NewFriendListContract.View> viewProvider;

  private Provider<AdSource> adSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepository;

  /**
   * Supplies the UserInfoRepository that ends up in the presenter's repository field.
   */
  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Supplies the BaseDynamicRepository given to the presenter.
   */
  private Provider<BaseDynamicRepository> repositoryProvider;

  private MembersInjector<DataRepository> dataRepository;

  /**
   * Same as injectFragment; a null fragment throws NullPointerException inside the members
   * injector.
   */
  @Override
  public void inject(NewFriendListFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Only reachable through Builder.build, which has already rejected a missing module or
   * AppComponent; the assert runs only when the JVM has assertions enabled.
   */
  private NewFriendListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Assigned first because almost every factory below takes applicationProvider. Each get asks
    // the AppComponent captured from the builder, and a null result throws NullPointerException
    // with the message shown instead of passing null on.
    this.applicationProvider =
        new Factory() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Object get() {
            return application();
          }

          public Application application() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built from applicationProvider, so it has to come after it.
    this.applicationSingleton = ApplicationRepositoryFactory.create(applicationProvider);

    // Same pattern as applicationProvider, but for the ServiceManager; repositoryProvider,
    // dataRepositoryProvider and userInfoRepositoryProvider all read it.
    this.serviceManagerProvider =
        new Factory() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Object get() {
            return serviceManager();
          }

          public ServiceManager serviceManager() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repositoryProvider = DynamicRepositoryFactory.create(applicationSingleton, serviceManagerProvider);

    // The twelve source providers below each take a no-op members injector and
    // applicationProvider, and all of them must be assigned before
    // CompositeRepositoryImplFactory.create receives them.
    this.accountRemoteSourceProvider =
        AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryYProvider =
        ApiServiceFactoryZ.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryBNProvider =
        AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryProvider =
        ApiServiceFactoryA.create(MembersInjectors.noOp(), applicationProvider);

    this.adSourceProvider = ApiServiceFactoryX.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryKProvider = AccountFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryCProvider = CommentFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryTProvider = ApiServiceFactoryU.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryPProvider = ApiServiceFactoryQ.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryBHProvider =
        ApiServiceFactoryBI.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryBBProvider =
        ApiServiceFactoryBC.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryNProvider = ApiModule.create(MembersInjectors.noOp(), applicationProvider);

    // Takes applicationProvider followed by the twelve source providers, in this fixed argument
    // order.
    this.dataRepository =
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

    // Start of the UserInfoRepository chain: dataRepository feeds dataRepositoryProvider, which
    // feeds userInfoRepository, which with serviceManagerProvider yields
    // userInfoRepositoryProvider; each step needs the one before it to be assigned already.
    this.dataRepositoryProvider =
        CompositeRepositoryDelegateFactory.create(dataRepository, serviceManagerProvider);

    this.userInfoRepository = CommentRepositoryFactory.create(dataRepositoryProvider);

    this.userInfoRepositoryProvider =
        ChatRepositoryProvider.create(userInfoRepository, serviceManagerProvider);

    // Gives each presenter the Application, the BaseDynamicRepository and the UserInfoRepository;
    // it must exist before presenterProvider, which runs it.
    this.presenterMembersInjector =
        NewFriendListPresenter_MembersInjector.create(
            applicationProvider, repositoryProvider, userInfoRepositoryProvider);

    // builder.module is non-null here because build checked it.
    this.viewProvider = NewFriendListModule_ProvideViewFactory.create(builder.module);

    // Each get builds a presenter from the View and then runs presenterMembersInjector on it.
    this.presenterProvider =
        NewFriendListPresenter_Factory.create(presenterMembersInjector, viewProvider);

    // Built last since it depends on the whole chain above.
    this.fragmentInjector = NewFriendListFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Sets the fragment's presenter field from presenterProvider.
   */
  public void injectFragment(NewFriendListFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs: the setters reject null at once with NullPointerException,
   * while build reports an input that was never set with IllegalStateException naming its class.
   */
  public static final class Builder {
    private NewFriendListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: calling build after setModule alone throws IllegalStateException whose message is
     * the canonical name of AppComponent followed by must be set.
     */
    public NewFriendListComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            NewFriendListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NewFriendListComponentImpl(this);
    }

    public Builder setModule(NewFriendListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
