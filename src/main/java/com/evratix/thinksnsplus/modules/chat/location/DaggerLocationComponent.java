/*
 * Wires a LocationActivity's dependencies from a LocationModule and an AppComponent. The Builder
 * collects both, and build refuses to proceed until each is set. initialize then chains providers:
 * the Application and ServiceManager taken from the AppComponent feed the repository provider, the
 * repository and the module's view feed the presenter provider, and the activity injector hands
 * that presenter to the activity. Callers use newBuilder, setModule, setAppComponent, build, then
 * inject.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLocationComponent implements LocationComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> dynamicRepositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<LocationPresenter> presenterMembersInjector;

  private Provider<LocationContract.View> viewProvider;

  private Provider<LocationPresenter> presenterProvider;

  private MembersInjector<LocationActivity> activityMembersInjector;

  @Override
	public void inject(Object instance) {
		injectActivity((LocationActivity) instance);
	}

  private DaggerLocationComponent(Builder builder) {
    // Only checked when assertions are enabled; the public path through build already guarantees a
    // non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory is created from fields assigned above it, so moving a
   * line before its inputs would hand it a still-null field.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is captured once here; get() asks it again on every call and turns a
          // null result into a NullPointerException with the message below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The same Application provider is reused later for the presenter's own members injection.
    this.dynamicRepositoryMembersInjector =
        ApplicationRepositoryFactory.create(applicationProvider);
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
        DynamicRepositoryFactory.create(dynamicRepositoryMembersInjector, serviceManagerProvider);
    this.presenterMembersInjector =
        LocationPresenter_MembersInjector.create(applicationProvider, dynamicRepositoryProvider);
    // The view comes from the module the caller passed to the Builder, so this component is tied
    // to that one module instance.
    this.viewProvider =
        LocationModule_ProvideViewFactory.create(builder.module);
    this.presenterProvider =
        LocationPresenter_Factory.create(presenterMembersInjector, viewProvider);
    this.activityMembersInjector =
        LocationActivity_MembersInjector.create(presenterProvider);
  }

  public void injectActivity(LocationActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LocationModule module;
	    private AppComponent appComponent;

    private Builder() {}

    public LocationComponent build() {
      // Both checks run only at build time; if neither was set, the missing module is reported
      // first.
      if (module == null) {
        throw new IllegalStateException(LocationModule.class.getCanonicalName() + " must be set");
      }
	      if (appComponent == null) {
	        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
	      }
      return new DaggerLocationComponent(this);
    }

    public Builder setModule(LocationModule module) {
      // A null argument fails here, so the checks in build only catch a setter that was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

	    public Builder setAppComponent(AppComponent appComponent) {
	      this.appComponent = Preconditions.checkNotNull(appComponent);
	      return this;
	    }
  }
}
