/*
 * Builds the object graph for the goods list screen, the largest of these graphs. Besides the
 * application, service manager and repositories, initialize wires three local data sources and an
 * AdvertRepository chain into a presenter injector that takes six providers. Every provider field
 * is assigned once, in dependency order, and later steps capture earlier fields, so the order
 * inside initialize is required. A Builder must receive both a GoodsListModule and an AppComponent
 * before build; inject then sets the fragment's presenter from a DoubleCheck-cached provider.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactoryImpl;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.DynamicListDataSource;
import com.evratix.thinksnsplus.data.source.local.DynamicListDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.GoodsDataSource;
import com.evratix.thinksnsplus.data.source.local.GoodsDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ShareProviderModule;
import com.evratix.thinksnsplus.data.source.local.WalletSourceModule;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsListComponentImpl implements GoodsListPresenterComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> applicationRepository;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<GoodsRepository> goodsRepositoryProvider;

  private Provider<DynamicListDataSource> dynamicListDataSourceProvider;

  private Provider<GoodsDataSource> goodsDataSourceProvider;

  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private MembersInjector<AdvertRepository> advertRepositoryMembersInjector;

  private Provider<AdvertRepository> advertRepositoryProvider;

  private MembersInjector<GoodsListPresenter> presenterMembersInjector;

  private Provider<GoodsListContract.View> viewProvider;

  private Provider<GoodsListPresenter> presenterProvider;

  private MembersInjector<GoodsListFragment> fragmentMembersInjector;

  private GoodsListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Calls appComponent.Application() each time get runs and rejects a null with
    // NullPointerException; six later steps in initialize capture this provider.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.applicationRepository =
        ApplicationRepositoryFactory.create(
          applicationProvider);

    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(
          applicationRepository,
          serviceManagerProvider);

    this.goodsRepositoryProvider =
        GoodsRepositoryFactory.create(
          serviceManagerProvider);

    // Each of these three data source factories receives MembersInjectors.noOp(), an injector that
    // does nothing, together with the application provider.
    this.dynamicListDataSourceProvider =
        DynamicListDataSourceFactory.create(
          MembersInjectors.<DynamicListDataSource>noOp(), applicationProvider);

    this.goodsDataSourceProvider =
        GoodsDataSourceFactory.create(
          MembersInjectors.<GoodsDataSource>noOp(), applicationProvider);

    this.accountSourceFactoryProvider =
        AccountSourceFactoryImpl.create(
          MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    // This injector wraps accountSourceFactoryProvider, so this step must follow that one, and
    // advertRepositoryProvider below must follow this one.
    this.advertRepositoryMembersInjector =
        WalletSourceModule.create(accountSourceFactoryProvider);

    // Combines the injector above with the application provider to yield AdvertRepository
    // instances for the presenter injector.
    this.advertRepositoryProvider =
        ShareProviderModule.create(advertRepositoryMembersInjector, applicationProvider);

    // Every provider passed here is assigned above; the presenter's members are filled from them
    // each time a presenter is created.
    this.presenterMembersInjector =
        GoodsListPresenterMembersInjector.create(
          applicationProvider,
          dynamicRepositoryProvider,
          goodsRepositoryProvider,
          dynamicListDataSourceProvider,
          goodsDataSourceProvider,
          advertRepositoryProvider);

    // Reads goodsListModule, which build guarantees is non-null; GoodsListViewFactory then asks
    // the module for the view on each get.
    this.viewProvider = GoodsListViewFactory.create(builder.goodsListModule);

    // GoodsListPresenterFactory builds a new presenter per get; DoubleCheck keeps the first one,
    // so a single component gives every injected fragment the same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            GoodsListPresenterFactory.create(
              presenterMembersInjector, viewProvider));

    this.fragmentMembersInjector =
        GoodsListFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(GoodsListFragment goodsListFragment) {
    fragmentMembersInjector.injectMembers(goodsListFragment);
  }

  public static final class Builder {
    private GoodsListModule goodsListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when a required input is missing, checking the module before
     * the AppComponent.
     */
    public GoodsListPresenterComponent build() {
      if (goodsListModule == null) {
        throw new IllegalStateException(GoodsListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsListComponentImpl(this);
    }

    public Builder goodsListModule(GoodsListModule goodsListModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null can never be
      // stored here and then slip past build.
      this.goodsListModule = Preconditions.checkNotNull(goodsListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
