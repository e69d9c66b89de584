/*
 * Wires every dependency the wallet screen needs and injects it into WalletActivity. The builder
 * must receive both a WalletModule and an AppComponent, and build then runs initialize once to
 * turn them into a graph of providers. The application and ServiceManager come from the app
 * component, and the local sources and repositories are layered on those. The presenter receives
 * the application, a dynamic repository, a wallet local source, a wallet repository and the view
 * from the module. inject hands the activity to the injector at the end of that chain.
 */
package com.evratix.thinksnsplus.modules.wallet;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AdLocalSource;
import com.evratix.thinksnsplus.data.source.local.AdLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.FollowLocalSource;
import com.evratix.thinksnsplus.data.source.local.FollowLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LeaderboardLocalSource;
import com.evratix.thinksnsplus.data.source.local.LeaderboardLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LikeLocalSource;
import com.evratix.thinksnsplus.data.source.local.LikeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.OrderLocalSource;
import com.evratix.thinksnsplus.data.source.local.OrderLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.WalletLocalSource;
import com.evratix.thinksnsplus.data.source.local.WalletLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.WidgetLocalSource;
import com.evratix.thinksnsplus.data.source.local.WidgetLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DataRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.WalletRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletComponentImpl implements WalletComponent {
  /**
   * Reads the application from the app component on every get. Every local-source provider and
   * several injectors below take it.
   */
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> dynamicRepositoryMembersInjector;

  /**
   * Like applicationProvider, this pulls ServiceManager from the app component on each get. Every
   * repository factory in initialize receives it as its second argument.
   */
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<WalletLocalSource> walletLocalSourceProvider;

  private Provider<AccountLocalSource> accountLocalSourceProvider;

  private Provider<UserInfoLocalSource> userInfoLocalSourceProvider;

  private Provider<AdLocalSource> adLocalSourceProvider;

  private Provider<CommentLocalSource> commentLocalSourceProvider;

  private Provider<TopicLocalSource> topicLocalSourceProvider;

  private Provider<OrderLocalSource> orderLocalSourceProvider;

  private Provider<LeaderboardLocalSource> leaderboardLocalSourceProvider;

  private Provider<DynamicLocalSource> dynamicLocalSourceProvider;

  private Provider<ChatLocalSource> chatLocalSourceProvider;

  private Provider<WidgetLocalSource> widgetLocalSourceProvider;

  private Provider<FollowLocalSource> followLocalSourceProvider;

  private Provider<LikeLocalSource> likeLocalSourceProvider;

  /**
   * Injects the application and twelve local-source providers into DataRepository.
   * walletLocalSourceProvider is not among them and goes only to the presenter.
   */
  private MembersInjector<DataRepository> repositoryMembersInjector;

  private Provider<DataRepository> repositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<WalletPresenter> presenterMembersInjector;

  private Provider<WalletContract.View> viewProvider;

  private Provider<WalletPresenter> presenterProvider;

  /**
   * The last link of the graph and the only field that inject uses.
   */
  private MembersInjector<WalletActivity> walletActivityInjector;

  /**
   * Only initialize assigns the provider fields, and it runs once per component from here.
   */
  private WalletComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /** Creates a builder for the component. */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous class copies builder.appComponent into its own field when initialize runs, so
    // a later setter call on the builder does not reach this provider.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        // Calls Application() each time get runs. A null result throws NullPointerException with
        // this message instead of being passed on.
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.dynamicRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(applicationProvider);

    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Assignment order matters. Each create call receives the field's current value, so a provider
    // must be assigned before any line that passes it, or the factory would be handed null.
    this.dynamicRepositoryProvider = BaseDynamicRepository_Factory.create(dynamicRepositoryMembersInjector, serviceManagerProvider);
    // MembersInjectors.noOp() gives these local sources no field injection, so their factories
    // receive only the application provider.
    this.walletLocalSourceProvider = WalletLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountLocalSourceProvider = AccountLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoLocalSourceProvider = UserInfoLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.adLocalSourceProvider = AdLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentLocalSourceProvider = CommentLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.topicLocalSourceProvider = TopicLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.orderLocalSourceProvider = OrderLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.leaderboardLocalSourceProvider = LeaderboardLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicLocalSourceProvider = DynamicLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatLocalSourceProvider = ChatLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.widgetLocalSourceProvider = WidgetLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.followLocalSourceProvider = FollowLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.likeLocalSourceProvider = LikeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.repositoryMembersInjector =
        DataRepository_MembersInjector.create(
            applicationProvider,
            accountLocalSourceProvider,
            userInfoLocalSourceProvider,
            adLocalSourceProvider,
            commentLocalSourceProvider,
            topicLocalSourceProvider,
            orderLocalSourceProvider,
            leaderboardLocalSourceProvider,
            dynamicLocalSourceProvider,
            chatLocalSourceProvider,
            widgetLocalSourceProvider,
            followLocalSourceProvider,
            likeLocalSourceProvider);
    // The repositories form a chain: DataRepository feeds CommentRepository's injector, which
    // feeds UserInfoRepository's, which in turn feeds the wallet repository's injector in the
    // presenter wiring below.
    this.repositoryProvider = DataRepository_Factory.create(repositoryMembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(repositoryProvider);
    this.commentRepositoryProvider = CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(commentRepositoryProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    // The method reference delegates each get to walletLocalSourceProvider. The wallet repository
    // provider is built inline from the user-info chain and ServiceManager, and no field keeps it.
    this.presenterMembersInjector =
        WalletPresenterMembersInjector.create(
            applicationProvider, dynamicRepositoryProvider, walletLocalSourceProvider::get, WalletRepositoryFactory.create(WalletRepository_MembersInjector.create(userInfoRepositoryProvider), serviceManagerProvider));
    // The view comes from the module given to the builder, which holds whatever view the caller
    // passed to its constructor.
    this.viewProvider = WalletModuleProvideViewFactory.create(builder.walletModule);

    // The presenter factory combines the member injector above with the view, so both must already
    // be assigned.
    this.presenterProvider = WalletPresenterFactory.create(presenterMembersInjector, viewProvider);
    this.walletActivityInjector = WalletActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(WalletActivity activity) {
    // Each call runs the full injector chain on the given activity; a null activity throws
    // NullPointerException in the activity injector.
    walletActivityInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null immediately with NullPointerException. build throws
   * IllegalStateException naming the first unset dependency, checking walletModule before
   * appComponent.
   */
  public static final class Builder {
    private WalletModule walletModule;

    private AppComponent appComponent;

    private Builder() {}

    public WalletComponent build() {
      if (walletModule == null) {
        throw new IllegalStateException(WalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build call creates a separate component that shares the builder's current module and
      // app component.
      return new WalletComponentImpl(this);
    }

    public Builder walletModule(WalletModule walletModule) {
      this.walletModule = Preconditions.checkNotNull(walletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
