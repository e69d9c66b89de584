/*
 * Wires the objects for the integration detail screen and injects them into an
 * IntegrationDetailListFragment. A builder collects an app-level component and a screen module,
 * and initialize turns them into a chain of providers. Application and ServiceManager are fetched
 * from the app component on every get. Twelve data sources are built from the application and
 * merged into a composite repository, which is wrapped into a user info repository and then an
 * integration repository. Those repositories, plus a base repository, feed the presenter's members
 * injector. The presenter provider adds the module's view, and the fragment injector receives that
 * presenter provider; nothing is injected until inject or injectFragment is called on a built
 * component.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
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
import com.evratix.thinksnsplus.data.source.local.TopicDataSource;
import com.evratix.thinksnsplus.data.source.local.TopicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.WalletDataSource;
import com.evratix.thinksnsplus.data.source.local.WalletDataSourceFactory;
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

public final class DaggerIntegrationDetailComponent implements IntegrationDetailComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> baseRepositoryInjector;

  private Provider<ServiceManager> remoteDataSourceProvider;

  private Provider<BaseDynamicRepository> baseRepositoryProvider;

  private MembersInjector<IntegrationDetailPresenter> presenterInjector;

  private MembersInjector<IntegrationDetailListFragment> integrationDetailInjector;

  private Provider<IntegrationDetailContract.View> viewProvider;

  private Provider<IntegrationDetailPresenter> presenterProvider;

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

  private MembersInjector<DataRepository> repositoryInjector;

  private Provider<DataRepository> repositoryProvider;

  private MembersInjector<UserInfoRepository> walletRepositoryInjector;

  private Provider<UserInfoRepository> walletRepositoryProvider;

  private MembersInjector<IntegrationRepository> integrationRepositoryInjector;

  private Provider<IntegrationRepository> integrationRepositoryProvider;

  /**
   * The cast is unchecked, so passing anything other than an IntegrationDetailListFragment throws
   * ClassCastException.
   */
  @Override
  public void inject(Object fragment) {
    injectFragment((IntegrationDetailListFragment) fragment);
  }

  private DaggerIntegrationDetailComponent(Builder builder) {
    // The assert only runs when assertions are enabled. The constructor is private and is reached
    // only from Builder.build, which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the current value of the fields passed to it, so
   * every provider must be assigned before the first line that hands it on. Moving an assignment
   * below its first use would give that factory null. All fields are set once, here, and are only
   * read afterwards.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider = new Factory<Application>() {
      // Captured when initialize runs. build has already rejected a null app component, so get can
      // call it without a check.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        // A null Application from the app component becomes a NullPointerException with this
        // message, rather than travelling on into the repositories.
        return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // The base repository chain uses only the application and the ServiceManager. It is kept
    // separate from the composite repository chain built below.
    this.baseRepositoryInjector =
        ApplicationRepositoryFactory.create(applicationProvider);

    this.remoteDataSourceProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.baseRepositoryProvider =
        DynamicRepositoryFactory.create(
            baseRepositoryInjector, remoteDataSourceProvider);

    // Each of the twelve data source providers is built the same way: a factory receives Dagger's
    // no-op members injector, which does nothing, and the application provider.
    this.userDataSourceProvider =
        AccountRemoteSourceFactory.create(
            MembersInjectors.<AccountRemoteSource>noOp(), applicationProvider);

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

    // Takes the application plus all twelve data source providers in this positional order, which
    // has to match the factory's parameter list.
    this.repositoryInjector = CompositeRepositoryImplFactory.create(applicationProvider, userDataSourceProvider, walletDataSourceProvider, chargeDataSourceProvider, loginDataSourceProvider, feedDataSourceProvider, messageDataSourceProvider, commentDataSourceProvider, dynamicDataSourceProvider, followDataSourceProvider, shareDataSourceProvider, topicDataSourceProvider, notificationDataSourceProvider);

    // The composite DataRepository starts a chain. Its provider feeds the UserInfoRepository
    // injector, that repository's provider feeds the IntegrationRepository injector, and the
    // resulting integration repository provider is what the presenter receives.
    this.repositoryProvider =
            CompositeRepositoryDelegateFactory.create(
            repositoryInjector, remoteDataSourceProvider);

    this.walletRepositoryInjector =
            CommentRepositoryFactory.create(
            repositoryProvider);

    this.walletRepositoryProvider =
            ChatRepositoryProvider.create(
            walletRepositoryInjector, remoteDataSourceProvider);

    this.integrationRepositoryInjector =
            WalletRepositoryModule.provide(
            walletRepositoryProvider);

    this.integrationRepositoryProvider =
            WalletRepositoryFactory.create(
            integrationRepositoryInjector, remoteDataSourceProvider);

    // The presenter's members injector gets the application, the base repository and the
    // integration repository. DetailMembersInjector sets them in that order, around its
    // initPresenter call.
    this.presenterInjector =
        DetailMembersInjector.create(applicationProvider, baseRepositoryProvider, integrationRepositoryProvider);

    // builder.module is non-null here because build checks it before constructing the component.
    this.viewProvider = IntegrationDetailViewFactory.create(builder.module);

    this.presenterProvider =
        IntegrationDetailPresenterFactory.create(presenterInjector, viewProvider);

    // This is the last link in the chain. injectFragment only delegates to this injector, so no
    // other field is read after initialize.
    this.integrationDetailInjector =
        IntegrationDetailInjector.create(presenterProvider);
  }

  public void injectFragment(IntegrationDetailListFragment fragment) {
    integrationDetailInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private IntegrationDetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must have been called; if either is missing, build throws IllegalStateException
     * naming the missing class. Each call to build creates a separate component with its own
     * providers.
     */
    public IntegrationDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(IntegrationDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIntegrationDetailComponent(this);
    }

    public Builder module(IntegrationDetailModule module) {
      // Null is rejected at once with a NullPointerException rather than at build. Calling a
      // setter twice keeps the last value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
