/*
 * Builds the object graph for the goods detail screen. A Builder takes an AppComponent and a
 * GoodsDetailContainerModule. initialize chains providers from the application and service
 * manager, through a dynamic repository and a goods repository, into the presenter injector, and
 * inject applies the result to a GoodsDetailActivity. Unlike the address-list graph, the presenter
 * here also receives a GoodsRepository built from the same service manager provider. The presenter
 * is cached by DoubleCheck, so one component yields one presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsDetailContainerComponentImpl implements GoodsDetailConaterComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> applicationRepository;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<GoodsRepository> goodsRepositoryProvider;

  private MembersInjector<GoodsDetailContainerPresenter> presenterMembersInjector;

  private Provider<GoodsDetailContanerContract.View> viewProvider;

  private Provider<GoodsDetailContainerPresenter> presenterProvider;

  private MembersInjector<GoodsDetailActivity> activityMembersInjector;

  private GoodsDetailContainerComponentImpl(Builder builder) {
    // The constructor is private, so instances come only from Builder.build, which has already
    // checked both inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Calls appComponent.Application() on each get and throws NullPointerException if it returns
    // null; the AppComponent reference is copied from the builder when this object is created.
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

    // Shares serviceManagerProvider with the dynamic repository, so both read the same
    // ServiceManager source; it must be assigned before the presenter injector below, which
    // captures it.
    this.goodsRepositoryProvider =
        GoodsRepositoryFactory.create(
          serviceManagerProvider);

    this.presenterMembersInjector =
        GoodsDetailContainerPresenterMembersInjector.create(
          applicationProvider,
          dynamicRepositoryProvider,
          goodsRepositoryProvider);

    // Reads goodsDetailContainerModule, which build guarantees is non-null.
    this.viewProvider = GoodsDetailContainerViewFactory.create(builder.goodsDetailContainerModule);

    // DoubleCheck remembers the first presenter it returns, so every later inject on this
    // component receives the same instance.
    this.presenterProvider =
        DoubleCheck.provider(
            GoodsDetailContainerPresenterFactory.create(
              presenterMembersInjector, viewProvider));

    this.activityMembersInjector =
        GoodsDetailActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(GoodsDetailActivity goodsDetailActivity) {
    // Sets the activity's presenter through activityMembersInjector; calling it with null throws
    // NullPointerException.
    activityMembersInjector.injectMembers(goodsDetailActivity);
  }

  public static final class Builder {
    private GoodsDetailContainerModule goodsDetailContainerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Either missing input throws IllegalStateException naming its class. The module is checked
     * first, so with both missing the message names GoodsDetailContainerModule.
     */
    public GoodsDetailConaterComponent build() {
      if (goodsDetailContainerModule == null) {
        throw new IllegalStateException(
            GoodsDetailContainerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsDetailContainerComponentImpl(this);
    }

    public Builder goodsDetailContainerModule(GoodsDetailContainerModule goodsDetailContainerModule) {
      this.goodsDetailContainerModule = Preconditions.checkNotNull(goodsDetailContainerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
