/*
 * Builds the Dagger object graph for the init-password screen and injects its presenter into
 * InitPasswordActivity. Builder.build() refuses to run unless both an AppModule and the parent
 * AppComponent were supplied. initialize() then creates providers in dependency order. Application
 * and ServiceManager are borrowed from the parent component, and a dozen local data sources feed
 * DataRepository. These combine with BaseDynamicRepository and FindPasswordRepository in the
 * presenter's members injector. The presenter is memoized per component, and inject() hands that
 * single instance to the activity.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ChatSource;
import com.evratix.thinksnsplus.data.source.local.ChatSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentSource;
import com.evratix.thinksnsplus.data.source.local.DynamicSource;
import com.evratix.thinksnsplus.data.source.local.DynamicSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FollowSource;
import com.evratix.thinksnsplus.data.source.local.FollowSourceFactory;
import com.evratix.thinksnsplus.data.source.local.GroupSource;
import com.evratix.thinksnsplus.data.source.local.GroupSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LikeSource;
import com.evratix.thinksnsplus.data.source.local.LikeSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MessageSource;
import com.evratix.thinksnsplus.data.source.local.MessageSourceFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeSource;
import com.evratix.thinksnsplus.data.source.local.NoticeSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TopicSource;
import com.evratix.thinksnsplus.data.source.local.TopicSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UserBeanSource;
import com.evratix.thinksnsplus.data.source.local.UserBeanSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DataRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.FindPasswordRepository;
import com.evratix.thinksnsplus.data.source.repository.FindPasswordRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInitPasswordComponent implements InitPasswordComponent {
  /**
   * Supplies the View passed to the presenter's constructor; it comes from the module given to
   * Builder.appModule.
   */
  private Provider<InitPasswordContract.View> viewProvider;
  private Provider<Application> applicationProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  /**
   * Members injectors fill fields on an instance after its factory has constructed it; the
   * factories below take them as arguments.
   */
  private MembersInjector<BaseDynamicRepository> baseRepositoryInjector;
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private Provider<FindPasswordRepository> passwordRepositoryProvider;
  private Provider<AccountRemoteSource> userInfoBeanProvider;
  private Provider<UserBeanSource> userBeanProvider;
  private Provider<TopicSource> topicSourceProvider;
  private Provider<MessageSource> messageSourceProvider;
  private Provider<AdSource> adSourceProvider;
  private Provider<DynamicSource> dynamicSourceProvider;
  private Provider<CommentSource> commentSourceProvider;
  private Provider<LikeSource> likeSourceProvider;
  private Provider<FollowSource> followSourceProvider;
  private Provider<NoticeSource> noticeSourceProvider;
  private Provider<GroupSource> groupSourceProvider;
  private Provider<ChatSource> chatSourceProvider;
  private MembersInjector<DataRepository> repositoryInjector;
  private Provider<DataRepository> repositoryProvider;
  private MembersInjector<InitPasswordPresenter> presenterInjector;
  private Provider<InitPasswordPresenter> presenterProvider;
  private MembersInjector<InitPasswordActivity> activityInjector;

  /**
   * Only Builder.build() calls this, and only after both dependencies were checked, so
   * initialize() can read them directly.
   */
  private DaggerInitPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider field values as they are when create() runs, so every
   * assignment must come after the fields it reads; moving one earlier would hand a null provider
   * down the chain.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = InitPasswordModule_ProvideViewFactory.create(builder.appModule);
    // Each get() asks the parent AppComponent again rather than caching; a null result makes
    // checkNotNull throw with the quoted message.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Must be assigned before baseDynamicRepositoryProvider, which receives it together with the
    // ServiceManager provider.
    this.baseRepositoryInjector = BaseDynamicRepositoryMembersInjector.create(applicationProvider);
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(baseRepositoryInjector, serviceManagerProvider);
    // A no-op members injector means FindPasswordRepository gets nothing beyond its ServiceManager
    // constructor argument.
    this.passwordRepositoryProvider =
        FindPasswordRepositoryFactory.create(MembersInjectors.noOp(), serviceManagerProvider);
    // The local sources are all built the same way, from a no-op injector plus the Application
    // provider; none of them is wrapped in DoubleCheck here.
    this.userInfoBeanProvider =
        AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userBeanProvider =
        UserBeanSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.topicSourceProvider = TopicSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.messageSourceProvider = MessageSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.adSourceProvider = AdSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicSourceProvider =
        DynamicSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentSourceProvider = CommentFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.likeSourceProvider = LikeSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.followSourceProvider = FollowSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.noticeSourceProvider = NoticeSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.groupSourceProvider = GroupSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatSourceProvider = ChatSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Thirteen providers in total: the Application and then twelve sources. The order must match
    // DataRepositoryMembersInjector.create's parameter list, because several parameters are
    // Providers of differently typed sources only told apart by position.
    this.repositoryInjector =
        DataRepositoryMembersInjector.create(
            applicationProvider,
            userInfoBeanProvider,
            userBeanProvider,
            topicSourceProvider,
            messageSourceProvider,
            adSourceProvider,
            dynamicSourceProvider,
            commentSourceProvider,
            likeSourceProvider,
            followSourceProvider,
            noticeSourceProvider,
            groupSourceProvider,
            chatSourceProvider);
    this.repositoryProvider =
        DataRepositoryFactory.create(repositoryInjector, serviceManagerProvider);
    // Combines the Application and the three repositories; these are later consumed by
    // InitPasswordPresenterMembersInjector.injectMembers.
    this.presenterInjector =
        InitPasswordPresenterMembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            passwordRepositoryProvider,
            repositoryProvider);
    // DoubleCheck memoizes the factory. The first get() constructs the presenter with the view and
    // runs presenterInjector, and later calls on this component return that same instance.
    this.presenterProvider =
        DoubleCheck.provider(InitPasswordPresenterFactory.create(presenterInjector, viewProvider));
    // The activity's injector is the only consumer of presenterProvider, so creating it last
    // closes the chain.
    this.activityInjector = InitPasswordActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Pulls the presenter through activityInjector; calling inject again on another activity from
   * the same component reuses the memoized presenter.
   */
  @Override
  public void inject(InitPasswordActivity activity) {
    activityInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null at once with checkNotNull; they may be called in any order, and a
   * repeated call replaces the earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private AppModule appModule;

    private Builder() {}

    public InitPasswordComponent build() {
      // A skipped setter fails here with IllegalStateException naming the missing type, before any
      // provider is created.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInitPasswordComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
