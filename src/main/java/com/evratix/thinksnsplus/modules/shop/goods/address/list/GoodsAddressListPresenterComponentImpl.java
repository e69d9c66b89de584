/*
 * Builds and holds the object graph for the address-list screen. A Builder collects an
 * AppComponent and a GoodsAddressListModule. initialize then wires providers from the application
 * and service manager, through the repository and presenter injector, to a single cached
 * presenter, and inject hands that presenter to a fragment. Each provider field is set once during
 * construction and read later by inject. Both Builder inputs must be set before build, which
 * otherwise throws IllegalStateException.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsAddressListPresenterComponentImpl implements GoodsAddressListPresenterComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> applicationRepository;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<GoodsAddressListPresenter> presenterMembersInjector;

  private Provider<GoodsAddressListContract.View> viewProvider;

  private Provider<GoodsAddressListPresenter> presenterProvider;

  private MembersInjector<GoodsAddressListFragment> fragmentMembersInjector;

  private GoodsAddressListPresenterComponentImpl(Builder builder) {
    // The assert only runs when assertions are enabled; build already guarantees a non-null
    // builder with both inputs set.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads the application from the AppComponent on every get call and rejects a null result with
    // a NullPointerException; the AppComponent is captured when initialize runs, so later Builder
    // changes do not reach this provider.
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

    // Depends on applicationRepository and serviceManagerProvider being assigned above; moving
    // this step earlier would pass nulls into the factory.
    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(
          applicationRepository,
          serviceManagerProvider);

    this.presenterMembersInjector =
        GoodsAddressListPresenterMembersInjector.create(
          applicationProvider, dynamicRepositoryProvider);

    this.viewProvider = GoodsAddressListViewFactory.create(builder.goodsAddressListModule);

    // DoubleCheck caches the first presenter created, so repeated inject calls on this component,
    // even across threads, share one presenter instead of building a new one per fragment.
    this.presenterProvider =
        DoubleCheck.provider(
            GoodsAddressListPresenterFactory.create(
              presenterMembersInjector, viewProvider));

    this.fragmentMembersInjector =
        GoodsAddressListMembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to the fragment injector, which sets the fragment's presenter field from
   * presenterProvider.
   */
  @Override
  public void inject(GoodsAddressListFragment goodsAddressListFragment) {
    fragmentMembersInjector.injectMembers(goodsAddressListFragment);
  }

  public static final class Builder {
    private GoodsAddressListModule goodsAddressListModule;

    private AppComponent appComponent;

    private Builder() {}

    public GoodsAddressListPresenterComponent build() {
      // The setters reject null, so a null field here means the setter was never called.
      if (goodsAddressListModule == null) {
        throw new IllegalStateException(
            GoodsAddressListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsAddressListPresenterComponentImpl(this);
    }

    public Builder goodsAddressListModule(GoodsAddressListModule goodsAddressListModule) {
      this.goodsAddressListModule = Preconditions.checkNotNull(goodsAddressListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
