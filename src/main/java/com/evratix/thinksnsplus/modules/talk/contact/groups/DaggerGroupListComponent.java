/*
 * Wires the dependencies of the group list fragment and injects them. The Builder takes a
 * GroupListModule and an AppComponent, and the private constructor passes it to initialize.
 * initialize chains providers from the app-wide Application and ServiceManager through the data
 * sources, a composite DataRepository, a UserInfoRepository and a BaseDynamicRepository into the
 * GroupListPresenter. The presenter provider feeds the fragment's members injector, which inject
 * runs. Application and ServiceManager are fetched from AppComponent only when their providers'
 * get is called.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.FeedDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FileDataSource;
import com.evratix.thinksnsplus.data.source.local.NotificationDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountLocalDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountLocalDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FriendDataSource;
import com.evratix.thinksnsplus.data.source.local.FriendDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MessageDataSource;
import com.evratix.thinksnsplus.data.source.local.SearchDataSource;
import com.evratix.thinksnsplus.data.source.local.SearchDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TopicDataSource;
import com.evratix.thinksnsplus.data.source.local.TopicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.GroupDataSource;
import com.evratix.thinksnsplus.data.source.local.GroupDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGroupListComponent implements GroupListComponent {
  /**
   * Asks AppComponent for the Application on every get. It is passed to the data sources, the
   * composite repository and the presenter injector.
   */
  private Provider<Application> applicationProvider;

  /**
   * Members injector built from the Application provider and used only by
   * DynamicRepositoryFactory.
   */
  private MembersInjector<BaseDynamicRepository> applicationContextProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * The BaseDynamicRepository that is given to the presenter injector.
   */
  private Provider<BaseDynamicRepository> repositoryProvider;

  /**
   * Shared: this provider feeds both the composite repository and the presenter injector directly.
   */
  private Provider<AccountRemoteSource> userDataSourceProvider;

  private Provider<GroupDataSource> groupDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<ApiServiceFactory> feedDataSourceProvider;

  private Provider<AdSource> commentDataSourceProvider;

  private Provider<NotificationDataSource> notificationDataSourceProvider;

  private Provider<FileDataSource> fileDataSourceProvider;

  private Provider<TopicDataSource> topicDataSourceProvider;

  private Provider<SearchDataSource> searchDataSourceProvider;

  private Provider<FriendDataSource> friendDataSourceProvider;

  private Provider<AccountLocalDataSource> accountDataSourceProvider;

  private Provider<MessageDataSource> messageDataSourceProvider;

  /**
   * Members injector for DataRepository; mainRepositoryProvider wraps it together with
   * ServiceManager.
   */
  private MembersInjector<DataRepository> mainRepositoryFactory;

  private Provider<DataRepository> mainRepositoryProvider;

  private MembersInjector<UserInfoRepository> threadRepositoryFactory;

  /**
   * UserInfoRepository for the presenter injector, built on top of mainRepositoryProvider.
   */
  private Provider<UserInfoRepository> userRepositoryProvider;

  /**
   * Members injector for GroupListPresenter; GroupListPresenterFactory pairs it with viewProvider.
   */
  private MembersInjector<GroupListPresenter> presenterFactory;

  private Provider<GroupListContract.View> viewProvider;

  private Provider<GroupListPresenter> presenterProvider;

  /**
   * Fills the GroupListFragment's fields and depends only on presenterProvider.
   */
  private MembersInjector<GroupListFragment> injector;

  private DaggerGroupListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order, because each create call reads fields set above it.
   * Moving an assignment below its first use would pass a null provider to that factory.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // Captured once when this factory is built, so setting a different AppComponent on the
          // builder later has no effect here.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Throws NullPointerException with this message if AppComponent returns a null
            // Application.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.applicationContextProvider =
        ApplicationRepositoryFactory.create(applicationProvider);
    // Follows the same pattern as the Application provider, but for ServiceManager.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Needs both providers assigned above, which is why it comes after them.
    this.repositoryProvider =
        DynamicRepositoryFactory.create(applicationContextProvider, serviceManagerProvider);
    // Each data-source factory gets a no-op members injector, so its only other input is the
    // Application provider.
    this.userDataSourceProvider =
        AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.groupDataSourceProvider =
        GroupDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatDataSourceProvider =
        AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.feedDataSourceProvider =
        FeedDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSourceProvider =
        CommentDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.notificationDataSourceProvider =
        AccountFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileDataSourceProvider =
        CommentFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.topicDataSourceProvider =
        TopicDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.searchDataSourceProvider =
        SearchDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.friendDataSourceProvider =
        FriendDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountDataSourceProvider =
        AccountLocalDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.messageDataSourceProvider =
        ApiModule.create(MembersInjectors.noOp(), applicationProvider);
    // Receives the Application and all twelve data-source providers, in the order that this
    // factory's parameters take them.
    this.mainRepositoryFactory =
        CompositeRepositoryImplFactory.create(
            applicationProvider,
            userDataSourceProvider,
            groupDataSourceProvider,
            chatDataSourceProvider,
            feedDataSourceProvider,
            commentDataSourceProvider,
            notificationDataSourceProvider,
            fileDataSourceProvider,
            topicDataSourceProvider,
            searchDataSourceProvider,
            friendDataSourceProvider,
            accountDataSourceProvider,
            messageDataSourceProvider);
    this.mainRepositoryProvider =
        CompositeRepositoryDelegateFactory.create(mainRepositoryFactory, serviceManagerProvider);
    // Repeats the same pattern for the user repository: first an injector built on the
    // DataRepository provider, then a provider that combines it with ServiceManager.
    this.threadRepositoryFactory = CommentRepositoryFactory.create(mainRepositoryProvider);
    this.userRepositoryProvider =
        ChatRepositoryProvider.create(threadRepositoryFactory, serviceManagerProvider);
    // userDataSourceProvider goes here as well as to the composite repository, so both draw their
    // AccountRemoteSource from the same provider object.
    this.presenterFactory =
        GroupListPresenter_MembersInjector.create(
            applicationProvider, repositoryProvider, userRepositoryProvider, userDataSourceProvider);
    // The view comes from the GroupListModule stored in the builder.
    this.viewProvider = GroupListViewFactory.create(builder.baseComponent);
    this.presenterProvider =
        GroupListPresenterFactory.create(presenterFactory, viewProvider);
    // Built last, because it needs presenterProvider, the end of the chain.
    this.injector =
        GroupListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(GroupListFragment arg0) {
    // Each call injects the given fragment through the injector built in initialize.
    injector.injectMembers(arg0);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once and returns the builder for
   * chaining, and a second call replaces the earlier value.
   */
  public static final class Builder {
    private GroupListModule baseComponent;

    private AppComponent appComponent;

    private Builder() {}

    public GroupListComponent build() {
      // Both inputs are required. A missing one fails here with an IllegalStateException naming
      // its class, before any provider is built.
      if (baseComponent == null) {
        throw new IllegalStateException(GroupListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupListComponent(this);
    }

    /**
     * Stores the GroupListModule that later supplies the view provider.
     */
    public Builder setBaseComponent(GroupListModule baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
