/*
 * Wires the dependency graph for the withdrawal history screen and injects a
 * WithdrawalsDetailActivity with it. An application component supplies the Application and the
 * service manager. From those the component builds a withdrawals cache source and twelve other
 * cache sources, then the data, user info and wallet repositories in sequence. The withdrawals
 * cache source and the wallet repository go to the presenter's members injector, the screen module
 * supplies the view, and the resulting presenter provider is handed to the activity injector. All
 * wiring happens once in initialize, which is called from the private constructor that only
 * build() reaches.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountCacheSource;
import com.evratix.thinksnsplus.data.source.local.AccountCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.BannerCacheSource;
import com.evratix.thinksnsplus.data.source.local.BannerCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentCacheSource;
import com.evratix.thinksnsplus.data.source.local.CommentCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigCacheSource;
import com.evratix.thinksnsplus.data.source.local.ConfigCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ConversationCacheSource;
import com.evratix.thinksnsplus.data.source.local.ConversationCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FeedCacheSource;
import com.evratix.thinksnsplus.data.source.local.FeedCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MessageCacheSource;
import com.evratix.thinksnsplus.data.source.local.MessageCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MoneyCacheSource;
import com.evratix.thinksnsplus.data.source.local.MoneyCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeCacheSource;
import com.evratix.thinksnsplus.data.source.local.NoticeCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TransferCacheSource;
import com.evratix.thinksnsplus.data.source.local.TransferCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UserCacheSource;
import com.evratix.thinksnsplus.data.source.local.UserCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.WalletCacheSource;
import com.evratix.thinksnsplus.data.source.local.WalletCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.WithdrawalsCacheSource;
import com.evratix.thinksnsplus.data.source.local.WithdrawalsCacheSourceFactory;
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
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;
import com.evratix.thinksnsplus.data.source.repository.WalletRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.WalletRepositoryModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawalsDetailComponentImpl implements WithdrawalsDetailComponent {
  /**
   * Declared first but assigned near the end of initialize, because it needs presenterInjector and
   * viewProvider. The activity injector is its only reader.
   */
  private Provider<WithdrawalsDetailPresenter> presenterProvider;

  private MembersInjector<WithdrawalsDetailActivity> withdrawalsDetailActivityMembersInjector;

  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> dynamicRepositoryInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  /**
   * Unlike the twelve cache sources below it, this withdrawals cache is not passed into the data
   * repository and goes only to the presenter injector.
   */
  private Provider<WithdrawalsCacheSource> cacheSourceProvider;

  private Provider<AccountCacheSource> accountCacheSourceProvider;

  private Provider<WalletCacheSource> walletCacheSourceProvider;

  private Provider<TransferCacheSource> transferCacheSourceProvider;

  private Provider<UserCacheSource> userCacheSourceProvider;

  private Provider<MoneyCacheSource> moneyCacheSourceProvider;

  private Provider<FeedCacheSource> feedCacheSourceProvider;

  private Provider<ConfigCacheSource> configCacheSourceProvider;

  private Provider<CommentCacheSource> commentCacheSourceProvider;

  private Provider<BannerCacheSource> bannerCacheSourceProvider;

  private Provider<NoticeCacheSource> noticeCacheSourceProvider;

  private Provider<MessageCacheSource> messageCacheSourceProvider;

  private Provider<ConversationCacheSource> conversationCacheSourceProvider;

  private MembersInjector<DataRepository> repositoryInjector;

  private Provider<DataRepository> repositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<WalletRepository> walletRepositoryInjector;

  private Provider<WalletRepository> walletRepositoryProvider;

  /**
   * Fills the presenter's context, setup, dynamic repository, cache and wallet repository fields
   * in that order.
   */
  private MembersInjector<WithdrawalsDetailPresenter> presenterInjector;

  private Provider<WithdrawalsDetailConstract.View> viewProvider;

  @Override
  public void inject(Object target) {
    // Any target other than a WithdrawalsDetailActivity fails the cast with ClassCastException
    // before injection starts.
    injectActivity((WithdrawalsDetailActivity) target);
  }

  /**
   * Reachable only through build(), which has already verified the module and appComponent. The
   * assert is checked only when assertions are enabled.
   */
  private WithdrawalsDetailComponentImpl(WithdrawalsDetailComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static WithdrawalsDetailComponentBuilder builder() {
    return new WithdrawalsDetailComponentBuilder();
  }

  /**
   * The assignments follow dependency order: a provider is passed to a factory only after it has
   * been assigned itself, otherwise that factory would receive null.
   */
  private void initialize(final WithdrawalsDetailComponentBuilder builder) {
    // Reads builder.appComponent once into the factory and asks it for the Application on each
    // get(). A null reply becomes a NullPointerException carrying the message below.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.dynamicRepositoryInjector =
        ApplicationRepositoryFactory.create(applicationProvider);
    // Same pattern for the service manager, which the dynamic, data, user info and wallet
    // repository factories all take.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Built from the application-based injector and the service manager. It reaches the presenter
    // through BaseInjector in the presenter's members injector.
    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(dynamicRepositoryInjector, serviceManagerProvider);
    // Built before the other cache sources, and like each of them it gets a no-op members injector
    // and the application provider.
    this.cacheSourceProvider =
        WithdrawalsCacheSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountCacheSourceProvider =
        AccountCacheSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.walletCacheSourceProvider =
        WalletCacheSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.transferCacheSourceProvider =
        TransferCacheSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userCacheSourceProvider =
        UserCacheSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.moneyCacheSourceProvider =
        MoneyCacheSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.feedCacheSourceProvider =
        FeedCacheSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.configCacheSourceProvider =
        ConfigCacheSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentCacheSourceProvider =
        CommentCacheSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.bannerCacheSourceProvider =
        BannerCacheSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.noticeCacheSourceProvider =
        NoticeCacheSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.messageCacheSourceProvider =
        MessageCacheSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.conversationCacheSourceProvider =
        ConversationCacheSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The data repository injector takes the application provider plus the twelve shared cache
    // sources. cacheSourceProvider is not among them.
    this.repositoryInjector =
        CompositeRepositoryImplFactory.create(
            applicationProvider,
            accountCacheSourceProvider,
            walletCacheSourceProvider,
            transferCacheSourceProvider,
            userCacheSourceProvider,
            moneyCacheSourceProvider,
            feedCacheSourceProvider,
            configCacheSourceProvider,
            commentCacheSourceProvider,
            bannerCacheSourceProvider,
            noticeCacheSourceProvider,
            messageCacheSourceProvider,
            conversationCacheSourceProvider);
    // This data repository provider feeds only the user info repository injector on the next
    // assignment.
    this.repositoryProvider =
        CompositeRepositoryDelegateFactory.create(repositoryInjector, serviceManagerProvider);
    // The user info and wallet repositories repeat the injector-then-provider pattern, and each
    // provider also takes the service manager. As a result, the wallet repository depends
    // indirectly on every shared cache source above.
    this.userInfoRepositoryInjector =
        CommentRepositoryFactory.create(repositoryProvider);
    this.userInfoRepositoryProvider =
        ChatRepositoryProvider.create(userInfoRepositoryInjector, serviceManagerProvider);
    this.walletRepositoryInjector =
        WalletRepositoryModule.create(userInfoRepositoryProvider);
    this.walletRepositoryProvider =
        WalletRepositoryFactory.create(walletRepositoryInjector, serviceManagerProvider);
    // The four providers are passed in the order the create method declares them: application,
    // dynamic repository, withdrawals cache, wallet repository.
    this.presenterInjector =
        WithdrawalsDetailPresenterMembersInjector.create(
            applicationProvider,
            dynamicRepositoryProvider,
            cacheSourceProvider,
            walletRepositoryProvider);
    // The view is supplied by the screen module given to the builder, and build() guarantees that
    // module is not null.
    this.viewProvider =
        WithdrawalsDetailViewFactory.create(builder.module);
    // Combines the view, used by the constructor, with presenterInjector, which fills the fields.
    this.presenterProvider =
        WithdrawalsDetailPresenterFactory.create(presenterInjector, viewProvider);
    // This is the last assignment. The activity injector holds the presenter provider and is what
    // injectActivity uses.
    this.withdrawalsDetailActivityMembersInjector =
        WithdrawalsDetailActivityMembersInjector.create(presenterProvider);
  }

  public void injectActivity(WithdrawalsDetailActivity activity) {
    // Injects the activity through the injector assigned last in initialize.
    withdrawalsDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the module and app component until build(). Both setters return the builder so calls can
   * be chained.
   */
  public static final class WithdrawalsDetailComponentBuilder {
    private WithdrawalsDetailModule module;

    private AppComponent appComponent;

    private WithdrawalsDetailComponentBuilder() {
    }

    /**
     * Rejects a build with either input unset, checking the module before the app component, so
     * the error names the first input that is missing.
     */
    public WithdrawalsDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(WithdrawalsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WithdrawalsDetailComponentImpl(this);
    }

    public WithdrawalsDetailComponentBuilder module(WithdrawalsDetailModule module) {
      // checkNotNull throws NullPointerException here, so a null module is refused at the setter
      // instead of at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public WithdrawalsDetailComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
