/*
 * Wires the object graph for the coin screen. The Builder collects a MineCoinsModule and an
 * AppComponent. initialize then chains providers from the Application and ServiceManager, through
 * the sources and repositories, up to the presenter and the activity injector. inject hands a
 * MineCoinsActivity to that last injector. Providers are created in dependency order, each one
 * taking fields assigned before it. Only provider and injector objects are made here; the
 * repositories and the presenter are produced by their get calls during injection.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactoryImpl;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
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
import com.evratix.thinksnsplus.data.source.local.ShareProviderModule;
import com.evratix.thinksnsplus.data.source.local.WalletSourceModule;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BnRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.WalletRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.WalletRepositoryModule;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineCoinsComponentImpl implements MineCoinsComponent {
  /**
   * Supplies the view held by the MineCoinsModule; it is the constructor argument for the
   * presenter.
   */
  private Provider<MineIntegrationContract.View> viewProvider;

  /**
   * Fills the presenter's context and repository fields after construction; presenterProvider
   * applies it.
   */
  private MembersInjector<MineCoinsPresenter> presenterMembersInjector;

  private Provider<MineCoinsPresenter> presenterProvider;

  /**
   * The injector that inject uses; it is the last link assigned in initialize.
   */
  private MembersInjector<MineCoinsActivity> activityMembersInjector;

  private Provider<Application> applicationProvider;

  /**
   * Member injector for BaseDynamicRepository, built from the application provider and passed on
   * to dynamicRepositoryProvider.
   */
  private MembersInjector<BaseDynamicRepository> applicationRepository;

  /**
   * Returns the ServiceManager from the AppComponent. The dynamic, data, user-info and Bn
   * repository providers take it.
   */
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<AccountRemoteSource> accountRemoteSourceProvider;

  /**
   * The source providers from here to apiServiceNProvider are each built with a no-op member
   * injector and the application provider. All of them feed dataRepositoryMembersInjector.
   */
  private Provider<ApiServiceFactoryY> apiServiceYProvider;

  private Provider<ApiServiceFactoryBN> apiServiceBNProvider;

  private Provider<ApiServiceFactory> apiServiceProvider;

  private Provider<AdSource> adSourceProvider;

  private Provider<ApiServiceFactoryK> apiServiceKProvider;

  private Provider<ApiServiceFactoryC> apiServiceCProvider;

  private Provider<ApiServiceFactoryT> apiServiceTProvider;

  private Provider<ApiServiceFactoryP> apiServicePProvider;

  private Provider<ApiServiceFactoryBH> apiServiceBHProvider;

  private Provider<ApiServiceFactoryBB> apiServiceBBProvider;

  private Provider<ApiServiceFactoryN> apiServiceNProvider;

  /**
   * Each repository below is a pair: a member injector, then a provider that builds the repository
   * and applies that injector.
   */
  private MembersInjector<DataRepository> dataRepositoryMembersInjector;

  private Provider<DataRepository> dataRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<BnRepository> bnRepositoryMembersInjector;

  private Provider<BnRepository> bnRepositoryProvider;

  /**
   * The account source feeds only the AdvertRepository chain, not the DataRepository one.
   */
  private Provider<AccountSourceFactory> accountSourceProvider;

  private MembersInjector<AdvertRepository> advertRepositoryMembersInjector;

  private Provider<AdvertRepository> advertRepositoryProvider;

  private MineCoinsComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Must finish before inject is called, which the private constructor ensures. Order matters
   * because each create call captures the provider fields assigned above it. Moving a line above
   * the fields it uses would hand a still-null field to the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The appComponent field copies builder.appComponent when the factory is created. A null
    // Application from the component throws a NullPointerException with the given message on each
    // get.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.applicationRepository =
        ApplicationRepositoryFactory.create(applicationProvider);

    // Same pattern as the Application factory, here for the ServiceManager; a null result fails
    // the same way.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the BaseDynamicRepository injector with the ServiceManager provider.
    this.dynamicRepositoryProvider = DynamicRepositoryFactory.create(applicationRepository, serviceManagerProvider);

    // Each source from here to apiServiceNProvider gets a no-op member injector, so its only real
    // input is the application provider.
    this.accountRemoteSourceProvider =
        AccountRemoteSourceFactory.create(
            MembersInjectors.<AccountRemoteSource>noOp(), applicationProvider);

    // The factory class named here differs from the provided type; go by the declared types when
    // tracing.
    this.apiServiceYProvider =
        ApiServiceFactoryZ.create(
            MembersInjectors.<ApiServiceFactoryY>noOp(), applicationProvider);

    this.apiServiceBNProvider =
        AccountDataSource.create(
            MembersInjectors.<ApiServiceFactoryBN>noOp(), applicationProvider);

    this.apiServiceProvider =
        ApiServiceFactoryA.create(
            MembersInjectors.<ApiServiceFactory>noOp(), applicationProvider);

    this.adSourceProvider =
        ApiServiceFactoryX.create(MembersInjectors.<AdSource>noOp(), applicationProvider);

    this.apiServiceKProvider =
        AccountFactory.create(
            MembersInjectors.<ApiServiceFactoryK>noOp(), applicationProvider);

    this.apiServiceCProvider =
        CommentFactory.create(
            MembersInjectors.<ApiServiceFactoryC>noOp(), applicationProvider);

    this.apiServiceTProvider =
        ApiServiceFactoryU.create(
            MembersInjectors.<ApiServiceFactoryT>noOp(), applicationProvider);

    this.apiServicePProvider =
        ApiServiceFactoryQ.create(
            MembersInjectors.<ApiServiceFactoryP>noOp(), applicationProvider);

    this.apiServiceBHProvider =
        ApiServiceFactoryBI.create(
            MembersInjectors.<ApiServiceFactoryBH>noOp(), applicationProvider);

    this.apiServiceBBProvider =
        ApiServiceFactoryBC.create(
            MembersInjectors.<ApiServiceFactoryBB>noOp(), applicationProvider);

    this.apiServiceNProvider =
        ApiModule.create(MembersInjectors.<ApiServiceFactoryN>noOp(), applicationProvider);

    // Takes the application provider and the twelve source providers assigned above. The argument
    // order must match the factory's parameter order, since several of them only differ in type.
    this.dataRepositoryMembersInjector = CompositeRepositoryImplFactory.create(applicationProvider, accountRemoteSourceProvider, apiServiceYProvider, apiServiceBNProvider, apiServiceProvider, adSourceProvider, apiServiceKProvider, apiServiceCProvider, apiServiceTProvider, apiServicePProvider, apiServiceBHProvider, apiServiceBBProvider, apiServiceNProvider);

    // DataRepository feeds the UserInfoRepository injector, which feeds the BnRepository injector,
    // so these three pairs must stay in this sequence.
    this.dataRepositoryProvider = CompositeRepositoryDelegateFactory.create(dataRepositoryMembersInjector, serviceManagerProvider);

    this.userInfoRepositoryMembersInjector = CommentRepositoryFactory.create(dataRepositoryProvider);

    this.userInfoRepositoryProvider = ChatRepositoryProvider.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    this.bnRepositoryMembersInjector = WalletRepositoryModule.create(userInfoRepositoryProvider);

    this.bnRepositoryProvider = WalletRepositoryFactory.create(bnRepositoryMembersInjector, serviceManagerProvider);

    // AdvertRepository has its own short chain: account source, then advert injector, then a
    // provider that also takes the application provider.
    this.accountSourceProvider = AccountSourceFactoryImpl.create(MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    this.advertRepositoryMembersInjector =
        WalletSourceModule.create(accountSourceProvider);

    this.advertRepositoryProvider = ShareProviderModule.create(advertRepositoryMembersInjector, applicationProvider);

    // Takes the application, dynamic, user-info, Bn and advert providers, in the order
    // MineCoinsPresenter_MembersInjector's parameters expect.
    this.presenterMembersInjector = MineCoinsPresenter_MembersInjector.create(applicationProvider, dynamicRepositoryProvider, userInfoRepositoryProvider, bnRepositoryProvider, advertRepositoryProvider);

    // builder.mineCoinsModule is non-null here because build checks it before this constructor
    // runs.
    this.viewProvider = MineCoinsModule_ProvideViewFactory.create(builder.mineCoinsModule);

    // The presenter factory builds the presenter with the view, then applies
    // presenterMembersInjector to it.
    this.presenterProvider = MineCoinsPresenter_Factory.create(presenterMembersInjector, viewProvider);

    this.activityMembersInjector = MineCoinsActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(Object target) {
    // The cast is unchecked; a target that is not a MineCoinsActivity throws a ClassCastException.
    injectMineCoinsActivity((MineCoinsActivity) target);
  }

  public void injectMineCoinsActivity(MineCoinsActivity mineCoinsActivity) {
    // Delegates to MineCoinsActivity_MembersInjector, which passes the activity and the presenter
    // provider on to the base injector.
    activityMembersInjector.injectMembers(mineCoinsActivity);
  }

  /**
   * Both setters reject null through checkNotNull. build refuses to make the component until both
   * values are set, so initialize can read them without checks.
   */
  public static final class Builder {
    private MineCoinsModule mineCoinsModule;

    private AppComponent appComponent;

    private Builder() {}

    public MineCoinsComponent build() {
      // Each missing value gives an IllegalStateException naming the missing class, checked module
      // first and app component second.
      if (mineCoinsModule == null) {
        throw new IllegalStateException(MineCoinsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineCoinsComponentImpl(this);
    }

    public Builder mineCoinsModule(MineCoinsModule mineCoinsModule) {
      this.mineCoinsModule = Preconditions.checkNotNull(mineCoinsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
