/*
 * Wires the circle detail screen: it pulls the Application and ServiceManager from the app-wide
 * AppComponent, builds the dynamic and circle repositories, the presenter injector and factory,
 * and finally the activity injector that receives the presenter. The object graph is laid out once
 * in initialize when build is called; inject then only runs the activity injector.
 * presenterProvider does not cache, so each injection makes a new presenter.
 */
package com.evratix.thinksnsplus.modules.circle.detail.v2;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.RepositoryFactory2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCircleDetailComponent implements CircleDetailComponentV2 {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> applicationRepositoryInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<BaseCircleRepository> dataSourceInjector;

  private Provider<BaseCircleRepository> circleRepositoryProvider;

  private MembersInjector<CircleDetailPresenter> circleDetailPresenterInjector;

  private Provider<CircleDetailContractV2.View> viewProvider;

  private Provider<CircleDetailPresenter> presenterProvider;

  private MembersInjector<CircleDetailActivityV2> activityInjector;

  private DaggerCircleDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created from ones set above it, so moving a line before its
   * inputs would pass null into a factory.
   */
  private void initialize(final Builder builder) {
    // Application and ServiceManager are looked up from AppComponent at each get, not once here.
    this.applicationProvider = new Application_Leak_AppCompotentProvider(builder.appComponent);
    // Each repository provider combines a members injector built from the Application provider
    // with the ServiceManager provider.
    this.applicationRepositoryInjector = ApplicationRepositoryFactory.create(applicationProvider);
    this.serviceManagerProvider = new ServiceManager_Leak_AppCompotentProvider(builder.appComponent);
    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(applicationRepositoryInjector, serviceManagerProvider);
    this.dataSourceInjector = DataSourceFactory.create(applicationProvider);
    this.circleRepositoryProvider =
        RepositoryFactory2.create(dataSourceInjector, serviceManagerProvider);
    this.circleDetailPresenterInjector =
        CircleDetailPresenterMembersInjector.create(
            applicationProvider, dynamicRepositoryProvider, circleRepositoryProvider);
    // The view comes from the module, which holds the fragment passed in by the activity.
    this.viewProvider = CircleDetailModuleProvideViewFactory.create(builder.circleDetailModule);
    this.presenterProvider =
        CircleDetailPresenterFactory.create(circleDetailPresenterInjector, viewProvider);
    // The activity injector is the only field used after setup; the others stay reachable through
    // it.
    this.activityInjector = CircleDetailActivityV2MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CircleDetailActivityV2 activity) {
      injectActivity(activity);
  }

  public void injectActivity(CircleDetailActivityV2 activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CircleDetailModule circleDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; building without either throws IllegalStateException naming the
     * missing type.
     */
    public CircleDetailComponentV2 build() {
      if (circleDetailModule == null) {
        throw new IllegalStateException(CircleDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCircleDetailComponent(this);
    }

    public Builder circleDetailModule(CircleDetailModule circleDetailModule) {
      // Passing null throws NullPointerException at once, so build only sees nulls for setters
      // never called.
      this.circleDetailModule = Preconditions.checkNotNull(circleDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's Application accessor to a provider; a null result throws
   * NullPointerException with the message below.
   */
  private static class Application_Leak_AppCompotentProvider
      implements Factory<Application> {
    private final AppComponent appComponent;

    Application_Leak_AppCompotentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.Application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the ServiceManager accessor.
   */
  private static class ServiceManager_Leak_AppCompotentProvider
      implements Factory<ServiceManager> {
    private final AppComponent appComponent;

    ServiceManager_Leak_AppCompotentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {
      return Preconditions.checkNotNull(
          appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
