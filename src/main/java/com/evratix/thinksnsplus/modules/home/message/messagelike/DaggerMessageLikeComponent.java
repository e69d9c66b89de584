/*
 * Wires the object graph for the message-like activity and injects its presenter. Application and
 * ServiceManager come from the AppComponent through small factories that refuse null. Twelve local
 * sources are built from the application alone and combined into a DataRepository. That repository
 * feeds a chain of two more repository layers, ending in the report repository. The presenter's
 * members injector takes the application, the dynamic repository and the report repository, and
 * its provider is memoized with DoubleCheck. inject only hands the activity to the activity
 * members injector, which pulls the presenter from that provider.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountCacheSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiConfigSource;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryCreator;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.DraftLocalSource;
import com.evratix.thinksnsplus.data.source.local.DraftLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSource;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LikeLocalSource;
import com.evratix.thinksnsplus.data.source.local.LikeLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSource;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.ShareRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageLikeComponent implements MessageLikeComponent {
  /**
   * Each get() asks the AppComponent again rather than caching, so scoping of the Application is
   * decided by the AppComponent.
   */
  private Provider<Application> application;
  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<AccountRemoteSource> accountRemoteSourceProvider;
  private Provider<LikeLocalSource>
      likeLocalSourceProvider;
  private Provider<AccountLocalSource> accountLocalSourceProvider;
  private Provider<ApiServiceFactory> apiServiceFactoryProvider;
  private Provider<AdSource> adSourceProvider;
  private Provider<AccountCacheSource> accountCacheSourceProvider;
  private Provider<CommentLocalSource> commentLocalSourceProvider;
  private Provider<NoticeLocalSource> noticeLocalSourceProvider;
  private Provider<DraftLocalSource> draftLocalSourceProvider;
  private Provider<ChatLocalSource> chatLocalSourceProvider;
  private Provider<GroupLocalSource> groupLocalSourceProvider;
  private Provider<ApiConfigSource> apiConfigSourceProvider;
  private MembersInjector<DataRepository> dataRepositoryMembersInjector;
  private Provider<DataRepository> dataRepositoryProvider;
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  private Provider<ReportRepositoryProvider> reportRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
  private MembersInjector<ReportRepositoryProvider> reportRepositoryMembersInjector;
  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;
  private MembersInjector<MessageLikePresenter> messageLikePresenterMembersInjector;

  private Provider<MessageLikeContract.View> viewProvider;

  private Provider<MessageLikePresenter> messageLikePresenterProvider;

  private MembersInjector<MessageLikeActivity> messageLikeActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked that both builder fields are
   * set.
   */
  private DaggerMessageLikeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every factory call reads the provider fields at that moment, so a provider must
   * be assigned before it is passed on; moving a line above its dependency would hand a null
   * provider to the later factory.
   */
  private void initialize(final Builder builder) {
    this.application =
        new Factory<Application>() {
          // Copied when this factory is created, so setting a different AppComponent on the
          // builder afterwards does not change what this component uses.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null from the AppComponent becomes an immediate NullPointerException with this
            // message, instead of a null Application flowing into every source built below.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.baseDynamicRepositoryMembersInjector =
        ApplicationRepositoryFactory.create(
            application);
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // No DoubleCheck wrapper is applied here, so whether repeated get() calls return the same
    // repository depends on DynamicRepositoryFactory.
    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(
            baseDynamicRepositoryMembersInjector, serviceManagerProvider);
    // The twelve sources from here to apiConfigSourceProvider each get a no-op members injector,
    // so nothing is field-injected after construction; the application provider is their only
    // input.
    this.accountRemoteSourceProvider =
        AccountRemoteSourceFactory.create(
            MembersInjectors.noOp(), application);
    this.likeLocalSourceProvider =
        LikeLocalSourceFactory.create(
            MembersInjectors.noOp(), application);
    this.accountLocalSourceProvider =
        AccountDataSource.create(
            MembersInjectors.noOp(), application);
    this.apiServiceFactoryProvider =
        ApiServiceFactoryCreator.create(
            MembersInjectors.noOp(), application);
    this.adSourceProvider =
        AdSourceFactory.create(
            MembersInjectors.noOp(), application);
    this.accountCacheSourceProvider =
        AccountFactory.create(
            MembersInjectors.noOp(), application);
    this.commentLocalSourceProvider =
        CommentFactory.create(
            MembersInjectors.noOp(), application);
    this.noticeLocalSourceProvider =
        NoticeLocalSourceFactory.create(
            MembersInjectors.noOp(), application);
    this.draftLocalSourceProvider =
        DraftLocalSourceFactory.create(
            MembersInjectors.noOp(), application);
    this.chatLocalSourceProvider =
        ChatLocalSourceFactory.create(
            MembersInjectors.noOp(), application);
    this.groupLocalSourceProvider =
        GroupLocalSourceFactory.create(
            MembersInjectors.noOp(), application);
    this.apiConfigSourceProvider =
        ApiModule.create(
            MembersInjectors.noOp(), application);
    // The DataRepository injector receives the application plus all twelve source providers built
    // above.
    this.dataRepositoryMembersInjector =
        CompositeRepositoryImplFactory.create(
            application,
            accountRemoteSourceProvider,
            likeLocalSourceProvider,
            accountLocalSourceProvider,
            apiServiceFactoryProvider,
            adSourceProvider,
            accountCacheSourceProvider,
            commentLocalSourceProvider,
            noticeLocalSourceProvider,
            draftLocalSourceProvider,
            chatLocalSourceProvider,
            groupLocalSourceProvider,
            apiConfigSourceProvider);
    // Pairs that injector with the ServiceManager provider, so each DataRepository gets its fields
    // from the sources above.
    this.dataRepositoryProvider =
        CompositeRepositoryDelegateFactory.create(
            dataRepositoryMembersInjector, serviceManagerProvider);
    // Repository layers stack: DataRepository provider feeds the UserInfoRepository injector, its
    // provider feeds the ReportRepositoryProvider injector, and each provider layer also takes the
    // ServiceManager provider.
    this.userInfoRepositoryMembersInjector =
        CommentRepositoryFactory.create(dataRepositoryProvider);
    this.userInfoRepositoryProvider =
        ChatRepositoryProvider.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    this.reportRepositoryMembersInjector =
        ReportRepositoryFactory.create(userInfoRepositoryProvider);
    this.reportRepositoryProvider =
        ShareRepositoryFactory.create(
            reportRepositoryMembersInjector, serviceManagerProvider);
    // The presenter's fields come from three providers: application, the dynamic repository and
    // the top of the repository chain.
    this.messageLikePresenterMembersInjector =
        MessageLikePresenterFactory.create(
            application, dynamicRepositoryProvider, reportRepositoryProvider);
    // Reads the module saved in the builder; build has already checked that it is not null.
    this.viewProvider =
        MessageLikeViewFactory.create(builder.messageLikeModule);
    // DoubleCheck memoizes under a lock: the first get() creates and injects a presenter, and
    // every later get() on this component returns that same object. Two activities injected
    // through one component instance therefore share one presenter.
    this.messageLikePresenterProvider =
            DoubleCheck.provider(
                    MessageLikePresenterInjectorFactory.create(
                            messageLikePresenterMembersInjector, viewProvider));

    this.messageLikeActivityMembersInjector =
            MessageLikeActivityMembersInjector.create(messageLikePresenterProvider);
  }

  /**
   * A null activity is rejected by the members injector with a NullPointerException.
   */
  @Override
  public void inject(MessageLikeActivity activity) {
    messageLikeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null at once, and build then insists both were called; the private
   * constructor makes builder() the only way to get one.
   */
  public static final class Builder {
    private MessageLikeModule messageLikeModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if neither value was set the exception names
     * MessageLikeModule, not AppComponent.
     */
    public MessageLikeComponent build() {
      if (messageLikeModule == null) {
        throw new IllegalStateException(MessageLikeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageLikeComponent(this);
    }

    public Builder messageLikeModule(MessageLikeModule messageLikeModule) {
      // Because null throws here, passing null can never clear a module set earlier.
      this.messageLikeModule = Preconditions.checkNotNull(messageLikeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
