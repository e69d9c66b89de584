/*
 * Wires the object graph that injects a presenter into CircleListFragment. The Builder requires a
 * HomeCircleListPresenterModule and an AppComponent before build succeeds. initialize then chains
 * providers: Application and ServiceManager come from the AppComponent and feed a series of
 * repository factories, ending in a HomeCircleListPresenter provider. The fragment's members
 * injector uses that presenter provider. inject delegates to injectCircleList, which runs that
 * injector on the fragment.
 */
package com.evratix.thinksnsplus.modules.home.circle.list;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.BlackListLocalSource;
import com.evratix.thinksnsplus.data.source.local.BlackListLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CircleLocalSource;
import com.evratix.thinksnsplus.data.source.local.CircleLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CollectLocalSource;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.DeleteLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FollowLocalSource;
import com.evratix.thinksnsplus.data.source.local.LikeLocalSource;
import com.evratix.thinksnsplus.data.source.local.LikeLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MaskLocalSource;
import com.evratix.thinksnsplus.data.source.local.MaskLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.PinLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.SearchLocalSource;
import com.evratix.thinksnsplus.data.source.local.ShareLocalSource;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeCircleListComponent implements HomeCircleListComponent {
  /**
   * Asks the AppComponent for the Application on each get and fails if it returns null.
   */
  private Provider<Application> application;

  private MembersInjector<CircleListFragment> listInjector;

  private MembersInjector<HomeCircleListPresenter> presenterInjector;

  /**
   * Comes from the module given to the builder; build guarantees that module is non-null.
   */
  private Provider<HomeCircleListContract.View> view;

  private MembersInjector<BaseCircleRepository> userRepositoryInjector;

  private Provider<BaseCircleRepository> userRepository;

  private Provider<ServiceManager> serviceManager;

  private MembersInjector<DataRepository> repositoryInjector;

  private Provider<DataRepository> repository;

  private MembersInjector<UserInfoRepository> cacheInjector;

  private Provider<UserInfoRepository> cache;

  private Provider<HomeCircleListPresenter> presenter;

  private MembersInjector<BaseDynamicRepository> dynamicRepositoryInjector;

  private Provider<BaseDynamicRepository> dynamicRepository;

  /**
   * The twelve providers from here to searchInjector are local sources, each built from a no-op
   * members injector and the application. They are passed to CompositeRepositoryImplFactory.create
   * positionally, in this order, after the application.
   */
  private Provider<AccountRemoteSource> commentInjector;

  private Provider<LikeLocalSource> likeInjector;

  private Provider<CollectLocalSource> collectInjector;

  private Provider<ApiServiceFactory> deleteInjector;

  private Provider<AdSource> pinInjector;

  private Provider<FollowLocalSource> followInjector;

  private Provider<ShareLocalSource> shareInjector;

  private Provider<BlackListLocalSource> blackListInjector;

  private Provider<MaskLocalSource> maskInjector;

  private Provider<TopicLocalSource> topicInjector;

  private Provider<CircleLocalSource> circleInjector;

  private Provider<SearchLocalSource> searchInjector;

  /**
   * Entry point used through InjectComponent; it simply forwards to injectCircleList.
   */
  @Override
  public void inject(CircleListFragment arg0) {
    injectCircleList(arg0);
  }

  /**
   * Private, so instances are only made through Builder.build. The assert runs only when
   * assertions are enabled, but build never passes null anyway.
   */
  private DaggerHomeCircleListComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order is required here. Each field is read by later factory calls, and a field assigned after
   * its consumer would hand null to that factory; for example, serviceManager is set before
   * dynamicRepository reads it.
   */
  private void initialize(final Builder builder) {  
    this.application = new AppComponent_Application(builder.appComponent);
    // The members injector for BaseDynamicRepository, paired with serviceManager on the next lines
    // to produce the dynamic repository the presenter's members injector needs.
    this.dynamicRepositoryInjector = ApplicationRepositoryFactory.create(application);
    this.serviceManager = new AppComponent_ServiceManager(builder.appComponent);
    this.dynamicRepository = DynamicRepositoryFactory.create(dynamicRepositoryInjector, serviceManager);
    this.presenterInjector = HomeCircleListPresenter_MembersInjector.create(application, dynamicRepository);
    // Takes builder.module, which build has already checked for null.
    this.view = HomeCircleListPresenterModule_ProvideHomeCircleListContractViewFactory.create(builder.module);
    // The members injector for BaseCircleRepository, combined with serviceManager into the
    // userRepository that the presenter factory receives.
    this.userRepositoryInjector = DataSourceFactory.create(application);
    this.userRepository = BaseCircleRepositoryFactory.create(userRepositoryInjector, serviceManager);
    this.commentInjector = AccountRemoteSourceFactory.create(MembersInjectors.noOp(), application);
    this.likeInjector = LikeLocalSourceFactory.create(MembersInjectors.noOp(), application);
    this.collectInjector = AccountDataSource.create(MembersInjectors.noOp(), application);
    this.deleteInjector = DeleteLocalSourceFactory.create(MembersInjectors.noOp(), application);
    this.pinInjector = PinLocalSourceFactory.create(MembersInjectors.noOp(), application);
    this.followInjector = AccountFactory.create(MembersInjectors.noOp(), application);
    this.shareInjector = CommentFactory.create(MembersInjectors.noOp(), application);
    this.blackListInjector = BlackListLocalSourceFactory.create(MembersInjectors.noOp(), application);
    this.maskInjector = MaskLocalSourceFactory.create(MembersInjectors.noOp(), application);
    this.topicInjector = TopicLocalSourceFactory.create(MembersInjectors.noOp(), application);
    this.circleInjector = CircleLocalSourceFactory.create(MembersInjectors.noOp(), application);
    this.searchInjector = ApiModule.create(MembersInjectors.noOp(), application);
    // Combines the application with the twelve local-source providers into the members injector
    // for DataRepository.
    this.repositoryInjector = CompositeRepositoryImplFactory.create(application, commentInjector, likeInjector, collectInjector, deleteInjector, pinInjector, followInjector, shareInjector, blackListInjector, maskInjector, topicInjector, circleInjector, searchInjector);
    this.repository = CompositeRepositoryDelegateFactory.create(repositoryInjector, serviceManager);
    // repository feeds cacheInjector, and cacheInjector together with serviceManager yields cache,
    // the last input the presenter factory needs.
    this.cacheInjector = CommentRepositoryFactory.create(repository);
    this.cache = ChatRepositoryProvider.create(cacheInjector, serviceManager);
    // The presenter is built from its members injector, the contract view, userRepository and
    // cache.
    this.presenter = HomeCircleListPresenter_Factory.create(presenterInjector, view, userRepository, cache);
    // The fragment injector depends only on the presenter provider, which is where every earlier
    // provider in this chain leads.
    this.listInjector = CircleListFragment_MembersInjector.create(presenter);
  }

  /**
   * Runs the fragment's members injector, which supplies the presenter to the fragment.
   */
  public void injectCircleList(CircleListFragment arg0) {  
    listInjector.injectMembers(arg0);
  }

  public static final class Builder {
    private HomeCircleListPresenterModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Example: a builder given a module but no appComponent throws IllegalStateException with
     * AppComponent's canonical name in the message.
     */
    public HomeCircleListComponent build() {  
      if (module == null) {
        throw new IllegalStateException(HomeCircleListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeCircleListComponent(this);
    }

    /**
     * Only null-checks the argument; nothing is stored, and initialize never uses a ShareModule.
     */
    @Deprecated
    public Builder shareModule(ShareModule shareModule) {  
      Preconditions.checkNotNull(shareModule);
      return this;
    }

    /**
     * Throws on null and returns this, so calls can be chained.
     */
    public Builder module(HomeCircleListPresenterModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Required by build. It is the only source of the Application and ServiceManager providers.
     */
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.Application() to a Factory. Each get calls the component again and throws
   * NullPointerException if the result is null.
   */
  private static class AppComponent_Application implements Factory<Application> {
    private final AppComponent appComponent;

    AppComponent_Application(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {  
      Application proxyResult = appComponent.Application();
      if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return proxyResult;
    }
  }

  /**
   * Same adapter as AppComponent_Application, but for serviceManager(), with the same null check
   * on every get.
   */
  private static class AppComponent_ServiceManager implements Factory<ServiceManager> {
    private final AppComponent appComponent;

    AppComponent_ServiceManager(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {  
      ServiceManager proxyResult = appComponent.serviceManager();
      if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return proxyResult;
    }
  }
}
