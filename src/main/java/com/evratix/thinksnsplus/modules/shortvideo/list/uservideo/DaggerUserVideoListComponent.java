/*
 * Wires the user video list screen's objects, from an app-wide component and a screen module down
 * to the fragment's presenter. `Builder` collects a `UserVideoListModule` and an `AppComponent`.
 * `build()` refuses to continue until both are set. `initialize` then chains the providers so that
 * each one receives those built before it, ending in `fragmentInjector`. A caller goes
 * `builder()`, sets both parts, calls `build()`, then `inject(fragment)`; each injection asks the
 * provider chain for a fresh presenter, since nothing here caches a provider's result.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.uservideo;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.BlackListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.BlackListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DownloadBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DownloadBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.FeedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.FlowerBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FlowerBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.FriendBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FriendBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.IntegrationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.IntegrationBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.LikeBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.LikeBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.LocationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.LocationBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.NearbyBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.NearbyBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.ShareBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.ShareBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.VideoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.VideoBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.LocalDataRepository;
import com.evratix.thinksnsplus.data.source.repository.LocalDataRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.LocalDataRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserVideoListComponent implements UserVideoListComponent {
  /**
   * Reads the `Application` from the `AppComponent` on every `get()`; the DAO factories,
   * repository injectors and presenter injector all depend on it.
   */
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<AccountRemoteSource> accountRemoteSourceProvider;

  private Provider<NearbyBeanGreenDaoImpl> nearbyBeanGreenDaoImplProvider;

  private Provider<FriendBeanGreenDaoImpl> friendBeanGreenDaoImplProvider;

  private Provider<BlackListBeanGreenDaoImpl> blackListBeanGreenDaoImplProvider;

  private Provider<IntegrationBeanGreenDaoImpl> integrationBeanGreenDaoImplProvider;

  private Provider<VideoBeanGreenDaoImpl> videoBeanGreenDaoImplProvider;

  private Provider<LocationBeanGreenDaoImpl> locationBeanGreenDaoImplProvider;

  private Provider<LikeBeanGreenDaoImpl> likeBeanGreenDaoImplProvider;

  private Provider<FlowerBeanGreenDaoImpl> flowerBeanGreenDaoImplProvider;

  private Provider<DownloadBeanGreenDaoImpl> downloadBeanGreenDaoImplProvider;

  private Provider<ShareBeanGreenDaoImpl> shareBeanGreenDaoImplProvider;

  private Provider<FeedBeanGreenDaoImpl> feedBeanGreenDaoImplProvider;

  private MembersInjector<LocalDataRepository> localDataRepositoryInjector;

  private Provider<LocalDataRepository> localDataRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<UserVideoListPresenter> userVideoListPresenterInjector;

  /**
   * Yields the view held by the module, so the presenter is bound to whatever view the module was
   * built with.
   */
  private Provider<UserVideoListContract.View> viewProvider;

  /**
   * Builds a new presenter per `get()` from `viewProvider` plus `userVideoListPresenterInjector`;
   * only `fragmentInjector` consumes it.
   */
  private Provider<UserVideoListPresenter> userVideoListPresenterProvider;

  /**
   * Last link of the chain and the only field `injectFragment` uses; it stays null until
   * `initialize` has run.
   */
  private MembersInjector<UserVideoListFragment> fragmentInjector;

  /**
   * Fills the fragment's presenter.
   */
  @Override
  public void inject(UserVideoListFragment fragment) {
    // Same path as the public `injectFragment`, reached through the component interface.
    injectFragment(fragment);
  }

  /**
   * Only reachable through `Builder.build()`, which has already rejected a missing module or
   * `AppComponent`, so `initialize` can read both without checks.
   */
  private DaggerUserVideoListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts the only construction path; the returned builder needs both setters called before
   * `build()`.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // A throwaway factory that captures `appComponent` once and asks it for the `Application` on
    // each `get()`. `checkNotNull` turns a null answer into an exception at lookup time rather
    // than a later null field.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Field injection for the dynamic repository only needs the `Application`; the service manager
    // comes in separately at the next factory.
    this.baseDynamicRepositoryInjector = ApplicationRepositoryFactory.create(applicationProvider);
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Combines the injector above with the service manager; the presenter injector receives this
    // provider as its dynamic repository.
    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(baseDynamicRepositoryInjector, serviceManagerProvider);
    // This account source goes both to the local data repository and straight into the presenter's
    // `accountRemoteSource` field.
    this.accountRemoteSourceProvider =
        AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Each DAO factory gets a no-op members injector, so these DAOs receive nothing beyond the
    // `Application` passed to their constructor.
    this.nearbyBeanGreenDaoImplProvider =
        NearbyBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.friendBeanGreenDaoImplProvider =
        FriendBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.blackListBeanGreenDaoImplProvider =
        BlackListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.integrationBeanGreenDaoImplProvider =
        IntegrationBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.videoBeanGreenDaoImplProvider =
        VideoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.locationBeanGreenDaoImplProvider =
        LocationBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.likeBeanGreenDaoImplProvider =
        LikeBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.flowerBeanGreenDaoImplProvider =
        FlowerBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.downloadBeanGreenDaoImplProvider =
        DownloadBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.shareBeanGreenDaoImplProvider =
        ShareBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.feedBeanGreenDaoImplProvider =
        FeedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Thirteen providers feed field injection of `LocalDataRepository`: the `Application`, the
    // account source and eleven DAO providers. They must be passed in the order `create` declares
    // them.
    this.localDataRepositoryInjector =
        LocalDataRepository_MembersInjector.create(
            applicationProvider,
            accountRemoteSourceProvider,
            nearbyBeanGreenDaoImplProvider,
            friendBeanGreenDaoImplProvider,
            blackListBeanGreenDaoImplProvider,
            integrationBeanGreenDaoImplProvider,
            videoBeanGreenDaoImplProvider,
            locationBeanGreenDaoImplProvider,
            likeBeanGreenDaoImplProvider,
            flowerBeanGreenDaoImplProvider,
            downloadBeanGreenDaoImplProvider,
            shareBeanGreenDaoImplProvider,
            feedBeanGreenDaoImplProvider);
    // Constructs the local data repository with the service manager and then applies the injector
    // above to it.
    this.localDataRepositoryProvider =
        LocalDataRepository_Factory.create(localDataRepositoryInjector, serviceManagerProvider);
    // The user info repository's only injected dependency is the local data repository provider
    // built just above.
    this.userInfoRepositoryInjector =
        UserInfoRepository_MembersInjector.create(localDataRepositoryProvider);
    // Despite its name, this provider supplies the `UserInfoRepository` used by the presenter,
    // built from the injector above and the service manager.
    this.userInfoRepositoryProvider =
        ChatRepositoryProvider
            .create(userInfoRepositoryInjector, serviceManagerProvider);
    // Provides the `Application`, dynamic repository, user info repository and account source that
    // the presenter injector sets after construction.
    this.userVideoListPresenterInjector =
        UserVideoListPresenter_MembersInjector.create(
            applicationProvider, dynamicRepositoryProvider, userInfoRepositoryProvider,
            accountRemoteSourceProvider);
    // The view comes from the module set on the builder; a null view there only fails when `get()`
    // is called.
    this.viewProvider = UserVideoListModule_ProvideViewFactory.create(builder.userVideoListModule);
    // The presenter needs the view at construction; its other dependencies are set afterwards by
    // the injector.
    this.userVideoListPresenterProvider =
        UserVideoListPresenter_Factory.create(userVideoListPresenterInjector, viewProvider);
    // The fragment's only injected member is the presenter, so the whole chain above is driven by
    // this one provider.
    this.fragmentInjector = UserVideoListFragment_MembersInjector.create(userVideoListPresenterProvider);
  }

  /**
   * Sets the fragment's presenter through `fragmentInjector`; a null fragment raises
   * `NullPointerException` inside that injector.
   */
  public void injectFragment(UserVideoListFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null immediately, and `build()` rejects an unset field, so a component
   * never exists with a missing part.
   */
  public static final class Builder {
    private UserVideoListModule userVideoListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the `AppComponent`, so when both are missing the exception
     * names the module.
     */
    public UserVideoListComponent build() {
      if (userVideoListModule == null) {
        throw new IllegalStateException(
            UserVideoListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserVideoListComponent(this);
    }

    /**
     * Calling a setter twice keeps only the last value; `checkNotNull` throws on null, so a bad
     * value fails here, not in `build()`.
     */
    public Builder userVideoListModule(UserVideoListModule userVideoListModule) {
      this.userVideoListModule = Preconditions.checkNotNull(userVideoListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
