/*
 * Builds the object graph for the black list screen and injects it into a BlackListFragment. The
 * builder needs a BlackListModule and an AppComponent. initialize then creates providers in
 * dependency order: first the application and service manager exposed by the AppComponent, then
 * twelve source providers that feed a composite repository, then the user repository, and finally
 * the presenter. inject hands the fragment to a members injector that pulls the presenter from a
 * DoubleCheck provider, so one component yields one presenter however often inject is called.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryA;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBB;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBC;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBH;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBI;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBN;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryC;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryK;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryN;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryP;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryQ;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryT;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryU;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryX;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryY;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryZ;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBlackListPresenterComponent implements BlackListPresenterComponent {
  /**
   * Delegates to the AppComponent; every provider below that needs the application reads it
   * through this one.
   */
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> dynamicRepositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  /**
   * The only source provider given to the presenter injector, where it fills dataSource.
   * sourceProvider2 to sourceProvider13 go only into the repository injector.
   */
  private Provider<CommentRepositoryFactory> sourceProvider;

  private Provider<AccountRemoteSource> sourceProvider2;

  private Provider<ApiServiceFactoryY> sourceProvider3;

  private Provider<ApiServiceFactoryBN> sourceProvider4;

  private Provider<ApiServiceFactory> sourceProvider5;

  private Provider<AdSource> sourceProvider6;

  private Provider<ApiServiceFactoryK> sourceProvider7;

  private Provider<ApiServiceFactoryC> sourceProvider8;

  private Provider<ApiServiceFactoryT> sourceProvider9;

  private Provider<ApiServiceFactoryP> sourceProvider10;

  private Provider<ApiServiceFactoryBH> sourceProvider11;

  private Provider<ApiServiceFactoryBB> sourceProvider12;

  private Provider<ApiServiceFactoryN> sourceProvider13;

  private MembersInjector<DataRepository> repositoryMembersInjector;

  private Provider<DataRepository> repositoryProvider;

  private MembersInjector<UserInfoRepository> userRepositoryMembersInjector;

  private Provider<UserInfoRepository> userRepositoryProvider;

  private MembersInjector<BlackListPresenter> blackListMembersInjector;

  private Provider<BlackListContract.View> viewProvider;

  /**
   * Wrapped in DoubleCheck by initialize, so it builds the presenter once for this component and
   * then returns that same instance.
   */
  private Provider<BlackListPresenter> presenterProvider;

  private MembersInjector<BlackListFragment> viewMembersInjector;

  /**
   * Private, so it is reached only through build, which has already checked both builder fields.
   */
  private DaggerBlackListPresenterComponent(BlackListPresenterComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static BlackListPresenterComponentBuilder newBuilder() {
    return new BlackListPresenterComponentBuilder();
  }

  /**
   * Each assignment reads fields set by earlier ones, so order matters: moving a line above one it
   * reads would pass a null provider into a factory.
   */
  private void initialize(final BlackListPresenterComponentBuilder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // Copied from the builder when initialize runs; later builder calls don't change what
          // this factory reads.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null Application from the AppComponent throws here, when get is called, instead of
            // reaching the repositories.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dynamicRepositoryMembersInjector =
        ApplicationRepositoryFactory.create(applicationProvider);

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(dynamicRepositoryMembersInjector, serviceManagerProvider);

    // Fully qualified because a repository-package class with the same simple name is imported.
    // MembersInjectors.noOp() means no field or method injection is done on the objects these
    // source factories build.
    this.sourceProvider =
        com.evratix.thinksnsplus.data.source.local.DynamicRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.sourceProvider2 =
        AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.sourceProvider3 =
        ApiServiceFactoryZ.create(MembersInjectors.noOp(), applicationProvider);

    this.sourceProvider4 =
        AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.sourceProvider5 =
        ApiServiceFactoryA.create(MembersInjectors.noOp(), applicationProvider);

    this.sourceProvider6 =
        ApiServiceFactoryX.create(MembersInjectors.noOp(), applicationProvider);

    this.sourceProvider7 =
        com.evratix.thinksnsplus.data.source.local.AccountFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.sourceProvider8 =
        CommentFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.sourceProvider9 =
        ApiServiceFactoryU.create(MembersInjectors.noOp(), applicationProvider);

    this.sourceProvider10 =
        ApiServiceFactoryQ.create(MembersInjectors.noOp(), applicationProvider);

    this.sourceProvider11 =
        ApiServiceFactoryBI.create(MembersInjectors.noOp(), applicationProvider);

    this.sourceProvider12 =
        ApiServiceFactoryBC.create(MembersInjectors.noOp(), applicationProvider);

    this.sourceProvider13 =
        ApiModule.create(MembersInjectors.noOp(), applicationProvider);

    // Combines the application with twelve source providers, sourceProvider2 through
    // sourceProvider13; sourceProvider is not among them.
    this.repositoryMembersInjector =
        CompositeRepositoryImplFactory.create(
            applicationProvider,
            sourceProvider2,
            sourceProvider3,
            sourceProvider4,
            sourceProvider5,
            sourceProvider6,
            sourceProvider7,
            sourceProvider8,
            sourceProvider9,
            sourceProvider10,
            sourceProvider11,
            sourceProvider12,
            sourceProvider13);

    // Starts the chain from repository injector to repositoryProvider, to user repository
    // injector, to userRepositoryProvider. Each provider in that chain also takes the service
    // manager.
    this.repositoryProvider =
        CompositeRepositoryDelegateFactory.create(repositoryMembersInjector, serviceManagerProvider);

    this.userRepositoryMembersInjector =
        com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory.create(repositoryProvider);

    this.userRepositoryProvider =
        ChatRepositoryProvider.create(userRepositoryMembersInjector, serviceManagerProvider);

    // sourceProvider fills dataSource and userRepositoryProvider fills userRepository. The dynamic
    // repository provider goes to the base helper.
    this.blackListMembersInjector =
        BlackListFragment_MembersInjector.createMembersInjector(
            applicationProvider, dynamicRepositoryProvider, sourceProvider, userRepositoryProvider);

    // The view comes from the module passed to the builder.
    this.viewProvider = BlackListViewFactory.create(builder.blackListModule);

    this.presenterProvider =
        DoubleCheck.provider(BlackListPresenterFactory.create(blackListMembersInjector, viewProvider));

    // The presenter is fetched from presenterProvider only when inject runs, not here.
    this.viewMembersInjector = BlackListViewMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BlackListFragment blackListFragment) {
    // Repeated calls reuse the cached presenter from presenterProvider.
    viewMembersInjector.injectMembers(blackListFragment);
  }

  public static final class BlackListPresenterComponentBuilder {
    private BlackListModule blackListModule;

    private AppComponent appComponent;

    private BlackListPresenterComponentBuilder() {}

    public BlackListPresenterComponent build() {
      // Both dependencies are required. A missing module fails with its canonical name, for
      // example "com.evratix.thinksnsplus.modules.settings.blacklist.BlackListModule must be set".
      if (blackListModule == null) {
        throw new IllegalStateException(BlackListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlackListPresenterComponent(this);
    }

    public BlackListPresenterComponentBuilder blackListModule(BlackListModule blackListModule) {
      // Null is rejected at once, so a null field at build time can only mean the setter was never
      // called.
      this.blackListModule = Preconditions.checkNotNull(blackListModule);
      return this;
    }

    public BlackListPresenterComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
