/*
 * Builds, once per component, a chain of providers that ends in a members injector for
 * RecommendListFragment, so inject only has to assign a presenter to the fragment. Application and
 * ServiceManager are read from the AppComponent held by the Builder, and the view comes from its
 * RecommendListModule; every other object is assembled from these three. Twelve local sources feed
 * the DataRepository provider, which feeds the UserInfoRepository provider. That provider, with
 * the BaseDynamicRepository, BaseCircleRepository and DynamicListRemoteSource providers, feeds the
 * presenter's members injector. Each inject call makes the presenter factory construct a new
 * presenter from the view and then member-inject it.
 */
package com.evratix.thinksnsplus.modules.search.defaultpage;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentSource;
import com.evratix.thinksnsplus.data.source.local.CommentSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigSource;
import com.evratix.thinksnsplus.data.source.local.ConfigSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicListRemoteSource;
import com.evratix.thinksnsplus.data.source.local.FeedSource;
import com.evratix.thinksnsplus.data.source.local.FollowSource;
import com.evratix.thinksnsplus.data.source.local.MessageSource;
import com.evratix.thinksnsplus.data.source.local.MessageSourceFactory;
import com.evratix.thinksnsplus.data.source.local.RecommendSource;
import com.evratix.thinksnsplus.data.source.local.RecommendSourceFactory;
import com.evratix.thinksnsplus.data.source.local.SearchSource;
import com.evratix.thinksnsplus.data.source.local.SearchSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TopicSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.RepositoryFactory2;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dependency graph for the recommend list page, wiring the presenter into the fragment.
public final class RecommendListComponentImpl implements RecommendListComponent {
  /**
   * Calls the AppComponent on every get instead of holding an Application; the repository
   * injectors, the twelve sources and the presenter injector all receive this provider.
   */
  private Provider<Application> application;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<ServiceManager> serviceManager;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<BaseCircleRepository> dataRepositoryMembersInjector;

  private Provider<BaseCircleRepository> dataRepositoryProvider;

  /**
   * This one provider object goes both into the DataRepository injector and straight into the
   * presenter injector.
   */
  private Provider<DynamicListRemoteSource> dynamicListRemoteProvider;

  private Provider<AccountRemoteSource> dynamicListCacheProvider;

  private Provider<UserInfoSource> userInfoProvider;

  private Provider<FeedSource> feedProvider;

  private Provider<CommentSource> commentProvider;

  private Provider<AdSource> likeProvider;

  private Provider<FollowSource> followProvider;

  private Provider<TopicSource> topicProvider;

  private Provider<SearchSource> searchProvider;

  private Provider<RecommendSource> recommendProvider;

  private Provider<MessageSource> messageProvider;

  private Provider<ConfigSource> configProvider;

  private MembersInjector<DataRepository> repositoryMembersInjector;

  private Provider<DataRepository> repositoryProvider;

  private MembersInjector<UserInfoRepository> wrapperMembersInjector;

  private Provider<UserInfoRepository> wrapperProvider;

  /**
   * Runs on each presenter only after its constructor returns, so the fields it writes are still
   * unset inside the RecommendListPresenter constructor.
   */
  private MembersInjector<RecommendListPresenter> presenterMembersInjector;

  private Provider<RecommendListContract.View> viewProvider;

  /**
   * Not cached here: every get constructs a new RecommendListPresenter.
   */
  private Provider<RecommendListPresenter> presenterProvider;

  /**
   * Last link of the chain; injectFragment and inject only delegate to it.
   */
  private MembersInjector<RecommendListFragment> fragmentMembersInjector;

  /**
   * Injects the recommend list fragment.
   */
  @Override
  public void inject(RecommendListFragment object) {
    injectFragment(object);
  }

  /**
   * Only Builder.build calls this, and only after checking both inputs, so initialize reads
   * builder.appComponent and builder.module without null checks of its own.
   */
  private RecommendListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields must be assigned in dependency order: each create call receives the current value of
   * the fields above it. Moving a line above a field it reads would pass null, which the factories
   * shown here catch only through assert when assertions are enabled.
   */
  private void initialize(final Builder builder) {
    this.application = new Factory<Application>() {
      // Captured when initialize runs, so a different AppComponent set on the builder later does
      // not reach this graph.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return provideApplication();
      }

      public Application provideApplication() {
        // A null from the AppComponent makes get throw NullPointerException with this message
        // instead of passing null downstream.
        return Preconditions
            .checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.baseDynamicRepositoryMembersInjector = ApplicationRepositoryFactory.create(application);

    this.serviceManager = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return provideServiceManager();
      }

      public ServiceManager provideServiceManager() {
        return Preconditions
            .checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // A members injector paired with the ServiceManager provider yields the repository provider;
    // BaseCircleRepository, DataRepository and UserInfoRepository below use the same pattern.
    this.baseDynamicRepositoryProvider = DynamicRepositoryFactory
        .create(baseDynamicRepositoryMembersInjector, serviceManager);

    this.dataRepositoryMembersInjector = DataSourceFactory.create(application);

    this.dataRepositoryProvider = RepositoryFactory2
        .create(dataRepositoryMembersInjector, serviceManager);

    // MembersInjectors.noOp injects nothing, so this source and the eleven after it get only the
    // Application provider.
    this.dynamicListRemoteProvider = ApiModule.create(MembersInjectors.noOp(), application);

    this.dynamicListCacheProvider = AccountRemoteSourceFactory.create(MembersInjectors.noOp(), application);

    this.userInfoProvider = UserInfoSourceFactory.create(MembersInjectors.noOp(), application);

    this.feedProvider = AccountDataSource.create(MembersInjectors.noOp(), application);

    this.commentProvider = CommentSourceFactory.create(MembersInjectors.noOp(), application);

    this.likeProvider = AdSourceFactory.create(MembersInjectors.noOp(), application);

    this.followProvider = AccountFactory.create(MembersInjectors.noOp(), application);

    this.topicProvider = CommentFactory.create(MembersInjectors.noOp(), application);

    this.searchProvider = SearchSourceFactory.create(MembersInjectors.noOp(), application);

    this.recommendProvider = RecommendSourceFactory.create(MembersInjectors.noOp(), application);

    this.messageProvider = MessageSourceFactory.create(MembersInjectors.noOp(), application);

    this.configProvider = ConfigSourceFactory.create(MembersInjectors.noOp(), application);

    // Arguments are positional and each of the twelve sources has its own generic type, so
    // swapping two of them fails to compile instead of wiring the wrong source.
    this.repositoryMembersInjector = CompositeRepositoryImplFactory
        .create(application, dynamicListCacheProvider, userInfoProvider, feedProvider, commentProvider,
            likeProvider, followProvider, topicProvider, searchProvider, recommendProvider,
            messageProvider, configProvider, dynamicListRemoteProvider);

    this.repositoryProvider = CompositeRepositoryDelegateFactory
        .create(repositoryMembersInjector, serviceManager);

    // CommentRepositoryFactory receives only the DataRepository provider; combined with
    // serviceManager on the next line it becomes wrapperProvider, the UserInfoRepository given to
    // the presenter.
    this.wrapperMembersInjector = CommentRepositoryFactory.create(repositoryProvider);

    this.wrapperProvider = ChatRepositoryProvider.create(wrapperMembersInjector, serviceManager);

    // Position decides the target field: dataRepositoryProvider fills baseCircleRepository,
    // dynamicListRemoteProvider fills dynamicListRemote and wrapperProvider fills
    // userInfoRepository.
    this.presenterMembersInjector = RecommendListPresenterMembersInjector
        .create(application, baseDynamicRepositoryProvider, dataRepositoryProvider,
            dynamicListRemoteProvider, wrapperProvider);

    // builder.module is read directly; build has already ensured it is non-null.
    this.viewProvider = RecommendListViewFactory.create(builder.module);

    this.presenterProvider = RecommendListPresenterFactory
        .create(presenterMembersInjector, viewProvider);

    this.fragmentMembersInjector = RecommendListFragmentMembersInjector.create(presenterProvider);
  }

  public void injectFragment(RecommendListFragment fragment) {
    // A null fragment throws NullPointerException from the injector's own check.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RecommendListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * module is checked before appComponent, so when both are missing the message names
     * RecommendListModule.
     */
    public RecommendListComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            RecommendListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RecommendListComponentImpl(this);
    }

    public Builder module(RecommendListModule module) {
      // Null is rejected at once, so build's checks only catch setters that were never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
