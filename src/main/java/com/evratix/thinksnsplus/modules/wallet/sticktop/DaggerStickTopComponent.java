/*
 * Builds the dependency graph for the stick-top screen and uses it to inject a presenter into a
 * StickTopActivity. Builder collects an AppComponent and a StickTopModule, and build refuses to
 * continue unless both are set. The constructor then runs initialize once, which creates every
 * provider and members injector in dependency order: Application and ServiceManager come from the
 * AppComponent, then the local sources, the composite data repository, the user-info and report
 * repositories, the remote data source, the view from the module, and finally the presenter.
 * inject and injectActivity only replay the activity injector built at the end of that chain.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSource;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentSource;
import com.evratix.thinksnsplus.data.source.local.DynamicSource;
import com.evratix.thinksnsplus.data.source.local.DynamicSourceFactory;
import com.evratix.thinksnsplus.data.source.local.GroupSource;
import com.evratix.thinksnsplus.data.source.local.GroupSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MessageSource;
import com.evratix.thinksnsplus.data.source.local.MessageSourceFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeSource;
import com.evratix.thinksnsplus.data.source.local.NoticeSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TagSource;
import com.evratix.thinksnsplus.data.source.local.TagSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TopicSource;
import com.evratix.thinksnsplus.data.source.local.TopicSourceFactory;
import com.evratix.thinksnsplus.data.source.local.WalletSource;
import com.evratix.thinksnsplus.data.source.local.WalletSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.ShareRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.RemoteDataSource;
import com.evratix.thinksnsplus.data.source.repository.RemoteDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStickTopComponent implements StickTopComponent {
  /**
   * Each provider and injector field is assigned once in initialize and is afterwards only read,
   * either by providers created later in that method or by injectActivity.
   */
  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<ReportRepositoryProvider> reportRepositoryProviderMembersInjector;

  private Provider<ReportRepositoryProvider> reportRepositoryProviderProvider;

  private Provider<RemoteDataSource> remoteDataSourceProvider;

  private Provider<AccountRemoteSource> accountRemoteSourceProvider;

  private Provider<DynamicSource> dynamicSourceProvider;

  private Provider<AccountDataSource> accountDataSourceProvider;

  private Provider<GroupSource> groupSourceProvider;

  private Provider<AdSource> adSourceProvider;

  private Provider<AccountSource> accountSourceProvider;

  private Provider<CommentSource> commentSourceProvider;

  private Provider<TopicSource> topicSourceProvider;

  private Provider<MessageSource> messageSourceProvider;

  private Provider<TagSource> tagSourceProvider;

  private Provider<NoticeSource> noticeSourceProvider;

  private Provider<WalletSource> walletSourceProvider;

  private MembersInjector<DataRepository> repositoryProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private MembersInjector<StickTopPresenter> presenterMembersInjector;

  private Provider<StickTopContract.View> viewProvider;

  private Provider<StickTopPresenter> presenterProvider;

  private MembersInjector<StickTopActivity> activityMembersInjector;

  @Override
  public void inject(Object fragment) {
    // Any argument other than a StickTopActivity makes this cast throw ClassCastException before
    // any injection happens.
    injectActivity((StickTopActivity) fragment);
  }

  /**
   * Instances come only from Builder.build, whose own checks do the real guarding, because the
   * assert is evaluated only when assertions are enabled.
   */
  private DaggerStickTopComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters here because each create call receives the current field value. Moving
   * a line above the one that assigns a provider it uses would pass null into that factory.
   */
  private void initialize(final Builder builder) {
    // The AppComponent is captured once when initialize runs. Each get asks it again for the
    // Application, and checkNotNull turns a null reply into a NullPointerException carrying this
    // message.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.baseDynamicRepositoryMembersInjector = ApplicationRepositoryFactory.create(applicationProvider);
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dynamicRepositoryProvider = DynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);
    // Each local source gets a no-op members injector, so after construction it receives nothing
    // beyond what its factory builds from the Application provider.
    this.accountRemoteSourceProvider = AccountRemoteSourceFactory.create(MembersInjectors.<AccountRemoteSource>noOp(), applicationProvider);
    this.dynamicSourceProvider = DynamicSourceFactory.create(MembersInjectors.<DynamicSource>noOp(), applicationProvider);
    this.accountDataSourceProvider = AccountDataSourceFactory.create(MembersInjectors.<AccountDataSource>noOp(), applicationProvider);
    this.groupSourceProvider = GroupSourceFactory.create(MembersInjectors.<GroupSource>noOp(), applicationProvider);
    this.adSourceProvider = AdSourceFactory.create(MembersInjectors.<AdSource>noOp(), applicationProvider);
    this.accountSourceProvider = AccountFactory.create(MembersInjectors.<AccountSource>noOp(), applicationProvider);
    this.commentSourceProvider = CommentFactory.create(MembersInjectors.<CommentSource>noOp(), applicationProvider);
    this.topicSourceProvider = TopicSourceFactory.create(MembersInjectors.<TopicSource>noOp(), applicationProvider);
    this.messageSourceProvider = MessageSourceFactory.create(MembersInjectors.<MessageSource>noOp(), applicationProvider);
    this.tagSourceProvider = TagSourceFactory.create(MembersInjectors.<TagSource>noOp(), applicationProvider);
    this.noticeSourceProvider = NoticeSourceFactory.create(MembersInjectors.<NoticeSource>noOp(), applicationProvider);
    this.walletSourceProvider = WalletSourceFactory.create(MembersInjectors.<WalletSource>noOp(), applicationProvider);
    // The composite repository injector takes thirteen providers: the Application plus the twelve
    // local sources assigned on the lines above.
    this.repositoryProvider = CompositeRepositoryImplFactory.create(applicationProvider, accountRemoteSourceProvider, dynamicSourceProvider, accountDataSourceProvider, groupSourceProvider, adSourceProvider, accountSourceProvider, commentSourceProvider, topicSourceProvider, messageSourceProvider, tagSourceProvider, noticeSourceProvider, walletSourceProvider);
    this.dataRepositoryProvider = CompositeRepositoryDelegateFactory.create(repositoryProvider, serviceManagerProvider);
    // This starts a chain that runs data repository, then user-info injector, then user-info
    // provider, then report injector, then report provider. Each link needs the one before it, so
    // these lines cannot be reordered.
    this.userInfoRepositoryMembersInjector = CommentRepositoryFactory.create(dataRepositoryProvider);
    this.userInfoRepositoryProvider = ChatRepositoryProvider.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    this.reportRepositoryProviderMembersInjector = ReportRepositoryMembersInjector.create(userInfoRepositoryProvider);
    this.reportRepositoryProviderProvider = ShareRepositoryFactory.create(reportRepositoryProviderMembersInjector, serviceManagerProvider);
    this.remoteDataSourceProvider = RemoteDataSourceFactory.create(serviceManagerProvider);
    // The method reference adapts remoteDataSourceProvider to the Provider parameter, and every
    // get on the adapter delegates to that provider's get.
    this.presenterMembersInjector = StickTopMembersInjector.create(applicationProvider, dynamicRepositoryProvider, reportRepositoryProviderProvider, remoteDataSourceProvider::get, adSourceProvider);
    // The contract view is whatever the StickTopModule passed to Builder supplies, so this
    // presenter talks to that module's view.
    this.viewProvider = StickTopViewFactory.create(builder.module);
    // The presenter is built from the view provider and then passed through
    // presenterMembersInjector to receive the repositories and sources wired above.
    this.presenterProvider = StickTopPresenterFactory.create(presenterMembersInjector, viewProvider);
    this.activityMembersInjector = StickTopActivityMembersInjector.create(presenterProvider);
  }

  public void injectActivity(StickTopActivity activity) {
    // Injecting the activity asks presenterProvider for a presenter. No provider in this component
    // is wrapped in a caching provider, so each injection goes back to the factories.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private StickTopModule module;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent, so when both are missing the exception names
     * only StickTopModule.
     */
    public StickTopComponent build() {
      if (module == null) {
        throw new IllegalStateException(StickTopModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStickTopComponent(this);
    }

    /**
     * A null module is rejected here with a NullPointerException rather than later in build. The
     * builder is returned so the calls can be chained.
     */
    public Builder setModule(StickTopModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
