/*
 * Connects a LogisticListFragment to its presenter using Dagger. The Builder takes a
 * LogisticListPresenterModule and an AppComponent, and build() checks that both are set.
 * initialize then chains providers: the Application and the ServiceManager come from the
 * AppComponent and feed the dynamic and goods repositories. Those feed the presenter members
 * injector, which is combined with the module's view provider to make the presenter. The presenter
 * is kept once per component, and the fragment injector hands it to the fragment when inject is
 * called.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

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

public final class LogisticListPresenterComponentImpl implements LogisticListPresenterComponent {
  private Provider<Application> application;

  private Provider<ServiceManager> serviceManager;

  private MembersInjector<BaseDynamicRepository> repository;

  private Provider<BaseDynamicRepository> dynamicRepository;

  private Provider<GoodsRepository> dataSource;

  private MembersInjector<LogisticListPresenter> presenterMembersInjector;

  private Provider<LogisticListContract.View> view;

  private Provider<LogisticListPresenter> presenter;

  private MembersInjector<LogisticListFragment> presenterInjector;

  private LogisticListPresenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each factory call receives provider fields assigned above it.
   * Moving a line above its inputs would pass that factory a null provider, for example building
   * dynamicRepository before serviceManager is assigned.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Calls appComponent.Application() on every get() instead of caching the result. If the
    // AppComponent returns null, checkNotNull throws NullPointerException with this message.
    this.application =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repository = ApplicationRepositoryFactory.create(application);

    this.serviceManager =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dynamicRepository = DynamicRepositoryFactory.create(repository, serviceManager);

    this.dataSource = GoodsRepositoryFactory.create(serviceManager);

    this.presenterMembersInjector =
        LogisticListPresenterMembersInjector.create(application, dynamicRepository, dataSource);

    // The view provider comes from the module set on the Builder, so components built with
    // different modules give their presenters different views.
    this.view = LogisticListViewFactory.create(builder.module);

    // DoubleCheck memoizes the factory, so every get() on this component returns one presenter
    // instance. Injecting two fragments through the same component gives both the same presenter.
    this.presenter =
        DoubleCheck.provider(LogisticListPresenterFactory.create(presenterMembersInjector, view));

    this.presenterInjector = LogisticListFragmentMembersInjector.create(presenter);
  }

  @Override
  public void inject(LogisticListFragment logisticList) {
    injectLogisticList(logisticList);
  }

  /**
   * Delegates to presenterInjector, which sets the fragment's presenter field from the memoized
   * presenter provider.
   */
  public void injectLogisticList(LogisticListFragment logisticListFragment) {
    presenterInjector.injectMembers(logisticListFragment);
  }

  public static final class Builder {
    private LogisticListPresenterModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().setAppComponent(app).build() without setModule throws
     * IllegalStateException naming the module class. The module is checked before the
     * AppComponent.
     */
    public LogisticListPresenterComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            LogisticListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LogisticListPresenterComponentImpl(this);
    }

    /**
     * A null argument throws NullPointerException here, so build() only has to detect the unset
     * case. Calling this again replaces the earlier module.
     */
    public Builder setModule(LogisticListPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
