/*
 * Dagger component that wires the bill screen, turning an AppComponent and a BillModule into a
 * BillPresenter that is injected into a BillActivity. Builder checks both inputs, and the
 * constructor then calls initialize once. initialize builds a chain of providers: first the
 * application and service manager, then the local sources, the composite and comment repositories,
 * the bill repository and the presenter injector, and finally the activity injector. inject and
 * injectActivity only run that last injector, because the whole graph already exists by then.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountCacheSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiModuleFactory;
import com.evratix.thinksnsplus.data.source.local.CommentSource;
import com.evratix.thinksnsplus.data.source.local.CommentSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentedCacheSource;
import com.evratix.thinksnsplus.data.source.local.CommentedCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ConversationCacheSource;
import com.evratix.thinksnsplus.data.source.local.ConversationCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DigCacheSource;
import com.evratix.thinksnsplus.data.source.local.DigCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FollowCacheSource;
import com.evratix.thinksnsplus.data.source.local.FollowCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanSource;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UserCacheSource;
import com.evratix.thinksnsplus.data.source.local.UserCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImpl;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.WalletRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.WalletRepositoryModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillComponentImpl implements BillComponent {
  /**
   * Every field is assigned once in initialize and only read afterwards; none can be final because
   * they are set outside the constructor body.
   */
  private Provider<Application> application;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<ServiceManager> serviceManager;

  private Provider<BaseDynamicRepository> baseDynamicRepository;

  private Provider<RechargeSuccessBeanSource> rechargeSuccessBeanSourceProvider;

  private Provider<AccountRemoteSource> accountRemoteSourceProvider;

  private Provider<UserCacheSource> userCacheSourceProvider;

  private Provider<AccountDataSource> accountDataSourceProvider;

  private Provider<FollowCacheSource> followCacheSourceProvider;

  private Provider<AdSource> adSourceProvider;

  private Provider<AccountCacheSource> accountCacheSourceProvider;

  private Provider<CommentSource> commentSourceProvider;

  private Provider<DigCacheSource> digCacheSourceProvider;

  private Provider<CommentedCacheSource> commentedCacheSourceProvider;

  private Provider<ConversationCacheSource> conversationCacheSourceProvider;

  private Provider<ApiModule> apiModuleProvider;

  private MembersInjector<CompositeRepositoryImpl> compositeRepositoryMembersInjector;

  private Provider<CompositeRepositoryImpl> compositeRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<BillRepository> billRepositoryMembersInjector;

  private Provider<BillRepository> billRepositoryProvider;

  private MembersInjector<BillPresenter> billPresenterMembersInjector;

  private Provider<BillContract.View> provideViewProvider;

  private Provider<BillPresenter> billPresenterProvider;

  private MembersInjector<BillActivity> billActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are present.
   */
  private BillComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependency order: each provider is built from fields assigned above
   * it, so moving a line ahead of its inputs would pass null into that factory's create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This provider calls appComponent on every get; if that call returns null, checkNotNull
    // throws NullPointerException with the message below instead of passing null further down the
    // chain.
    this.application =
        new Factory<Application>() {
          // The component is copied from the builder when initialize runs, so a later change to
          // the builder does not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // ApplicationRepositoryFactory.create yields the members injector for BaseDynamicRepository,
    // and DynamicRepositoryFactory then pairs that injector with serviceManager to build the
    // repository itself.
    this.baseDynamicRepositoryMembersInjector =
        ApplicationRepositoryFactory.create(application);
    this.serviceManager =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.baseDynamicRepository =
        DynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector, serviceManager);
    // Each of these local sources gets a no-op members injector, so it is built from the
    // application alone, with no field injection afterwards.
    this.rechargeSuccessBeanSourceProvider =
        RechargeSuccessBeanSourceFactory.create(MembersInjectors.noOp(), application);
    this.accountRemoteSourceProvider =
        AccountRemoteSourceFactory.create(MembersInjectors.noOp(), application);
    this.userCacheSourceProvider =
        UserCacheSourceFactory.create(MembersInjectors.noOp(), application);
    this.accountDataSourceProvider =
        AccountDataSourceFactory.create(MembersInjectors.noOp(), application);
    this.followCacheSourceProvider =
        FollowCacheSourceFactory.create(MembersInjectors.noOp(), application);
    this.adSourceProvider = AdSourceFactory.create(MembersInjectors.noOp(), application);
    this.accountCacheSourceProvider =
        AccountFactory.create(MembersInjectors.noOp(), application);
    this.commentSourceProvider =
        CommentSourceFactory.create(MembersInjectors.noOp(), application);
    this.digCacheSourceProvider =
        DigCacheSourceFactory.create(MembersInjectors.noOp(), application);
    this.commentedCacheSourceProvider =
        CommentedCacheSourceFactory.create(MembersInjectors.noOp(), application);
    this.conversationCacheSourceProvider =
        ConversationCacheSourceFactory.create(MembersInjectors.noOp(), application);
    this.apiModuleProvider = ApiModuleFactory.create(MembersInjectors.noOp(), application);
    // The composite repository injector receives the application plus all twelve sources, passed
    // by position in the order that CompositeRepositoryImplFactory.create expects.
    this.compositeRepositoryMembersInjector =
        CompositeRepositoryImplFactory.create(
            application,
            accountRemoteSourceProvider,
            userCacheSourceProvider,
            accountDataSourceProvider,
            followCacheSourceProvider,
            adSourceProvider,
            accountCacheSourceProvider,
            commentSourceProvider,
            digCacheSourceProvider,
            commentedCacheSourceProvider,
            conversationCacheSourceProvider,
            rechargeSuccessBeanSourceProvider,
            apiModuleProvider);
    // The chain is layered from here on. The composite repository comes first, then the comment
    // repository built on it, then the bill repository built on the comment repository, and each
    // layer pairs a members injector with serviceManager.
    this.compositeRepositoryProvider =
        CompositeRepositoryDelegateFactory.create(
            compositeRepositoryMembersInjector, serviceManager);
    this.commentRepositoryMembersInjector =
        CommentRepositoryFactory.create(compositeRepositoryProvider);
    this.commentRepositoryProvider =
        ChatRepositoryProvider.create(commentRepositoryMembersInjector, serviceManager);
    this.billRepositoryMembersInjector =
        WalletRepositoryModule.create(commentRepositoryProvider);
    this.billRepositoryProvider =
        WalletRepositoryFactory.create(billRepositoryMembersInjector, serviceManager);
    // The rechargeSuccessBeanSourceProvider that the composite repository uses also feeds the
    // presenter's billRepository field, while billRepositoryProvider feeds its walletRepository
    // field.
    this.billPresenterMembersInjector =
        BillPresenterMembersInjector.create(
            application,
            baseDynamicRepository,
            rechargeSuccessBeanSourceProvider,
            billRepositoryProvider);
    // The view provider is derived from the BillModule given to the builder; this is the only
    // place that module is used.
    this.provideViewProvider = BillViewModule.create(builder.billModule);
    this.billPresenterProvider =
        BillPresenterFactory.create(billPresenterMembersInjector, provideViewProvider);
    // The activity injector is the last link and depends only on billPresenterProvider, which
    // carries the whole graph built above.
    this.billActivityMembersInjector =
        BillActivityMembersInjector.create(billPresenterProvider);
  }

  @Override
  public void inject(Object activity) {
    injectActivity((BillActivity) activity);
  }

  public void injectActivity(BillActivity activity) {
    billActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. The setters return this for chaining and reject null at once
   * through checkNotNull.
   */
  public static final class Builder {
    private BillModule billModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input is reported here as an IllegalStateException that names the unset type, and
     * each call builds a separate component with its own provider graph.
     */
    public BillComponent build() {
      if (billModule == null) {
        throw new IllegalStateException(BillModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BillComponentImpl(this);
    }

    public Builder billModule(BillModule billModule) {
      this.billModule = Preconditions.checkNotNull(billModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
