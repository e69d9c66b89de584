/*
 * Builds the object graph for the second integration withdrawal screen, injecting an
 * IntegrationWithdrawalActivity through providers wired once in initialize. The Application and
 * ServiceManager come from the AppComponent on the Builder. Twelve sources feed a DataRepository,
 * then a UserInfoRepository, then an IntegrationRepository made by the wallet repository factory
 * and module. Unlike the withdrawals component, the presenter injector here gets four providers,
 * adding the UserInfoRepository, and the view comes from an IntegrationWithdrawalModule. build
 * refuses to construct until both the module and the AppComponent are set.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawalv2;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSource;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiCacheSource;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentSource;
import com.evratix.thinksnsplus.data.source.local.ConversationLocalSource;
import com.evratix.thinksnsplus.data.source.local.ConversationLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FollowLocalSource;
import com.evratix.thinksnsplus.data.source.local.FollowLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MessageLocalSource;
import com.evratix.thinksnsplus.data.source.local.MessageLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TagLocalSource;
import com.evratix.thinksnsplus.data.source.local.TagLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UserLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserLocalSourceFactory;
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
import com.evratix.thinksnsplus.data.source.repository.IntegrationRepository;
import com.evratix.thinksnsplus.data.source.repository.WalletRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.WalletRepositoryModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegrationWithdrawalComponentImpl implements IntegrationWithdrawalComponent {
  private Provider<Application> applicationProvider;

  private dagger.MembersInjector<BaseDynamicRepository> baseRepositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> repositoryProvider;

  private Provider<AccountRemoteSource> accountRemoteSourceProvider;

  private Provider<UserLocalSource> userLocalSourceProvider;

  private Provider<AccountLocalSource> accountLocalSourceProvider;

  private Provider<ApiServiceFactory> apiServiceFactoryProvider;

  private Provider<AdSource> adSourceProvider;

  private Provider<AccountSource> accountSourceProvider;

  private Provider<CommentSource> commentSourceProvider;

  private Provider<MessageLocalSource> messageLocalSourceProvider;

  private Provider<ConversationLocalSource> conversationLocalSourceProvider;

  private Provider<FollowLocalSource> followLocalSourceProvider;

  private Provider<TagLocalSource> tagLocalSourceProvider;

  private Provider<ApiCacheSource> apiCacheSourceProvider;

  private dagger.MembersInjector<DataRepository> dataRepositoryMembersInjector;

  private Provider<DataRepository> dataRepositoryProvider;

  private dagger.MembersInjector<UserInfoRepository> userRepositoryMembersInjector;

  private Provider<UserInfoRepository> userRepositoryProvider;

  /**
   * Typed for IntegrationRepository but created by WalletRepositoryModule from
   * userRepositoryProvider; dynamicRepositoryProvider below wraps it for the presenter.
   */
  private dagger.MembersInjector<IntegrationRepository> dynamicRepositoryMembersInjector;

  private Provider<IntegrationRepository> dynamicRepositoryProvider;

  private dagger.MembersInjector<IntegrationWithdrawalPresenter> presenterMembersInjector;

  /**
   * Supplied by builder.module through the view factory in initialize.
   */
  private Provider<IntegrationWithdrawalContract.View> viewProvider;

  private Provider<IntegrationWithdrawalPresenter> presenterProvider;

  private dagger.MembersInjector<IntegrationWithdrawalActivity> activityMembersInjector;

  @Override
  public void inject(Object object) {
    // Unchecked cast: a non-IntegrationWithdrawalActivity argument throws ClassCastException and
    // nothing is injected.
    injectActivity((IntegrationWithdrawalActivity) object);
  }

  private IntegrationWithdrawalComponentImpl(Builder builder) {
    // The only caller is build, which passes itself, so the assert always holds when it runs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create captures the provider values current at that moment, so every
   * dependency line stays above its users; swapping two would give the later factory a null
   * provider.
   */
  private void initialize(final Builder builder) {
    // Holds builder.appComponent from creation, and asks it for the Application on every get; a
    // null result fails checkNotNull with the given message.
    this.applicationProvider =
        new dagger.internal.Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return provideApplication();
          }

          public Application provideApplication() {  return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");}
        };

    this.baseRepositoryMembersInjector =
        ApplicationRepositoryFactory.create(this.applicationProvider);

    // Each get calls the AppComponent's serviceManager again and fails the same way on null.
    this.serviceManagerProvider =
        new dagger.internal.Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return provideServiceManager();
          }

          public ServiceManager provideServiceManager() {  return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");}
        };

    this.repositoryProvider = DynamicRepositoryFactory.create(
        baseRepositoryMembersInjector, serviceManagerProvider);

    // Each of the twelve source providers uses a no-op members injector, so its only input is the
    // Application provider.
    this.accountRemoteSourceProvider =
        AccountRemoteSourceFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.userLocalSourceProvider =
        UserLocalSourceFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.accountLocalSourceProvider =
        AccountDataSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryProvider =
        ApiServiceFactory_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.adSourceProvider =
        AdSourceFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.accountSourceProvider =
        AccountFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.commentSourceProvider =
        CommentFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.messageLocalSourceProvider =
        MessageLocalSourceFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.conversationLocalSourceProvider =
        ConversationLocalSourceFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.followLocalSourceProvider =
        FollowLocalSourceFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.tagLocalSourceProvider =
        TagLocalSourceFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.apiCacheSourceProvider =
        ApiModule.create(
            MembersInjectors.noOp(), applicationProvider);

    // Thirteen providers, the Application first and then the twelve sources in their assignment
    // order.
    this.dataRepositoryMembersInjector =
        CompositeRepositoryImplFactory.create(
            applicationProvider,
            accountRemoteSourceProvider,
            userLocalSourceProvider,
            accountLocalSourceProvider,
            apiServiceFactoryProvider,
            adSourceProvider,
            accountSourceProvider,
            commentSourceProvider,
            messageLocalSourceProvider,
            conversationLocalSourceProvider,
            followLocalSourceProvider,
            tagLocalSourceProvider,
            apiCacheSourceProvider);

    // Both dataRepositoryProvider and userRepositoryProvider reach the presenter: the first only
    // through the chain, the second also directly.
    this.dataRepositoryProvider = CompositeRepositoryDelegateFactory.create(
        dataRepositoryMembersInjector, serviceManagerProvider);

    this.userRepositoryMembersInjector =
        CommentRepositoryFactory.create(this.dataRepositoryProvider);

    this.userRepositoryProvider = ChatRepositoryProvider.create(
        userRepositoryMembersInjector, serviceManagerProvider);

    this.dynamicRepositoryMembersInjector =
        WalletRepositoryModule.create(
            userRepositoryProvider);

    this.dynamicRepositoryProvider = WalletRepositoryFactory.create(
        dynamicRepositoryMembersInjector, serviceManagerProvider);

    // Four providers in order: Application, BaseDynamicRepository, IntegrationRepository and
    // UserInfoRepository; the last is shared with the IntegrationRepository's own injector.
    this.presenterMembersInjector =
        IntegrationWithdrawalPresenter_MembersInjector.create(
            applicationProvider, repositoryProvider, dynamicRepositoryProvider, userRepositoryProvider);

    // builder.module is non-null by now because build checks it first.
    this.viewProvider =
        IntegrationWithdrawalModule_ProvideViewFactory.create(builder.module);

    // The presenter factory combines the injector with the view, so each presenter it yields
    // carries both.
    this.presenterProvider =
        IntegrationWithdrawalPresenter_Factory.create(
            presenterMembersInjector, viewProvider);

    this.activityMembersInjector =
        IntegrationWithdrawalActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Delegate for inject; typed callers avoid the cast and go straight to the activity injector.
   */
  public void injectActivity(IntegrationWithdrawalActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private IntegrationWithdrawalModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public IntegrationWithdrawalComponent build() {
      // When both fields are missing, this check fails first, so the error names
      // IntegrationWithdrawalModule.
      if (module == null) {
        throw new IllegalStateException(IntegrationWithdrawalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new IntegrationWithdrawalComponentImpl(this);
    }

    public Builder setModule(IntegrationWithdrawalModule module) {
      // Null is rejected here, so build's checks only detect a setter that was skipped.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
