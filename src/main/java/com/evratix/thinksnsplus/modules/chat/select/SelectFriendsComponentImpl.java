/*
 * Builds the Dagger object graph for the select-friends screen and uses it to inject
 * SelectFriendsActivity. Builder needs both a SelectFriendsModule and an AppComponent before build
 * creates the component. The private constructor then runs initialize once, which chains providers
 * in dependency order. Application and ServiceManager come from AppComponent through two nested
 * factories, then data sources and repositories, then the presenter's members injector, the view
 * and the presenter, and last the activity injector. inject only hands the activity to that final
 * injector.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AlbumSource;
import com.evratix.thinksnsplus.data.source.local.AlbumSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ChatSource;
import com.evratix.thinksnsplus.data.source.local.CollectSource;
import com.evratix.thinksnsplus.data.source.local.CollectSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentSource;
import com.evratix.thinksnsplus.data.source.local.CommentSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DataSourceProviderRef;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.local.FriendSource;
import com.evratix.thinksnsplus.data.source.local.GroupSource;
import com.evratix.thinksnsplus.data.source.local.GroupSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LikeSource;
import com.evratix.thinksnsplus.data.source.local.LikeSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MessageSourceFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeSource;
import com.evratix.thinksnsplus.data.source.local.ShareSource;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryBuilder;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.FriendsRepository;
import com.evratix.thinksnsplus.data.source.repository.FriendsRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.FriendsRepositoryInjectorFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectFriendsComponentImpl implements SelectFriendsComponent {
  /**
   * Built from the application provider and used only by DynamicRepositoryFactory.
   */
  private MembersInjector<BaseDynamicRepository> repositoryInjector;

  private Provider<Application> application;

  private Provider<ServiceManager> serviceManager;

  private Provider<BaseDynamicRepository> dynamicRepository;

  /**
   * A ChatDataSource provider fed only by serviceManager. CompositeRepositoryBuilder and
   * FriendsRepositoryInjectorFactory both take this same instance.
   */
  private Provider<ChatDataSource> dataRepository;

  /**
   * Shared by three consumers: CompositeRepositoryBuilder, CompositeRepositoryImplFactory and
   * FriendsRepositoryInjectorFactory.
   */
  private Provider<AccountRemoteSource> userInjector;

  /**
   * Shared by CompositeRepositoryBuilder, FriendsRepositoryInjectorFactory and the presenter's
   * members injector.
   */
  private Provider<DataSourceRef> memberInjector2;

  private MembersInjector<CompositeRepositoryProvider> dataRepositoryInjector2;

  private Provider<CompositeRepositoryProvider> dataRepositoryProvider;

  private Provider<GroupSource> groupInjector2;

  private Provider<ChatSource> chatInjector2;

  private Provider<ApiServiceFactory> messageInjector2;

  private Provider<AdSource> contactInjector2;

  private Provider<FriendSource> friendInjector2;

  private Provider<NoticeSource> noticeInjector2;

  private Provider<AlbumSource> albumInjector2;

  private Provider<CommentSource> commentInjector2;

  private Provider<LikeSource> likeInjector2;

  private Provider<CollectSource> collectInjector2;

  private Provider<ShareSource> shareInjector2;

  private MembersInjector<DataRepository> compositeRepositoryInjector2;

  private Provider<DataRepository> compositeRepository;

  private MembersInjector<UserInfoRepository> sessionInjector2;

  private Provider<UserInfoRepository> sessionRepository;

  private MembersInjector<FriendsRepository> friendsRepositoryInjector2;

  private Provider<FriendsRepository> friendsRepository;

  private MembersInjector<SelectFriendsPresenter> presenterInjector2;

  private Provider<SelectFriendsContract.View> view2;

  private Provider<SelectFriendsPresenter> presenter2;

  /**
   * This is the only field inject reads; every other field exists to build it.
   */
  private MembersInjector<SelectFriendsActivity> activityInjector2;

  /**
   * Only Builder.build calls this, after it has checked that both the module and the AppComponent
   * are set.
   */
  private SelectFriendsComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Both AppComponent-backed providers read builder.appComponent here. They call into
    // AppComponent only when get is invoked.
    this.application = new DaggerApplicationProvider(builder);
    this.repositoryInjector = ApplicationRepositoryFactory.create(application);
    this.serviceManager = new AppComponentServiceManagerProvider(builder);
    this.dynamicRepository = DynamicRepositoryFactory.create(repositoryInjector, serviceManager);
    this.dataRepository = ChatDataSourceFactory.create(serviceManager);
    // MembersInjectors.noOp() adds no member injection, so this source depends only on the
    // application provider.
    this.userInjector =
        AccountRemoteSourceFactory.create(MembersInjectors.noOp(), application);
    this.memberInjector2 =
        DataSourceProviderRef.create(MembersInjectors.noOp(), application);
    this.dataRepositoryInjector2 =
        CompositeRepositoryBuilder.create(dataRepository, userInjector, memberInjector2);
    this.dataRepositoryProvider =
        CompositeRepositoryFactory.create(dataRepositoryInjector2, serviceManager);
    this.groupInjector2 = GroupSourceFactory.create(MembersInjectors.noOp(), application);
    this.chatInjector2 = AccountDataSource.create(MembersInjectors.noOp(), application);
    this.messageInjector2 = MessageSourceFactory.create(MembersInjectors.noOp(), application);
    this.contactInjector2 = AdSourceFactory.create(MembersInjectors.noOp(), application);
    this.friendInjector2 = AccountFactory.create(MembersInjectors.noOp(), application);
    this.noticeInjector2 = CommentFactory.create(MembersInjectors.noOp(), application);
    this.albumInjector2 = AlbumSourceFactory.create(MembersInjectors.noOp(), application);
    this.commentInjector2 = CommentSourceFactory.create(MembersInjectors.noOp(), application);
    this.likeInjector2 = LikeSourceFactory.create(MembersInjectors.noOp(), application);
    this.collectInjector2 = CollectSourceFactory.create(MembersInjectors.noOp(), application);
    this.shareInjector2 = ApiModule.create(MembersInjectors.noOp(), application);
    // The arguments are positional. application and userInjector come first, followed by the
    // eleven sources in the order they were built above.
    this.compositeRepositoryInjector2 =
        CompositeRepositoryImplFactory.create(
            application,
            userInjector,
            groupInjector2,
            chatInjector2,
            messageInjector2,
            contactInjector2,
            friendInjector2,
            noticeInjector2,
            albumInjector2,
            commentInjector2,
            likeInjector2,
            collectInjector2,
            shareInjector2);
    this.compositeRepository =
        CompositeRepositoryDelegateFactory.create(compositeRepositoryInjector2, serviceManager);
    // The session injector wraps compositeRepository. The next line combines it with
    // serviceManager to give the UserInfoRepository provider.
    this.sessionInjector2 = CommentRepositoryFactory.create(compositeRepository);
    this.sessionRepository = ChatRepositoryProvider.create(sessionInjector2, serviceManager);
    // Uses the same three providers as CompositeRepositoryBuilder, so the friends repository and
    // the composite provider share those inputs.
    this.friendsRepositoryInjector2 =
        FriendsRepositoryInjectorFactory.create(dataRepository, userInjector, memberInjector2);
    this.friendsRepository =
        FriendsRepositoryFactory.create(friendsRepositoryInjector2, serviceManager);
    // The presenter's members injector receives application, the four repository providers and
    // memberInjector2.
    this.presenterInjector2 =
        SelectFriendsPresenterInjectorFactory.create(
            application,
            dynamicRepository,
            dataRepositoryProvider,
            sessionRepository,
            friendsRepository,
            memberInjector2);
    // The view comes from the SelectFriendsModule given to the Builder.
    this.view2 = SelectFriendsViewFactory.create(builder.selectFriendsModule);
    this.presenter2 = SelectFriendsPresenterFactory.create(presenterInjector2, view2);
    // Assigned last because it needs presenter2, which depends on every provider above.
    this.activityInjector2 = SelectFriendsActivityMembersInjector.create(presenter2);
  }

  /**
   * A null activity gets a NullPointerException from
   * SelectFriendsActivityMembersInjector.injectMembers.
   */
  @Override
  public void inject(SelectFriendsActivity activity) {
    activityInjector2.injectMembers(activity);
  }

  /**
   * Both setters reject null through checkNotNull and return the builder so calls can be chained.
   * Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private SelectFriendsModule selectFriendsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().appComponent(c).build() with no module throws IllegalStateException
     * with SelectFriendsModule's canonical name and "must be set". Each successful build creates a
     * new component with its own providers.
     */
    public SelectFriendsComponent build() {
      if (selectFriendsModule == null) {
        throw new IllegalStateException(SelectFriendsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SelectFriendsComponentImpl(this);
    }

    public Builder selectFriendsModule(SelectFriendsModule selectFriendsModule) {
      this.selectFriendsModule = Preconditions.checkNotNull(selectFriendsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Keeps the AppComponent captured from the builder. Each get calls serviceManager() again, and a
   * null result throws NullPointerException with the given message.
   */
  private static class AppComponentServiceManagerProvider implements Factory<ServiceManager> {
    private final AppComponent appComponent;

    AppComponentServiceManagerProvider(Builder builder) {
      this.appComponent = builder.appComponent;
    }

    @Override
    public ServiceManager get() {
      return Preconditions.checkNotNull(
          appComponent.serviceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Works like the ServiceManager provider but for Application: each get calls
   * appComponent.Application() again, and a null result is rejected.
   */
  private static class DaggerApplicationProvider implements Factory<Application> {
    private final AppComponent appComponent;

    DaggerApplicationProvider(Builder builder) {
      this.appComponent = builder.appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.Application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
