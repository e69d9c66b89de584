/*
 * Wires the object graph for the message-group screen. Builder collects a MessageGroupModule and
 * an AppComponent, build checks both, and the private constructor runs initialize once. initialize
 * chains providers in dependency order: the Application and ServiceManager taken from the
 * AppComponent feed the local sources, the sources feed the repositories, the repositories feed
 * the presenter, and the presenter feeds the activity injector. inject and
 * injectMessageGroupActivity then pass the activity to that injector, and the presenter provider
 * is wrapped so that one component always hands out the same presenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSource;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceSourceFactory;
import com.evratix.thinksnsplus.data.source.local.BlacklistSource;
import com.evratix.thinksnsplus.data.source.local.BlacklistSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentSource;
import com.evratix.thinksnsplus.data.source.local.CommentSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DataSourceProviderRef;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.local.HistorySource;
import com.evratix.thinksnsplus.data.source.local.HistorySourceFactory;
import com.evratix.thinksnsplus.data.source.local.MessageGroupLocalSource;
import com.evratix.thinksnsplus.data.source.local.MessageGroupLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeSource;
import com.evratix.thinksnsplus.data.source.local.NoticeSourceFactory;
import com.evratix.thinksnsplus.data.source.local.PostSource;
import com.evratix.thinksnsplus.data.source.local.PostSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ProfileSource;
import com.evratix.thinksnsplus.data.source.local.ProfileSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TopicSource;
import com.evratix.thinksnsplus.data.source.local.TopicSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DataRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field below is assigned only inside initialize and is not reassigned afterward, so it is
 * ready once the constructor returns.
 */
public final class DaggerMessageGroupComponent implements MessageGroupComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> dynamicRepositoryLazy;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<MessageGroupLocalSource> messageGroupLocalSourceProvider;
  private Provider<AccountRemoteSource> accountRemoteSourceProvider;
  private Provider<AdSource> adSourceProvider;
  private Provider<ApiServiceSource> apiServiceSourceProvider;
  private Provider<AccountDataSource> accountDataSourceProvider;
  private Provider<ProfileSource> profileSourceProvider;
  private Provider<AccountSource> accountSourceProvider;
  private Provider<CommentSource> commentSourceProvider;
  private Provider<TopicSource> topicSourceProvider;
  private Provider<PostSource> postSourceProvider;
  private Provider<HistorySource> historySourceProvider;
  private Provider<BlacklistSource> blacklistSourceProvider;
  private Provider<NoticeSource> noticeSourceProvider;
  private MembersInjector<DataRepository> repositoryLazy;
  private Provider<DataRepository> repositoryProvider;
  private MembersInjector<UserInfoRepository> userInfoRepositoryLazy;
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  private Provider<DynamicRepository> dynamicRepositoryImplProvider;

  private Provider<DataSourceRef> dataSourceRefProvider;

  private MembersInjector<BaseMessageRepository> messageRepositoryLazy;
  private Provider<BaseMessageRepository> messageRepositoryProvider;

  /**
   * Member injector for the presenter, built from the application provider, the
   * BaseDynamicRepository provider, the group local source and the message repository, and handed
   * to PresenterModule at the end of initialize.
   */
  private MembersInjector<MessageGroupPresenter> presenterLazy;

  private Provider<MessageGroupContract.View> viewProvider;
  /**
   * Wrapped in DoubleCheck, so the first presenter created is cached and returned for every later
   * get on this component.
   */
  private Provider<MessageGroupPresenter> presenterProvider;

  private MembersInjector<MessageGroupActivity> activityInjector;

  @Override
  public void inject(Object activity) {
    // The cast runs before any injection, so an argument that is not a MessageGroupActivity throws
    // ClassCastException and nothing is injected.
    injectMessageGroupActivity((MessageGroupActivity) activity);
  }

  /**
   * Reachable only from Builder.build, which has already rejected a null module or appComponent,
   * so initialize can read both Builder fields directly.
   */
  private DaggerMessageGroupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives providers assigned on earlier lines, so the order matters: moving an
   * assignment above the line that sets one of its inputs would pass a null provider into that
   * factory.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // This field initializer copies builder.appComponent when the factory is built, so the
          // factory keeps that reference even if the Builder is changed later.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // get asks the AppComponent on every call, and a null Application becomes a
            // NullPointerException carrying this message instead of being passed on.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dynamicRepositoryLazy = BaseDynamicRepositoryMembersInjector.create(applicationProvider);

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Captured the same way as for applicationProvider, and null results are rejected by the
          // same check.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(dynamicRepositoryLazy, serviceManagerProvider);

    // With noOp, no member-injection step runs on these sources, and the application provider is
    // the only dependency given to each of them here.
    this.messageGroupLocalSourceProvider =
        MessageGroupLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.accountRemoteSourceProvider =
        AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.profileSourceProvider =
        ProfileSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.accountDataSourceProvider =
        AccountDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceSourceProvider =
        ApiServiceSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.adSourceProvider =
        AdSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.accountSourceProvider =
        AccountSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentSourceProvider =
        CommentSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.topicSourceProvider =
        TopicSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.postSourceProvider =
        PostSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.historySourceProvider =
        HistorySourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.blacklistSourceProvider =
        BlacklistSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.noticeSourceProvider =
        NoticeSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    // DataRepository gets its fields from the application provider plus twelve sources, and every
    // one of these source providers must already be assigned above.
    this.repositoryLazy =
        DataRepositoryMembersInjector.create(
            applicationProvider,
            accountRemoteSourceProvider,
            profileSourceProvider,
            accountDataSourceProvider,
            apiServiceSourceProvider,
            adSourceProvider,
            accountSourceProvider,
            commentSourceProvider,
            topicSourceProvider,
            postSourceProvider,
            historySourceProvider,
            blacklistSourceProvider,
            noticeSourceProvider);

    // Joins the DataRepository member injector with the ServiceManager; UserInfoRepository below
    // depends on this provider, so it has to exist first.
    this.repositoryProvider =
        DataRepositoryFactory.create(repositoryLazy, serviceManagerProvider);

    // UserInfoRepository is injected with the DataRepository provider, so the whole source and
    // DataRepository chain is reached through it.
    this.userInfoRepositoryLazy = UserInfoRepositoryMembersInjector.create(repositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(userInfoRepositoryLazy, serviceManagerProvider);

    // This DynamicRepository provider is separate from the BaseDynamicRepository one: it takes the
    // ServiceManager and the application directly and uses no member injector.
    this.dynamicRepositoryImplProvider =
        DynamicRepositoryFactory.create(serviceManagerProvider, applicationProvider);

    this.dataSourceRefProvider =
        DataSourceProviderRef.create(MembersInjectors.noOp(), applicationProvider);

    // The message repository reuses accountRemoteSourceProvider, the same provider given to
    // DataRepository, alongside the user-info and dynamic repositories and the data source
    // reference.
    this.messageRepositoryLazy =
        BaseMessageRepositoryMembersInjector.create(
            applicationProvider,
            userInfoRepositoryProvider,
            accountRemoteSourceProvider,
            dynamicRepositoryImplProvider,
            dataSourceRefProvider);
    this.messageRepositoryProvider =
        BaseMessageRepositoryFactory.create(messageRepositoryLazy, serviceManagerProvider);

    this.presenterLazy =
        MessageGroupFragmentMembersInjector.create(
            applicationProvider,
            dynamicRepositoryProvider,
            messageGroupLocalSourceProvider,
            messageRepositoryProvider);

    // The view comes from the module passed to Builder.module, which is why build requires that
    // module.
    this.viewProvider =
        ViewModule.create(builder.module);

    this.presenterProvider =
        DoubleCheck.provider(PresenterModule.create(presenterLazy, viewProvider));

    // The activity is injected with the presenter provider only, so each activity injected by this
    // component gets the cached presenter.
    this.activityInjector = ActivityMembersInjector.create(presenterProvider);
  }

  public void injectMessageGroupActivity(MessageGroupActivity activity) {
    // Typed form of inject that needs no cast; both methods go through the same activityInjector.
    activityInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build, in any order; each rejects null with a
   * NullPointerException, and calling one again replaces its earlier value.
   */
  public static final class Builder {
    private MessageGroupModule module;
    private AppComponent appComponent;

    private Builder() {}

    public Builder module(MessageGroupModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MessageGroupComponent build() {
      // A missing module is reported before a missing appComponent, so when neither is set the
      // exception names MessageGroupModule.
      if (module == null) {
        throw new IllegalStateException(
            MessageGroupModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call builds a separate component, and each component has its own presenter cache.
      return new DaggerMessageGroupComponent(this);
    }
  }
}
