/*
 * Wires together the objects that build a LookLocationPresenter and hand it to a
 * LookLocationActivity. The Builder collects an AppComponent and a LookLocationModule, and build()
 * rejects either one missing. The constructor then calls initialize once to chain providers. The
 * application and service manager come from the AppComponent and feed the repository factory. The
 * repository and application go into the presenter's member injector, that injector and the
 * module's view feed the presenter factory, and that factory feeds the activity's member injector,
 * which inject() runs.
 */
package com.evratix.thinksnsplus.modules.chat.location.look;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLookLocationComponent implements LookLocationComponent {
  private Provider<Application> applicationProvider;
  private Provider<BaseDynamicRepository> repositoryProvider;
  private MembersInjector<LookLocationPresenter>
  presenterInjector;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<LookLocationContract.View> lookLocationViewProvider;
  private MembersInjector<BaseDynamicRepository>
  dynamicRepositoryMembersInjector;
  private Provider<LookLocationPresenter> lookLocationPresenterProvider;
  private MembersInjector<LookLocationActivity>
  lookLocationActivityMembersInjector;

  private DaggerLookLocationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call reads fields assigned above it, so moving a line ahead of
   * its inputs would pass a still-null field into that call.
   */
  private void initialize(final Builder builder) {
    // Each get() asks the AppComponent captured at build time and turns a null answer into a
    // NullPointerException with the message shown, so null never reaches the repository or
    // presenter.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.dynamicRepositoryMembersInjector = BaseDynamicRepository_MembersInjector.create(applicationProvider);
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Takes the member injector and service manager provider built just above, so it must stay
    // after both of them.
    this.repositoryProvider =
        BaseDynamicRepository_Factory.create(
            dynamicRepositoryMembersInjector, serviceManagerProvider);
    this.presenterInjector =
        LookLocationPresenter_MembersInjector.create(
            applicationProvider, repositoryProvider);
    this.lookLocationViewProvider =
        LookLocationModule_ProvideViewFactory.create(builder.lookLocationModule);
    // This provider is not wrapped in any caching provider, so each get() on it constructs a new
    // presenter from the module's view and then injects the application and repository into it.
    this.lookLocationPresenterProvider =
        LookLocationPresenter_Factory.create(
            presenterInjector, lookLocationViewProvider);
    this.lookLocationActivityMembersInjector =
        LookLocationActivity_MembersInjector.create(lookLocationPresenterProvider);
  }

  @Override
  public void inject(LookLocationActivity activity) {
    lookLocationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LookLocationModule lookLocationModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required, and the module is checked first, so with neither one set the
     * error names LookLocationModule.
     */
    public LookLocationComponent build() {
      if (lookLocationModule == null) {
        throw new IllegalStateException(
            LookLocationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLookLocationComponent(this);
    }

    /**
     * Each setter rejects null immediately and returns the builder for chaining; calling a setter
     * twice keeps the last value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder lookLocationModule(LookLocationModule lookLocationModule) {
      this.lookLocationModule = Preconditions.checkNotNull(lookLocationModule);
      return this;
    }
  }
}
