/*
 * Wires the objects for the user's own integration screen and injects them into a
 * MineIntegrationActivity. A builder takes an app component and a screen module. initialize builds
 * providers for the application and ServiceManager, a base repository, and twelve data sources
 * merged into a composite repository, with user info and integration repositories layered on top.
 * It also builds an advert repository from a separate account source chain. All of these meet in
 * the presenter's members injector; the presenter provider adds the module's view, and the
 * activity injector receives the presenter provider. Injection happens only when inject or
 * injectActivity is called on a built component.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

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
import com.evratix.thinksnsplus.data.source.local.ChargeDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FeedDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FollowDataSource;
import com.evratix.thinksnsplus.data.source.local.FollowDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LoginDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MessageDataSource;
import com.evratix.thinksnsplus.data.source.local.NotificationDataSource;
import com.evratix.thinksnsplus.data.source.local.ShareDataSource;
import com.evratix.thinksnsplus.data.source.local.ShareDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ShareProviderModule;
import com.evratix.thinksnsplus.data.source.local.TopicDataSource;
import com.evratix.thinksnsplus.data.source.local.TopicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.WalletDataSource;
import com.evratix.thinksnsplus.data.source.local.WalletDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.WalletSourceModule;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.IntegrationRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.WalletRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.WalletRepositoryModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineIntegrationComponent implements MineIntegrationComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> repositoryInjector;

  private Provider<ServiceManager> remoteDataSourceProvider;

  private Provider<BaseDynamicRepository> baseRepositoryProvider;

  private MembersInjector<MineIntegrationPresenter> fragmentInjector;

  private MembersInjector<MineIntegrationActivity> activityInjector;

  private Provider<MineIntegrationContract.View> viewProvider;

  private Provider<MineIntegrationPresenter> presenterProvider;

  private Provider<AccountRemoteSource> userDataSourceProvider;

  private Provider<WalletDataSource> walletDataSourceProvider;

  private Provider<ChargeDataSource> chargeDataSourceProvider;

  private Provider<ApiServiceFactory> loginDataSourceProvider;

  private Provider<AdSource> feedDataSourceProvider;

  private Provider<MessageDataSource> messageDataSourceProvider;

  private Provider<CommentDataSource> commentDataSourceProvider;

  private Provider<DynamicDataSource> dynamicDataSourceProvider;

  private Provider<FollowDataSource> followDataSourceProvider;

  private Provider<ShareDataSource> shareDataSourceProvider;

  private Provider<TopicDataSource> topicDataSourceProvider;

  private Provider<NotificationDataSource> notificationDataSourceProvider;

  private MembersInjector<DataRepository> repositoryInjectorFactory;

  private Provider<DataRepository> repositoryProvider;

  private MembersInjector<UserInfoRepository> walletRepositoryInjector;

  private Provider<UserInfoRepository> walletRepositoryProvider;

  private MembersInjector<IntegrationRepository> integrationRepositoryInjector;

  private Provider<IntegrationRepository> integrationRepositoryProvider;

  private Provider<AccountSourceFactory> accountDataSourceProvider;

  private MembersInjector<AdvertRepository> accountDataSourceInjector;

  private Provider<AdvertRepository> accountDataSourceProviderWrapper;

  /**
   * The cast is unchecked, so any argument that is not a MineIntegrationActivity throws
   * ClassCastException.
   */
  @Override
  public void inject(Object activity) {
    injectActivity((MineIntegrationActivity) activity);
  }

  private DaggerMineIntegrationComponent(Builder builder) {
    // Active only when assertions are enabled; build is the only caller and passes a checked
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call reads the fields passed to it at that moment, so a provider must be assigned
   * before its first use. The user data source comes last of the twelve but still precedes the
   * composite factory call. The advert chain is built after the integration repository and before
   * fragmentInjector, its only consumer.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider = new Factory<Application>() {
      // Captured once; build has already ensured the app component is non-null.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        // A null Application becomes a NullPointerException with this message, rather than
        // reaching the data sources.
        return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.repositoryInjector =
        ApplicationRepositoryFactory.create(applicationProvider);

    this.remoteDataSourceProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        // Called on every get, so each request goes back to the app component for its
        // ServiceManager.
        return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.baseRepositoryProvider =
        DynamicRepositoryFactory.create(
            repositoryInjector, remoteDataSourceProvider);

    // These data source providers all get Dagger's no-op members injector, which does nothing,
    // plus the application provider.
    this.walletDataSourceProvider =
        WalletDataSourceFactory.create(
            MembersInjectors.<WalletDataSource>noOp(), applicationProvider);

    this.chargeDataSourceProvider =
            AccountDataSource.create(
                    MembersInjectors.<ChargeDataSource>noOp(), applicationProvider);

    this.loginDataSourceProvider =
            LoginDataSourceFactory.create(
                    MembersInjectors.<ApiServiceFactory>noOp(), applicationProvider);

    this.feedDataSourceProvider =
            FeedDataSourceFactory.create(
                    MembersInjectors.<AdSource>noOp(), applicationProvider);

    this.messageDataSourceProvider =
            AccountFactory.create(
                    MembersInjectors.<MessageDataSource>noOp(), applicationProvider);

    this.commentDataSourceProvider =
            CommentFactory.create(
                    MembersInjectors.<CommentDataSource>noOp(), applicationProvider);

    this.dynamicDataSourceProvider =
            DynamicDataSourceFactory.create(
                    MembersInjectors.<DynamicDataSource>noOp(), applicationProvider);

    this.followDataSourceProvider =
            FollowDataSourceFactory.create(
                    MembersInjectors.<FollowDataSource>noOp(), applicationProvider);

    this.shareDataSourceProvider =
            ShareDataSourceFactory.create(
                    MembersInjectors.<ShareDataSource>noOp(), applicationProvider);

    this.topicDataSourceProvider =
            TopicDataSourceFactory.create(
                    MembersInjectors.<TopicDataSource>noOp(), applicationProvider);

    this.notificationDataSourceProvider =
            ApiModule.provide(
                    MembersInjectors.<NotificationDataSource>noOp(), applicationProvider);

    // Assigned after the other eleven sources; it only has to come before the composite factory
    // call that takes it.
    this.userDataSourceProvider =
        AccountRemoteSourceFactory.create(
            MembersInjectors.<AccountRemoteSource>noOp(), applicationProvider);

    // Takes the application and the twelve source providers positionally, in the order the
    // factory's parameters expect.
    this.repositoryInjectorFactory = CompositeRepositoryImplFactory.create(applicationProvider, userDataSourceProvider, walletDataSourceProvider, chargeDataSourceProvider, loginDataSourceProvider, feedDataSourceProvider, messageDataSourceProvider, commentDataSourceProvider, dynamicDataSourceProvider, followDataSourceProvider, shareDataSourceProvider, topicDataSourceProvider, notificationDataSourceProvider);

    this.repositoryProvider =
            CompositeRepositoryDelegateFactory.create(
            repositoryInjectorFactory, remoteDataSourceProvider);

    this.walletRepositoryInjector =
            CommentRepositoryFactory.create(
            repositoryProvider);

    // This UserInfoRepository provider is used twice: it feeds the integration repository
    // injector, and it also goes directly to the presenter's members injector.
    this.walletRepositoryProvider =
            ChatRepositoryProvider.create(
            walletRepositoryInjector, remoteDataSourceProvider);

    this.integrationRepositoryInjector =
            WalletRepositoryModule.provide(
            walletRepositoryProvider);

    this.integrationRepositoryProvider =
            WalletRepositoryFactory.create(
            integrationRepositoryInjector, remoteDataSourceProvider);

    // Starts a three-step chain. An account source built like the data sources above feeds an
    // AdvertRepository members injector, and that injector plus the application yield the advert
    // repository provider.
    this.accountDataSourceProvider =
            AccountSourceFactoryImpl.create(
                    MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    this.accountDataSourceInjector =
        WalletSourceModule.provide(
            accountDataSourceProvider);

    // Used only by the presenter's members injector below.
    this.accountDataSourceProviderWrapper = ShareProviderModule.provide(accountDataSourceInjector, applicationProvider);


    // Injects MineIntegrationPresenter instances. The five providers are passed in the order
    // MineMembersInjector's constructor declares them; that class sets them into the presenter.
    this.fragmentInjector =
        MineMembersInjector.create(applicationProvider, baseRepositoryProvider, walletRepositoryProvider, integrationRepositoryProvider, accountDataSourceProviderWrapper);

    // builder.module cannot be null here because build checks it first.
    this.viewProvider = MineIntegrationViewFactory.create(builder.module);

    this.presenterProvider =
        MineIntegrationPresenterFactory.create(fragmentInjector, viewProvider);

    // This is the final link. injectActivity only delegates to this injector, so the other fields
    // are not read after initialize.
    this.activityInjector =
        MineIntegrationActivityInjector.create(presenterProvider);
  }

  public void injectActivity(MineIntegrationActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MineIntegrationModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the app component must be set, or build throws IllegalStateException
     * naming the missing type. Each build returns a new component with its own provider graph.
     */
    public MineIntegrationComponent build() {
      if (module == null) {
        throw new IllegalStateException(MineIntegrationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineIntegrationComponent(this);
    }

    public Builder module(MineIntegrationModule module) {
      // Null is rejected immediately with a NullPointerException; a repeated call replaces the
      // earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
