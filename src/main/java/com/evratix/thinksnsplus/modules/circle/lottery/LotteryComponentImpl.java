/*
 * Wires a LotteryFragment to a LotteryPresenter with Dagger's Provider, Factory and
 * MembersInjector types. The Builder collects a LotteryModule and an AppComponent, and build
 * checks both before the constructor runs initialize. initialize builds the providers from the
 * leaves upward: Application and ServiceManager come from AppComponent, then the repositories,
 * then the presenter, then the fragment injector. Each later provider is built from fields set
 * earlier, so the order of assignments matters, because a provider passed before its field is set
 * would be null. The presenter is only created when inject asks the fragment injector to fill a
 * fragment.
 */
package com.evratix.thinksnsplus.modules.circle.lottery;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AdLocalSource;
import com.evratix.thinksnsplus.data.source.local.AdLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceLocalSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSource;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.MessageLocalSource;
import com.evratix.thinksnsplus.data.source.local.MessageLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.MusicLocalSource;
import com.evratix.thinksnsplus.data.source.local.MusicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSource;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DataRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider graph per build call, and each field is set exactly once by initialize during
 * construction.
 */
public final class LotteryComponentImpl implements LotteryComponent {
  /**
   * Reads the Application from AppComponent on every get and rejects a null result. It is shared
   * by the base repository injector, every local source, the DataRepository injector and the
   * presenter injector.
   */
  private Provider<Application> applicationProvider;

  /**
   * Members injector for BaseDynamicRepository, fed only with applicationProvider;
   * dynamicRepositoryProvider consumes it.
   */
  private MembersInjector<BaseDynamicRepository> baseRepository;

  /**
   * Reads the ServiceManager from AppComponent on every get; the dynamic, data and user-info
   * repository factories each take it.
   */
  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * Handed to the presenter injector as its baseRepository argument.
   */
  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  /**
   * Supplies AccountLocalSource; like the eleven source providers after it, it only feeds the
   * DataRepository injector.
   */
  private Provider<AccountLocalSource> accountRemoteSourceProvider;

  private Provider<UserLocalSource> userLocalSourceProvider;

  private Provider<DynamicLocalSource> dynamicLocalSourceProvider;

  private Provider<ApiServiceLocalSource> apiServiceFactoryProvider;

  private Provider<AdLocalSource> adSourceProvider;

  private Provider<CommentLocalSource> commentLocalSourceProvider;

  private Provider<MessageLocalSource> messageLocalSourceProvider;

  private Provider<GroupLocalSource> groupLocalSourceProvider;

  private Provider<ChatLocalSource> chatLocalSourceProvider;

  private Provider<TopicLocalSource> topicLocalSourceProvider;

  private Provider<MusicLocalSource> musicLocalSourceProvider;

  private Provider<NoticeLocalSource> noticeLocalSourceProvider;

  /**
   * Holds a members injector, not a factory; it carries the Application provider and all twelve
   * local-source providers.
   */
  private MembersInjector<DataRepository> dataRepositoryFactory;

  private Provider<DataRepository> dataRepositoryProvider;

  /**
   * Injector for UserInfoRepository whose only input is dataRepositoryProvider.
   */
  private MembersInjector<UserInfoRepository> commentRepositoryFactory;

  /**
   * Given to the presenter injector as its ewRepository argument, ending up in
   * LotteryPresenter.repository.
   */
  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<LotteryPresenter> lotteryPresenterMembersInjector;

  /**
   * Returns the view held by the builder's LotteryModule, with a NullPointerException if that view
   * is null.
   */
  private Provider<LotteryContract.View> viewProvider;

  /**
   * LotteryPresenter_Factory builds a fresh presenter on each get, so each injected fragment gets
   * its own presenter.
   */
  private Provider<LotteryPresenter> lotteryPresenterProvider;

  private MembersInjector<LotteryFragment> lotteryFragmentMembersInjector;

  /**
   * Safe to call only because the constructor has already run initialize; a null target is
   * rejected by the fragment injector with a NullPointerException.
   */
  @Override
  public void inject(LotteryFragment target) {
    injectFragment(target);
  }

  /**
   * Private, so construction goes through Builder.build, which has already checked that both
   * builder parts are set.
   */
  private LotteryComponentImpl(Builder builder) {
    // Checked only when assertions are enabled; build never passes null anyway.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses fields assigned above it, so moving one below a line that reads it would
   * pass a null provider into the later factory.
   */
  private void initialize(final Builder builder) {
    // The anonymous factory copies builder.appComponent into its own field when it is created, so
    // later calls to the builder's setters do not affect this component.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return application();
          }
          public Application application() {
            // A null Application from AppComponent fails here with this message, on the get call,
            // rather than during build.
            return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow applicationProvider, which it captures.
    this.baseRepository = BaseDynamicRepository_MembersInjector.create(applicationProvider);

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return serviceManager();
          }

          public ServiceManager serviceManager() {
            return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs both baseRepository and serviceManagerProvider to be assigned first.
    this.dynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(baseRepository, serviceManagerProvider);

    // Each local source is created with Dagger's no-op members injector and the shared Application
    // provider; the next eleven assignments follow the same pattern.
    this.accountRemoteSourceProvider =
        AccountLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.userLocalSourceProvider =
        UserLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicLocalSourceProvider =
        DynamicLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryProvider =
        ApiServiceLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.adSourceProvider =
        AdLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentLocalSourceProvider =
        CommentLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.messageLocalSourceProvider =
        MessageLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.groupLocalSourceProvider =
        GroupLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatLocalSourceProvider =
        ChatLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.topicLocalSourceProvider =
        TopicLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.musicLocalSourceProvider =
        MusicLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.noticeLocalSourceProvider =
        NoticeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // All twelve local-source providers and applicationProvider must already be set, since create
    // stores whatever references it is given.
    this.dataRepositoryFactory =
        DataRepository_MembersInjector.create(
            applicationProvider,
            accountRemoteSourceProvider,
            userLocalSourceProvider,
            dynamicLocalSourceProvider,
            apiServiceFactoryProvider,
            adSourceProvider,
            commentLocalSourceProvider,
            messageLocalSourceProvider,
            groupLocalSourceProvider,
            chatLocalSourceProvider,
            topicLocalSourceProvider,
            musicLocalSourceProvider,
            noticeLocalSourceProvider);

    // Pairs the DataRepository injector with the ServiceManager provider.
    this.dataRepositoryProvider =
        DataRepository_Factory.create(dataRepositoryFactory, serviceManagerProvider);

    // Depends on dataRepositoryProvider just above it.
    this.commentRepositoryFactory =
        UserInfoRepository_MembersInjector.create(dataRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(commentRepositoryFactory, serviceManagerProvider);

    // Combines Application, BaseDynamicRepository and UserInfoRepository providers;
    // LotteryPresenter_MembersInjector applies them in its own fixed order.
    this.lotteryPresenterMembersInjector =
        LotteryPresenter_MembersInjector.create(applicationProvider, dynamicRepositoryProvider, userInfoRepositoryProvider);

    // builder.lotteryModule is non-null here because build checked it.
    this.viewProvider =
        LotteryModule_ProvideViewFactory.create(builder.lotteryModule);

    // The view provider goes to the presenter's constructor, while the injector fills the
    // presenter's fields after construction.
    this.lotteryPresenterProvider =
        LotteryPresenter_Factory.create(lotteryPresenterMembersInjector, viewProvider);

    // Last in the chain; it is the only object inject and injectFragment use.
    this.lotteryFragmentMembersInjector =
        LotteryFragment_MembersInjector.create(lotteryPresenterProvider);
  }

  /**
   * Same effect as inject; each call draws a new presenter through the provider chain.
   */
  public void injectFragment(LotteryFragment lotteryFragment) {
    lotteryFragmentMembersInjector.injectMembers(lotteryFragment);
  }

  /**
   * Both setters reject null at once, and build refuses to proceed until both have been called.
   */
  public static final class Builder{
    private LotteryModule lotteryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if both parts are missing the error names LotteryModule.
     * Each call returns a new component with its own providers.
     */
    public LotteryComponent build() {
      if (lotteryModule == null) {
        throw new IllegalStateException(LotteryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LotteryComponentImpl(this);
    }

    public Builder lotteryModule(LotteryModule lotteryModule) {
      // A null module throws a NullPointerException here instead of surfacing later in build.
      this.lotteryModule = Preconditions.checkNotNull(lotteryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent throws a NullPointerException here.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
