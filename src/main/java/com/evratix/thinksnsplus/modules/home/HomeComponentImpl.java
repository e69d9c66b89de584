/*
 * Builds the object graph behind the home screen and uses it to inject a HomeActivity. A Builder
 * must receive both a HomeModule and an AppComponent; build then hands them to initialize, which
 * wires every provider in dependency order. Application and ServiceManager come from the
 * AppComponent. Local sources, then repositories, are stacked on top of them. The repositories
 * feed the presenter injector, and the presenter feeds the activity injector. inject is the only
 * public way in, and it runs that final injector on the given activity.
 */
package com.evratix.thinksnsplus.modules.home;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountStore;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiCacheSource;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryProvider;
import com.evratix.thinksnsplus.data.source.local.CacheSource;
import com.evratix.thinksnsplus.data.source.local.CacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentStore;
import com.evratix.thinksnsplus.data.source.local.ConfigSource;
import com.evratix.thinksnsplus.data.source.local.ConfigSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DataSourceProviderRef;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.local.DraftSource;
import com.evratix.thinksnsplus.data.source.local.DraftSourceFactory;
import com.evratix.thinksnsplus.data.source.local.HistorySource;
import com.evratix.thinksnsplus.data.source.local.HistorySourceFactory;
import com.evratix.thinksnsplus.data.source.local.SettingsSource;
import com.evratix.thinksnsplus.data.source.local.SettingsSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.data.source.repository.ChannelRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeComponentImpl implements HomeComponent{
  /**
   * This is the only provider here wrapped in DoubleCheck, so it is the only one whose get is
   * shown to return the same instance on every call.
   */
  private Provider<HomePresenter> presenterProvider;
  
  private Provider<HomeContract.View> viewProvider;
  
  private MembersInjector<HomePresenter> homePresenterInjector;
  
  private Provider<Application> applicationProvider;
  
  private MembersInjector<BaseDynamicRepository> dynamicRepositoryInjector;
  
  private Provider<ServiceManager> serviceManagerProvider;
  
  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;
  
  private MembersInjector<DataRepository> dataRepositoryInjector;
  
  private Provider<DataRepository> dataRepositoryProvider;
  
  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
  
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  
  private Provider<AccountRemoteSource> accountRemoteSourceProvider;
  
  private Provider<CacheSource> cacheSourceProvider;
  
  private Provider<AccountLocalSource> accountDataSourceProvider;
  
  private Provider<ApiServiceFactory> apiServiceFactoryProvider;
  
  private Provider<AdSource> adSourceProvider;
  
  private Provider<AccountStore> accountStoreProvider;
  
  private Provider<CommentStore> commentStoreProvider;
  
  private Provider<HistorySource> historySourceProvider;
  
  private Provider<DraftSource> draftSourceProvider;
  
  private Provider<SettingsSource> settingsSourceProvider;
  
  private Provider<ConfigSource> configSourceProvider;
  
  private Provider<ApiCacheSource> apiCacheSourceProvider;
  
  private Provider<DynamicRepository> dynamicRepositoryImplProvider;
  
  private Provider<DataSourceRef> dataSourceProvider;
  
  private MembersInjector<BaseMessageRepository> baseMessageRepositoryInjector;
  
  private Provider<BaseMessageRepository> baseMessageRepositoryProvider;
  
  /**
   * inject uses only this field, and each other field exists to build it up during initialize.
   */
  private MembersInjector<HomeActivity> activityInjector;
  
  /**
   * Only Builder.build calls this, after it has checked that both modules are set; the assert
   * itself runs only when assertions are enabled.
   */
  private HomeComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  
  /**
   * Builder's constructor is private, so this is the only way to get one; set both HomeModule and
   * AppComponent before calling build.
   */
  public static Builder newBuilder() {
    return new Builder();
  }
  
  /**
   * Initializes the component.
   */
  private void initialize(final Builder builder) {
    
    
    // Order matters throughout this method: each create call takes the current field values, so a
    // provider must be assigned before any line that passes it, or the factory receives null. This
    // bridge copies appComponent from the builder once, and each get calls Application() again,
    // throwing NullPointerException with the message if it returns null.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;
      
      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.dynamicRepositoryInjector =
        ApplicationRepositoryFactory.create(applicationProvider);
    // This is the same bridge as above, for the ServiceManager exposed by AppComponent, and it is
    // passed to the repository providers below.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;
          
          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(dynamicRepositoryInjector, serviceManagerProvider);
    // Each local source gets MembersInjectors.noOp(), which injects no fields, and depends only on
    // the Application provider.
    this.accountRemoteSourceProvider =
        AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheSourceProvider =
        CacheSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountDataSourceProvider =
        AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.apiServiceFactoryProvider =
        ApiServiceFactoryProvider.create(MembersInjectors.noOp(), applicationProvider);
    this.adSourceProvider =
        AdSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountStoreProvider =
        AccountFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentStoreProvider =
        CommentFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.historySourceProvider =
        HistorySourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.draftSourceProvider =
        DraftSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.settingsSourceProvider =
        SettingsSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.configSourceProvider =
        ConfigSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.apiCacheSourceProvider =
        ApiModule.create(MembersInjectors.noOp(), applicationProvider);
    // Application plus twelve sources feed this injector; accountRemoteSourceProvider is also
    // passed to the message repository injector further down.
    this.dataRepositoryInjector =
        CompositeRepositoryImplFactory.create(
            applicationProvider,
            accountRemoteSourceProvider,
            cacheSourceProvider,
            accountDataSourceProvider,
            apiServiceFactoryProvider,
            adSourceProvider,
            accountStoreProvider,
            commentStoreProvider,
            historySourceProvider,
            draftSourceProvider,
            settingsSourceProvider,
            configSourceProvider,
            apiCacheSourceProvider);
    // The DataRepository built here feeds the next injector, which starts a chain from
    // DataRepository through UserInfoRepository to BaseMessageRepository that ends in the
    // presenter injector.
    this.dataRepositoryProvider =
        CompositeRepositoryDelegateFactory.create(dataRepositoryInjector, serviceManagerProvider);
    this.userInfoRepositoryInjector =
        CommentRepositoryFactory.create(dataRepositoryProvider);
    this.userInfoRepositoryProvider =
        ChatRepositoryProvider.create(userInfoRepositoryInjector, serviceManagerProvider);
    this.dynamicRepositoryImplProvider =
        ChannelRepository.create(serviceManagerProvider, applicationProvider);
    // One DataSourceRef provider is shared by the message repository injector and the presenter
    // injector; it is not wrapped in DoubleCheck, so whether both receive the same instance
    // depends on its factory.
    this.dataSourceProvider =
        DataSourceProviderRef.create(MembersInjectors.noOp(), applicationProvider);
    this.baseMessageRepositoryInjector =
        GroupRepository.create(
            applicationProvider,
            userInfoRepositoryProvider,
            accountRemoteSourceProvider,
            dynamicRepositoryImplProvider,
            dataSourceProvider);
    this.baseMessageRepositoryProvider =
        CommentRepository.create(baseMessageRepositoryInjector, serviceManagerProvider);
    // Gathers the providers whose values HomeViewMembersInjector writes into a HomePresenter.
    this.homePresenterInjector =
        HomeViewMembersInjector.create(
            applicationProvider,
            dynamicRepositoryProvider,
            baseMessageRepositoryProvider,
            dataSourceProvider);
    // The view comes from the HomeModule given to the builder, which build requires to be set.
    this.viewProvider = HomePresenterModule.create(builder.homeModule);
    // DoubleCheck keeps the first presenter it builds and returns it on every later get, so
    // repeated injections through one component share a single HomePresenter.
    this.presenterProvider =
        DoubleCheck.provider(
            HomePresenterFactory.create(homePresenterInjector, viewProvider));
    this.activityInjector =
        HomeActivityMembersInjector.create(presenterProvider);
  }
  
  /**
   * The cast is unchecked: an argument that is not a HomeActivity throws ClassCastException, while
   * null passes the cast and is then rejected with NullPointerException by the members injector.
   */
  @Override
  public void inject(Object mainActivity) {
    injectHomeActivity((HomeActivity) mainActivity);
  }
  
  public void injectHomeActivity(HomeActivity mainActivity) {
    activityInjector.injectMembers(mainActivity);
  }
  
  /**
   * Holds the two modules the graph needs; initialize reads both fields when build runs, so later
   * setter calls on the same builder do not change a component already built.
   */
  public static final class Builder {
    private HomeModule homeModule;
    
    private AppComponent appComponent;
    
    private Builder() {
    }
    
    /**
     * These checks only catch a setter that was never called, because the setters already reject
     * null. Each call builds a new component with its own presenter cache.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new HomeComponentImpl(this);
    }
    
    /**
     * checkNotNull throws NullPointerException on null, so a missing module fails at the setter
     * rather than at build.
     */
    public Builder setHomeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }
    
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
