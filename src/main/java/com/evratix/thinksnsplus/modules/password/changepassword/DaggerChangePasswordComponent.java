/*
 * Dagger component that wires the change-password screen. initialize builds a chain of providers
 * and injectors from the Builder's AppComponent and ChangePasswordModule, ending in an injector
 * that gives ChangePasswordActivity its presenter. The Application and ServiceManager come from
 * the AppComponent and feed the repositories. The repositories, the module's view and the
 * presenter injector combine into a ChangePasswordPresenter cached once per component. inject and
 * injectActivity both route to the activity injector, and a component can only be made through
 * Builder, which requires both inputs.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.FindPasswordRepository;
import com.evratix.thinksnsplus.data.source.repository.RepositoryModule_ProvideMembersFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> baseRepositoryInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private MembersInjector<ChangePasswordPresenter> presenterInjector;

  private Provider<BaseDynamicRepository> repositoryProvider;

  private Provider<FindPasswordRepository> dbProvider;

  private Provider<ChangePasswordContract.View> viewProvider;

  private Provider<ChangePasswordPresenter> presenterProvider;

  private MembersInjector<ChangePasswordActivity> activityInjector;

  @Override
  public void inject(Object arg0) {
    // Any argument that is not a ChangePasswordActivity throws ClassCastException here.
    injectActivity((ChangePasswordActivity) arg0);
  }

  private DaggerChangePasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call captures the providers assigned above it.
   * Moving a line higher would hand it a field that is still null.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Each get() asks the AppComponent again and throws NullPointerException with this
            // message if it returns null.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseRepositoryInjector =
        ApplicationRepositoryFactory.create(applicationProvider);

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repositoryProvider =
        DynamicRepositoryFactory.create(baseRepositoryInjector, serviceManagerProvider);

    // FindPasswordRepository is built from the service manager with a no-op members injector, so
    // it gets no further field injection.
    this.dbProvider =
        RepositoryModule_ProvideMembersFactory.create(
            MembersInjectors.noOp(), serviceManagerProvider);

    this.presenterInjector =
        ChangePasswordPresenter_MembersInjector.create(
            applicationProvider, repositoryProvider, dbProvider);

    this.viewProvider =
        ChangePasswordModule_ProvideViewFactory.create(builder.module);

    // DoubleCheck caches the first presenter created, so every activity injected by this component
    // instance shares one ChangePasswordPresenter.
    this.presenterProvider =
        DoubleCheck.provider(ChangePasswordPresenter_Factory.create(presenterInjector, viewProvider));

    this.activityInjector =
        ChangePasswordActivity_MembersInjector.create(presenterProvider);
  }

  public void injectActivity(ChangePasswordActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChangePasswordModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public ChangePasswordComponent build() {
      // Both inputs are required: the module supplies the view, and the AppComponent supplies the
      // Application and ServiceManager.
      if (module == null) {
        throw new IllegalStateException(ChangePasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordComponent(this);
    }

    public Builder setModule(ChangePasswordModule module) {
      // Passing null throws NullPointerException immediately rather than at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
