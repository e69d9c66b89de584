package com.evratix.thinksnsplus.modules.talk.contact.friendrequest;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleSource;
import com.evratix.thinksnsplus.data.source.local.CircleSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentSource;
import com.evratix.thinksnsplus.data.source.local.CommentSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ContactSource;
import com.evratix.thinksnsplus.data.source.local.ContactSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicSource;
import com.evratix.thinksnsplus.data.source.local.DynamicSource_Factory;
import com.evratix.thinksnsplus.data.source.local.FeedSource;
import com.evratix.thinksnsplus.data.source.local.FeedSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LikeSource;
import com.evratix.thinksnsplus.data.source.local.LikeSource_Factory;
import com.evratix.thinksnsplus.data.source.local.MessageSource;
import com.evratix.thinksnsplus.data.source.local.MessageSource_Factory;
import com.evratix.thinksnsplus.data.source.local.NotificationSource;
import com.evratix.thinksnsplus.data.source.local.NotificationSource_Factory;
import com.evratix.thinksnsplus.data.source.local.TopicSource;
import com.evratix.thinksnsplus.data.source.local.TopicSource_Factory;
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

public final class FriendRequestComponentImpl implements FriendRequestComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> repositoryInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> repositoryProvider;

  private Provider<AccountRemoteSource> tweetSourceProvider;

  private Provider<MessageSource> messageSourceProvider;

  private Provider<NotificationSource> notificationSourceProvider;

  private Provider<ApiServiceFactory> groupSourceProvider;

  private Provider<AdSource> friendSourceProvider;

  private Provider<ContactSource> contactSourceProvider;

  private Provider<FeedSource> feedSourceProvider;

  private Provider<CommentSource> commentSourceProvider;

  private Provider<LikeSource> likeSourceProvider;

  private Provider<TopicSource> topicSourceProvider;

  private Provider<CircleSource> circleSourceProvider;

  private Provider<DynamicSource> dynamicSourceProvider;

  private MembersInjector<DataRepository> dataRepositoryInjector;

  private Provider<DataRepository> dataRepositoryProvider;

  private MembersInjector<UserInfoRepository> baseRepositoryInjector;

  private Provider<UserInfoRepository> baseRepositoryProvider;

  private MembersInjector<FriendRequestPresenter> presenterInjector;

  private Provider<FriendRequestContract.View> viewProvider;

  private Provider<FriendRequestPresenter> presenterProvider;

  private MembersInjector<FriendRequestFragment> fragmentInjector;

  @Override
public void inject(FriendRequestFragment target) {
    injectFragment(target);
  }

  private FriendRequestComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.applicationProvider = new Factory<Application>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public Application get() {
          return Preconditions.checkNotNull(appComponent.Application(),
              "Cannot return null from a non-@Nullable component method");
        }
      };

    this.repositoryInjector = BaseDynamicRepository_MembersInjector.create(applicationProvider);

    this.serviceManagerProvider = new Factory<ServiceManager>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public ServiceManager get() {
          return Preconditions.checkNotNull(appComponent.serviceManager(),
              "Cannot return null from a non-@Nullable component method");
        }
      };

    this.repositoryProvider = BaseDynamicRepository_Factory.create(repositoryInjector, serviceManagerProvider);


    this.tweetSourceProvider =
        AccountRemoteSource_Factory.create(
            MembersInjectors.<AccountRemoteSource>noOp(), applicationProvider);

    this.messageSourceProvider =
        MessageSource_Factory.create(
            MembersInjectors.<MessageSource>noOp(), applicationProvider);

    this.notificationSourceProvider =
        NotificationSource_Factory.create(
            MembersInjectors.<NotificationSource>noOp(), applicationProvider);

    this.groupSourceProvider =
        ApiServiceFactory_Factory.create(
            MembersInjectors.<ApiServiceFactory>noOp(), applicationProvider);

    this.friendSourceProvider =
        AdSource_Factory.create(MembersInjectors.<AdSource>noOp(), applicationProvider);

    this.contactSourceProvider =
        ContactSource_Factory.create(
            MembersInjectors.<ContactSource>noOp(), applicationProvider);

    this.feedSourceProvider =
        FeedSource_Factory.create(
            MembersInjectors.<FeedSource>noOp(), applicationProvider);

    this.commentSourceProvider =
        CommentSource_Factory.create(
            MembersInjectors.<CommentSource>noOp(), applicationProvider);

    this.likeSourceProvider =
        LikeSource_Factory.create(
            MembersInjectors.<LikeSource>noOp(), applicationProvider);

    this.topicSourceProvider =
        TopicSource_Factory.create(
            MembersInjectors.<TopicSource>noOp(), applicationProvider);

    this.circleSourceProvider =
        CircleSource_Factory.create(
            MembersInjectors.<CircleSource>noOp(), applicationProvider);

    this.dynamicSourceProvider =
        DynamicSource_Factory.create(
            MembersInjectors.<DynamicSource>noOp(), applicationProvider);

    this.dataRepositoryInjector =
        DataRepository_MembersInjector.create(
            applicationProvider,
            tweetSourceProvider,
            messageSourceProvider,
            notificationSourceProvider,
            groupSourceProvider,
            friendSourceProvider,
            contactSourceProvider,
            feedSourceProvider,
            commentSourceProvider,
            likeSourceProvider,
            topicSourceProvider,
            circleSourceProvider,
            dynamicSourceProvider);

    this.dataRepositoryProvider =
        DataRepository_Factory.create(dataRepositoryInjector, serviceManagerProvider);

    this.baseRepositoryInjector = UserInfoRepository_MembersInjector.create(dataRepositoryProvider);

    this.baseRepositoryProvider =
        UserInfoRepository_Factory.create(baseRepositoryInjector, serviceManagerProvider);

    this.presenterInjector =
        FriendRequestPresenter_MembersInjector.create(
            applicationProvider, repositoryProvider, baseRepositoryProvider);

    this.viewProvider =
        FriendRequestViewFactory.create(builder.friendRequestModule);

    this.presenterProvider =
        FriendRequestPresenterFactory.create(presenterInjector, viewProvider);

    this.fragmentInjector =
        FriendRequestFragment_MembersInjector.create(presenterProvider);
  }

  public void injectFragment(FriendRequestFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FriendRequestModule friendRequestModule;

    private AppComponent appComponent;

    private Builder() {}

    public FriendRequestComponent build() {
      if (friendRequestModule == null) {
        throw new IllegalStateException(FriendRequestModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FriendRequestComponentImpl(this);
    }

    public Builder friendRequestModule(FriendRequestModule friendRequestModule) {
      this.friendRequestModule = Preconditions.checkNotNull(friendRequestModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
