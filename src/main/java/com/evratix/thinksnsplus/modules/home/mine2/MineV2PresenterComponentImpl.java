/*
 * Wires the dependency graph that injects a MineV2Fragment. The Builder collects ShareModule,
 * MineV2Module and AppComponent, and build refuses to go on unless all three are set. The
 * constructor then runs initialize once, chaining providers from the application and service
 * manager through caches and repositories up to the presenter. On inject, the fragment injector
 * asks the presenter provider, which constructs the presenter with the module's view and fills its
 * fields. Only the presenter provider is wrapped in DoubleCheck, so this class caches no other
 * dependency.
 */
package com.evratix.thinksnsplus.modules.home.mine2;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CertificationCache;
import com.evratix.thinksnsplus.data.source.local.CertificationCacheFactory;
import com.evratix.thinksnsplus.data.source.local.CommentCache;
import com.evratix.thinksnsplus.data.source.local.CommentCacheFactory;
import com.evratix.thinksnsplus.data.source.local.DigCache;
import com.evratix.thinksnsplus.data.source.local.DigCacheFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FansCache;
import com.evratix.thinksnsplus.data.source.local.FansCacheFactory;
import com.evratix.thinksnsplus.data.source.local.FollowCache;
import com.evratix.thinksnsplus.data.source.local.FollowCacheFactory;
import com.evratix.thinksnsplus.data.source.local.MessageCache;
import com.evratix.thinksnsplus.data.source.local.MessageCacheFactory;
import com.evratix.thinksnsplus.data.source.local.RankCache;
import com.evratix.thinksnsplus.data.source.local.RankCacheFactory;
import com.evratix.thinksnsplus.data.source.local.UserInfoCache;
import com.evratix.thinksnsplus.data.source.local.UserInfoCacheFactory;
import com.evratix.thinksnsplus.data.source.local.UserTagCache;
import com.evratix.thinksnsplus.data.source.local.UserTagCacheFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepository;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ShareRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineV2PresenterComponentImpl implements MineV2PresenterComponent {
  private Provider<SharePolicy> sharePolicyProvider;
  private Provider<Application> applicationProvider;
  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private Provider<ChatDataSource> chatDataSourceProvider;
  private Provider<DynamicDataSource> dynamicDataSourceProvider;
  private Provider<AccountRemoteSource> accountRemoteSourceProvider;
  private Provider<UserInfoCache> userInfoCacheProvider;
  private Provider<FollowCache> followCacheProvider;
  private Provider<ApiServiceFactory> apiServiceFactoryProvider;
  private Provider<FansCache> fansCacheProvider;
  private Provider<UserTagCache> userTagCacheProvider;
  private Provider<CertificationCache> certificationCacheProvider;
  private Provider<DigCache> digCacheProvider;
  private Provider<CommentCache> commentCacheProvider;
  private Provider<MessageCache> messageCacheProvider;
  private Provider<RankCache> rankCacheProvider;
  private Provider<AdSource> adSourceProvider;
  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  private MembersInjector<ChatRepository> chatRepositoryMembersInjector;
  private Provider<ChatRepository> chatRepositoryProvider;
  private MembersInjector<ReportRepository> reportRepositoryMembersInjector;
  private Provider<ReportRepository> reportRepositoryProvider;
  /**
   * Supplies the view stored in the builder's MineV2Module.
   */
  private Provider<MineV2Contract.View> getViewProvider;
  /**
   * Holds a MembersInjector, not a Provider; it fills fields of a presenter that has already been
   * constructed.
   */
  private MembersInjector<MineV2Presenter> mineV2PresenterProvider;
  private Provider<MineV2Presenter> presenterProvider;
  private MembersInjector<MineV2Fragment> mineV2FragmentMembersInjector;
  /**
   * Private, so instances come only through Builder.build, which has already checked that both
   * modules and the app component are set.
   */
  private MineV2PresenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captures the builder's app component when initialize runs and asks it for the Application on
    // every get rather than once. A null result throws, because the binding is not @Nullable.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Field injector for BaseDynamicRepository that needs only the application; it is not used
    // directly but passed into the repository factory below.
    this.baseDynamicRepositoryMembersInjector =
        ApplicationRepositoryFactory.create(this.applicationProvider);
    // Same pattern as the application provider: the service manager is fetched from the app
    // component on each get, and null is rejected.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The dynamic repository takes its field injection from the injector above and its
    // construction input from the service manager.
    this.baseDynamicRepositoryProvider =
        DynamicRepositoryFactory.create(
            baseDynamicRepositoryMembersInjector,
            this.serviceManagerProvider);
    // The chat data source depends only on the service manager.
    this.chatDataSourceProvider =
        ChatDataSourceFactory.create(
            serviceManagerProvider);
    // From here to the ad source, each local source or cache gets a noOp injector, so it has no
    // field injection, and it is built from the application alone.
    this.dynamicDataSourceProvider =
        DynamicDataSourceFactory.create(
            MembersInjectors.<DynamicDataSource>noOp(),
            applicationProvider);
    this.accountRemoteSourceProvider =
        AccountRemoteSourceFactory.create(MembersInjectors.<AccountRemoteSource>noOp(), applicationProvider);
    this.userInfoCacheProvider =
        UserInfoCacheFactory.create(MembersInjectors.<UserInfoCache>noOp(), applicationProvider);
    this.followCacheProvider =
        FollowCacheFactory.create(MembersInjectors.<FollowCache>noOp(), applicationProvider);
    this.apiServiceFactoryProvider =
        ApiServiceFactory_Factory.create(MembersInjectors.<ApiServiceFactory>noOp(), applicationProvider);
    this.fansCacheProvider =
        FansCacheFactory.create(MembersInjectors.<FansCache>noOp(), applicationProvider);
    this.userTagCacheProvider =
        UserTagCacheFactory.create(MembersInjectors.<UserTagCache>noOp(), applicationProvider);
    this.certificationCacheProvider =
        CertificationCacheFactory.create(MembersInjectors.<CertificationCache>noOp(), applicationProvider);
    this.digCacheProvider =
        DigCacheFactory.create(MembersInjectors.<DigCache>noOp(), applicationProvider);
    this.commentCacheProvider =
        CommentCacheFactory.create(MembersInjectors.<CommentCache>noOp(), applicationProvider);
    this.messageCacheProvider =
        MessageCacheFactory.create(MembersInjectors.<MessageCache>noOp(), applicationProvider);
    this.rankCacheProvider =
        RankCacheFactory.create(MembersInjectors.<RankCache>noOp(), applicationProvider);
    this.adSourceProvider = AdSource_Factory.create(MembersInjectors.<AdSource>noOp(), applicationProvider);
    // The user info repository's field injector receives the application plus the twelve source
    // and cache providers created above.
    this.userInfoRepositoryMembersInjector = UserInfoRepositoryMembersInjector.create(
        applicationProvider,
        accountRemoteSourceProvider,
        userInfoCacheProvider,
        followCacheProvider,
        apiServiceFactoryProvider,
        fansCacheProvider,
        userTagCacheProvider,
        certificationCacheProvider,
        digCacheProvider,
        commentCacheProvider,
        messageCacheProvider,
        rankCacheProvider,
        adSourceProvider);
    // Construction of the user info repository uses the service manager, and its fields come from
    // the injector above.
    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(
            userInfoRepositoryMembersInjector,
            serviceManagerProvider);
    // The repositories form a chain: the chat repository's injector needs the user info repository
    // provider, and the report repository's injector needs the chat repository provider. Each must
    // therefore be assigned before the next.
    this.chatRepositoryMembersInjector =
        ChatRepositoryMembersInjector.create(userInfoRepositoryProvider);
    this.chatRepositoryProvider = ChatRepositoryProvider.create(chatRepositoryMembersInjector, serviceManagerProvider);
    this.reportRepositoryMembersInjector =
        ReportRepositoryMembersInjector.create(chatRepositoryProvider);
    // ShareRepositoryFactory yields the ReportRepository provider that the presenter injector
    // later stores in mReportRepository.
    this.reportRepositoryProvider = ShareRepositoryFactory.create(reportRepositoryMembersInjector, serviceManagerProvider);
    // The share policy comes from the ShareModule given to the builder.
    this.sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);
    // Gathers the six providers the presenter's field injection needs. The argument order follows
    // the MineV2Presenter_MembersInjector constructor: application, dynamic repository, chat
    // source, dynamic data source, report repository, share policy.
    this.mineV2PresenterProvider =
        MineV2Presenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            chatDataSourceProvider,
            dynamicDataSourceProvider,
            reportRepositoryProvider,
            sharePolicyProvider);
    this.getViewProvider = MineV2Module_ProvideViewFactory.create(builder.mineV2Module);
    // DoubleCheck memoizes the factory: the first get constructs and injects the presenter, and
    // every later get on this component returns that same instance.
    this.presenterProvider =
        DoubleCheck.provider(
            MineV2Module_ProvidePresenterFactory.create(
                mineV2PresenterProvider,
                getViewProvider));
    // The fragment injector pulls from the memoized provider, so repeated inject calls on one
    // component set the same presenter.
    this.mineV2FragmentMembersInjector =
        MineV2Fragment_MembersInjector.create(presenterProvider);
  }
  /**
   * Simply delegates; injectFragment is public too, and both entry points give the same result.
   */
  @Override
  public void inject(MineV2Fragment instance) {
    injectFragment(instance);
  }
  public void injectFragment(MineV2Fragment fragment) {
    mineV2FragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Each setter rejects null at once through checkNotNull, and build checks that none was skipped;
   * setters may be called in any order.
   */
  public static final class Builder {
    private ShareModule shareModule;
    private MineV2Module mineV2Module;
    private AppComponent appComponent;
    private Builder() {
    }
    /**
     * Example: calling mineV2Module and appComponent but not shareModule makes build throw
     * IllegalStateException naming ShareModule's canonical class name.
     */
    public MineV2PresenterComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (mineV2Module == null) {
        throw new IllegalStateException(MineV2Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineV2PresenterComponentImpl(this);
    }
    public Builder mineV2Module(MineV2Module mineV2Module) {
      this.mineV2Module = Preconditions.checkNotNull(mineV2Module);
      return this;
    }
    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
