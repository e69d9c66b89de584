/*
 * Builds the dependency graph for the withdrawals screen from an application-level component and a
 * screen module, then injects a WithdrawalsActivity with it. A builder collects both inputs and
 * refuses to build without them, and the constructor wires every provider once in initialize. The
 * chain runs from the Application and the service manager through twelve cache sources, a data
 * repository, a user info repository and a wallet repository. It continues into the presenter's
 * members injector and provider and ends in the activity injector that inject and injectActivity
 * call.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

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

public final class WithdrawalsComponentImpl implements WithDrawalsComponent {
  /**
   * This is the last link of the chain and the only injector that inject and injectActivity use.
   * It is assigned last in initialize.
   */
  private MembersInjector<WithdrawalsActivity> withdrawalsActivityMembersInjector;

  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> dynamicRepositoryInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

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

  private MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector;

  private Provider<WithDrawalsConstract.View> viewProvider;

  private Provider<WithdrawPresenter> withdrawPresenterProvider;

  @Override
  public void inject(Object target) {
    // The cast throws ClassCastException for any target that is not a WithdrawalsActivity, so this
    // component serves only that screen.
    injectActivity((WithdrawalsActivity) target);
  }

  /**
   * Instances come only from the builder's build(), which has already checked both inputs. The
   * assert is active only when assertions are enabled.
   */
  private WithdrawalsComponentImpl(WithdrawalsComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static WithdrawalsComponentBuilder builder() {
    return new WithdrawalsComponentBuilder();
  }

  /**
   * The assignments are ordered so that each factory receives providers that are already set.
   * Moving a line above one it depends on would pass null into that factory.
   */
  private void initialize(final WithdrawalsComponentBuilder builder) {
    // The anonymous factory copies builder.appComponent once, at wiring time, and calls
    // Application() on it on every get(). A null result throws NullPointerException with the
    // message shown instead of reaching a dependant.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The same application provider feeds this injector, every cache source, the data repository
    // injector and the presenter injector.
    this.dynamicRepositoryInjector =
        ApplicationRepositoryFactory.create(applicationProvider);
    // Like the application factory, this asks the app component on each get(). The service manager
    // is shared by the dynamic, data, user info and wallet repository factories below.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(dynamicRepositoryInjector, serviceManagerProvider);
    // Each cache source receives a no-op members injector, so nothing is injected into its fields
    // and only the application provider is passed in.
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
    // Takes the application provider and all twelve cache source providers built above, from
    // account through conversation.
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
    // Combines that injector with the service manager into the data repository provider, which the
    // user info repository injector depends on.
    this.repositoryProvider =
        CompositeRepositoryDelegateFactory.create(repositoryInjector, serviceManagerProvider);
    // Each repository layer is an injector plus a provider. The data repository feeds the user
    // info injector, the user info provider feeds the wallet injector, and the wallet provider,
    // built with the service manager, is what the presenter finally receives.
    this.userInfoRepositoryInjector =
        CommentRepositoryFactory.create(repositoryProvider);
    this.userInfoRepositoryProvider =
        ChatRepositoryProvider.create(userInfoRepositoryInjector, serviceManagerProvider);
    this.walletRepositoryInjector =
        WalletRepositoryModule.create(userInfoRepositoryProvider);
    this.walletRepositoryProvider =
        WalletRepositoryFactory.create(walletRepositoryInjector, serviceManagerProvider);
    // Passes the dynamic repository and wallet repository providers that
    // WithdrawPresenterMembersInjector stores and reads in injectFields.
    this.withdrawPresenterMembersInjector =
        WithdrawPresenterMembersInjector.create(applicationProvider, dynamicRepositoryProvider, walletRepositoryProvider);
    // The view comes from the screen module given to the builder, which build() has checked is
    // set.
    this.viewProvider =
        WithdrawalsViewFactory.create(builder.module);
    // The presenter provider pairs the view, used by the constructor, with the members injector
    // that fills the fields.
    this.withdrawPresenterProvider =
        WithdrawPresenterFactory.create(withdrawPresenterMembersInjector, viewProvider);
    this.withdrawalsActivityMembersInjector =
        WithdrawalsActivityMembersInjector.create(withdrawPresenterProvider);
  }

  public void injectActivity(WithdrawalsActivity activity) {
    // Delegates to the activity injector that was wired last in initialize and holds the presenter
    // provider.
    withdrawalsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Each setter returns the builder for chaining and rejects
   * null at once through Preconditions.checkNotNull.
   */
  public static final class WithdrawalsComponentBuilder {
    private WithdrawalsModule module;

    private AppComponent appComponent;

    private WithdrawalsComponentBuilder() {
    }

    /**
     * The module is checked first and the app component second, so a builder missing both reports
     * the module.
     */
    public WithDrawalsComponent build() {
      if (module == null) {
        throw new IllegalStateException(WithdrawalsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WithdrawalsComponentImpl(this);
    }

    public WithdrawalsComponentBuilder module(WithdrawalsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public WithdrawalsComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
