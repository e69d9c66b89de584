/*
 * Builds the object graph for the friend search screen. Builder takes an AppComponent and a
 * SearchFriendsModule, and initialize wires all providers and member injectors once, after which
 * inject fills a SearchFriendsActivity. Application and ServiceManager come from the AppComponent,
 * and the repositories and data sources are built from them. These feed the presenter injector,
 * and the presenter is cached with DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.local.DataSourceProviderRef;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryHelper;
import com.evratix.thinksnsplus.data.source.repository.RepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.RepositoryMembersFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFriendsComponentImpl implements SearchFriendsComponent {
  private Provider<SearchFriendsContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> dynamicRepositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<AccountRemoteSource> localDataSourceProvider;

  private Provider<DataSourceRef> userInfoDataSourceProvider;

  private MembersInjector<DynamicRepositoryHelper> repositoryMembersInjector;

  private Provider<DynamicRepositoryHelper> repositoryProvider;

  private MembersInjector<SearchFriendsPresenter> presenterMembersInjector;

  private Provider<SearchFriendsPresenter> presenterProvider;

  private MembersInjector<SearchFriendsActivity> activityMembersInjector;

  private Provider<ChatDataSource> dataSourceProvider;

  @Override
  public void inject(SearchFriendsActivity activity) {
    injectActivity(activity);
  }

  /**
   * Only reachable through Builder.build, which has already rejected a missing module or
   * AppComponent, so initialize can read both builder fields.
   */
  private SearchFriendsComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order, since each create call receives fields set on
   * earlier lines; moving a line above the one that sets its input would pass null into that
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // Read when this anonymous factory is created, so later changes to the builder do not
          // reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return provideApplication();
          }

          public Application provideApplication() {
            // The null check runs on each get, so a null Application from the AppComponent
            // surfaces as a NullPointerException at injection time rather than at build.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dynamicRepositoryMembersInjector = ApplicationRepositoryFactory.create(applicationProvider);

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return provideServiceManager();
          }

          public ServiceManager provideServiceManager() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(dynamicRepositoryMembersInjector, serviceManagerProvider);

    // Must stay above repositoryMembersInjector, which takes it as its first input.
    this.dataSourceProvider = ChatDataSourceFactory.create(serviceManagerProvider);

    this.localDataSourceProvider =
        AccountRemoteSourceFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.userInfoDataSourceProvider =
        DataSourceProviderRef.create(
            MembersInjectors.noOp(), applicationProvider);

    this.repositoryMembersInjector =
        RepositoryMembersFactory.create(
            dataSourceProvider, localDataSourceProvider, userInfoDataSourceProvider);

    this.repositoryProvider =
        RepositoryFactory.create(repositoryMembersInjector, serviceManagerProvider);

    this.presenterMembersInjector =
        SearchPresenterMembersInjector.create(
            applicationProvider, dynamicRepositoryProvider, repositoryProvider);

    // The view comes from the module passed to Builder.dynamicModule.
    this.viewProvider = SearchFriendsViewModule.create(builder.module);

    // DoubleCheck caches the first presenter it builds, so each later get on this provider returns
    // that same instance for the life of this component.
    this.presenterProvider =
        DoubleCheck.provider(
            SearchFriendsPresenterModule.create(presenterMembersInjector, viewProvider));

    this.activityMembersInjector = SearchFriendsActivityModule.create(presenterProvider);
  }

  /**
   * Delegates to the injector built in initialize, so it works only on a component made by build.
   */
  public void injectActivity(SearchFriendsActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchFriendsModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one is reported by its class name as an
     * IllegalStateException before any provider is built.
     */
    public SearchFriendsComponent build() {
      if (module == null) {
        throw new IllegalStateException(SearchFriendsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchFriendsComponentImpl(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so build's check only catches a setter
     * that was never called.
     */
    public Builder dynamicModule(SearchFriendsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
