/*
 * Builds the object graph for the user need list screen and hands the finished presenter to a
 * fragment. initialize wires a chain of providers once, each feeding the next, and inject applies
 * the last link to a fragment. Two anonymous factories read the Application and the ServiceManager
 * from the AppComponent, and most repository providers are built on one or both of them. The
 * presenter provider ends the chain: it takes the view from the module plus advert, dynamic data,
 * circle and report repositories, and the fragment's members injector wraps it. Instances come
 * only through Builder, which refuses to build unless both the module and the AppComponent are
 * set.
 */
package com.evratix.thinksnsplus.modules.need.user;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSource;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdvertCacheSource;
import com.evratix.thinksnsplus.data.source.local.AdvertCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.AdvertRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.AdvertRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentSource;
import com.evratix.thinksnsplus.data.source.local.DraftSource;
import com.evratix.thinksnsplus.data.source.local.DraftSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MessageSource;
import com.evratix.thinksnsplus.data.source.local.MessageSourceFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeSource;
import com.evratix.thinksnsplus.data.source.local.NoticeSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ProfileSource;
import com.evratix.thinksnsplus.data.source.local.ProfileSourceFactory;
import com.evratix.thinksnsplus.data.source.local.SettingSource;
import com.evratix.thinksnsplus.data.source.local.SettingSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TagSource;
import com.evratix.thinksnsplus.data.source.local.TagSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TopicSource;
import com.evratix.thinksnsplus.data.source.local.TopicSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImpl;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryMembersInjectorFactory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserNeedDynamicListComponent implements UserNeedDynamicListComponent {
  /**
   * Calls the AppComponent on every get rather than holding one Application. The dynamic, advert,
   * dynamic data, circle and composite factories, the source factories and the presenter members
   * injector all share it.
   */
  private Provider<Application> getApplicationProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<ServiceManager> getServiceManagerProvider;

  /**
   * Typed as BaseDynamicRepository and consumed only by the presenter members injector, not by the
   * presenter constructor.
   */
  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<UserNeedDynamicListPresenter> userNeedDynamicListPresenterMembersInjector;

  private Provider<UserNeedDynamicListContract.View> provideViewProvider;

  private Provider<AdvertCacheSource> advertCacheSourceProvider;

  private MembersInjector<AdvertRepository> advertRepositoryMembersInjector;

  private Provider<AdvertRepository> advertRepositoryProvider;

  private Provider<DynamicDataSource> dynamicDataSourceProvider;

  private MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector;

  private Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  /**
   * Fed only into userInfoRepositoryMembersInjector, the first link of the composite, user info
   * and report chain.
   */
  private Provider<CompositeRepositoryImpl> compositeRepositoryImplProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<ReportRepositoryProvider> reportRepositoryProviderMembersInjector;

  private Provider<ReportRepositoryProvider> reportRepositoryProvider;

  /**
   * Backed by a plain Factory with no caching, so each get builds a new presenter.
   */
  private Provider<UserNeedDynamicListPresenter> userNeedDynamicListPresenterProvider;

  private MembersInjector<UserNeedDynamicListFragment> userNeedDynamicListFragmentMembersInjector;

  /**
   * Reached only from Builder.build, which has already checked both builder fields. The assert is
   * the only null guard here and runs only when assertions are enabled.
   */
  private DaggerUserNeedDynamicListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call stores the providers passed to it at that moment. A field must
   * therefore be assigned before any line that passes it on; moving a line above its inputs would
   * hand that factory a null.
   */
  private void initialize(final Builder builder) {
    this.getApplicationProvider = new Factory<Application>() {
      // The AppComponent is copied into the anonymous factory when initialize runs, so later calls
      // on the Builder do not change it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        // A null from the AppComponent fails here with a NullPointerException instead of reaching
        // a repository.
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepositoryMembersInjector.create(getApplicationProvider);

    this.getServiceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector, getServiceManagerProvider);

    this.userNeedDynamicListPresenterMembersInjector =
        UserNeedDynamicListPresenter_MembersInjector.create(
            getApplicationProvider, dynamicRepositoryProvider);

    // The module is read once here, and each get returns whatever view that module holds.
    this.provideViewProvider =
        UserNeedDynamicListModule_ProvideViewFactory.create(builder.module);

    // The no-op members injector means this source gets no member injection after construction;
    // the factory gives it only the Application provider.
    this.advertCacheSourceProvider =
        AdvertCacheSourceFactory.create(
            MembersInjectors.<AdvertCacheSource>noOp(), getApplicationProvider);

    this.advertRepositoryMembersInjector =
        AdvertRepositoryMembersInjector.create(advertCacheSourceProvider);

    this.advertRepositoryProvider =
        AdvertRepositoryFactory.create(
            advertRepositoryMembersInjector, getApplicationProvider);

    this.dynamicDataSourceProvider =
        DynamicDataSourceFactory.create(
            MembersInjectors.<DynamicDataSource>noOp(), getApplicationProvider);

    this.baseCircleRepositoryMembersInjector =
        BaseCircleRepositoryMembersInjector.create(getApplicationProvider);

    this.baseCircleRepositoryProvider =
        BaseCircleRepositoryFactory.create(
            baseCircleRepositoryMembersInjector, getServiceManagerProvider);

    // Kept as a local because only compositeRepositoryImplProvider uses it. After the Application
    // provider it takes twelve source factories, each created here with a no-op members injector
    // and the Application provider, and none stored in a field.
    MembersInjector<CompositeRepositoryImpl> compositeRepositoryImplMembersInjector =
        CompositeRepositoryImplMembersInjector.create(
            getApplicationProvider,
            AccountRemoteSourceFactory.create(
                MembersInjectors.<AccountRemoteSource>noOp(), getApplicationProvider),
            ProfileSourceFactory.create(
                MembersInjectors.<ProfileSource>noOp(), getApplicationProvider),
            AccountDataSourceFactory.create(
                MembersInjectors.<AccountDataSource>noOp(), getApplicationProvider),
            SettingSourceFactory.create(
                MembersInjectors.<SettingSource>noOp(), getApplicationProvider),
            AdSourceFactory.create(
                MembersInjectors.<AdSource>noOp(), getApplicationProvider),
            AccountFactory.create(
                MembersInjectors.<AccountSource>noOp(), getApplicationProvider),
            CommentFactory.create(
                MembersInjectors.<CommentSource>noOp(), getApplicationProvider),
            TopicSourceFactory.create(MembersInjectors.<TopicSource>noOp(), getApplicationProvider),
            NoticeSourceFactory.create(
                MembersInjectors.<NoticeSource>noOp(), getApplicationProvider),
            TagSourceFactory.create(
                MembersInjectors.<TagSource>noOp(),  getApplicationProvider),
            DraftSourceFactory.create(
                MembersInjectors.<DraftSource>noOp(), getApplicationProvider),
            MessageSourceFactory.create(MembersInjectors.<MessageSource>noOp(), getApplicationProvider));

    this.compositeRepositoryImplProvider =
        CompositeRepositoryDelegateFactory.create(
            compositeRepositoryImplMembersInjector, getServiceManagerProvider);

    this.userInfoRepositoryMembersInjector =
        UserInfoRepositoryMembersInjector.create(compositeRepositoryImplProvider);

    // Each repository in the chain takes the previous provider through its members injector, and
    // each factory also gets the ServiceManager provider.
    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(
            userInfoRepositoryMembersInjector, getServiceManagerProvider);

    this.reportRepositoryProviderMembersInjector =
            ReportRepositoryMembersInjectorFactory.create(userInfoRepositoryProvider);

    this.reportRepositoryProvider =
            ReportRepositoryFactory.create(
                    reportRepositoryProviderMembersInjector, getServiceManagerProvider);

    // Argument order must match UserNeedDynamicListPresenter_Factory.create: members injector,
    // view, advert, dynamic data, circle, report.
    this.userNeedDynamicListPresenterProvider =
        UserNeedDynamicListPresenter_Factory.create(
            userNeedDynamicListPresenterMembersInjector,
            provideViewProvider,
            advertRepositoryProvider,
            dynamicDataSourceProvider,
            baseCircleRepositoryProvider,
            reportRepositoryProvider);

    // Assigned last because it needs the finished presenter provider.
    this.userNeedDynamicListFragmentMembersInjector =
        UserNeedDynamicListFragment_MembersInjector.create(userNeedDynamicListPresenterProvider);
  }

  /**
   * Sets the fragment's presenter to a newly built presenter; a null fragment makes the injector
   * throw a NullPointerException.
   */
  @Override
  public void inject(UserNeedDynamicListFragment userNeedDynamicListFragment) {
    userNeedDynamicListFragmentMembersInjector.injectMembers(userNeedDynamicListFragment);
  }

  public static final class Builder {
    private UserNeedDynamicListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both fields are missing the message names the module.
     * On success the constructor runs initialize with this same builder.
     */
    public UserNeedDynamicListComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            UserNeedDynamicListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserNeedDynamicListComponent(this);
    }

    public Builder module(UserNeedDynamicListModule module) {
      // A null is rejected here right away instead of being left for build to report.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
