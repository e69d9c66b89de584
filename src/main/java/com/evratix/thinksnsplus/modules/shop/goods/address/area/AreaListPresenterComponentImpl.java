/*
 * Builds the area-list screen's dependencies from an AreaListModule and AppComponent, and the
 * Builder demands both before build(). initialize() creates the pieces in dependency order. First
 * come AppComponent-backed providers for the Application and the ServiceManager, then the dynamic
 * repository built from them. Next come the presenter members injector, built from the Application
 * and the repository, and a presenter built from that injector plus the module's view. The
 * presenter provider is wrapped in DoubleCheck, so every inject() through one component instance
 * assigns the same presenter object to the activity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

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

public final class AreaListPresenterComponentImpl implements AreaListPresenterComponent {
  /**
   * The order of the field declarations does not matter; only the order of assignment in
   * initialize() does.
   */
  private Provider<AreaListContract.View> viewProvider;

  private Provider<AreaListPresenter> areaListPresenterProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<AreaListActivity> areaListActivityMembersInjector;

  private MembersInjector<AreaListPresenter> areaListPresenterMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private AreaListPresenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() calls AppComponent again and turns a null Application into a NullPointerException
    // carrying this message.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return provideApplication(); }
      
      public Application provideApplication() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This must follow applicationProvider's assignment and precede the repository provider,
    // because each create call captures the field's value at that moment and would otherwise store
    // null.
    this.baseDynamicRepositoryMembersInjector =
        ApplicationRepositoryFactory.create(
            applicationProvider);
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return provideServiceManager(); }
      
      public ServiceManager provideServiceManager() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.baseDynamicRepositoryProvider =
        DynamicRepositoryFactory.create(
            baseDynamicRepositoryMembersInjector,
            serviceManagerProvider);
    this.areaListPresenterMembersInjector =
        AreaListPresenterMembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider);
    this.viewProvider = AreaListViewFactory.create(builder.areaListModule);
    // DoubleCheck keeps the first presenter built, thread-safely, and returns it on every later
    // get() from this component.
    this.areaListPresenterProvider =
        DoubleCheck.provider(
            AreaListPresenterFactory.create(areaListPresenterMembersInjector, viewProvider));
    this.areaListActivityMembersInjector =
        AreaListActivityMembersInjector.create(areaListPresenterProvider);
  }

  @Override
  public void inject(AreaListActivity activity) {
    areaListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AreaListModule areaListModule;

    private AppComponent appComponent;

    private Builder() {}

    public AreaListPresenterComponent build() {
      // The module is checked first, so with neither the module nor AppComponent set, the
      // exception names the module.
      if (areaListModule == null) {
        throw new IllegalStateException(
            AreaListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AreaListPresenterComponentImpl(this);
    }

    public Builder areaListModule(AreaListModule areaListModule) {
      // A null module is rejected here with NullPointerException, so build() only sees null when
      // this setter was never called.
      this.areaListModule = Preconditions.checkNotNull(areaListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
