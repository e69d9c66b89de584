/*
 * Builds the dependency graph that supplies SendDynamicActivity's presenter. From the AppComponent
 * it takes the application and service manager; these feed a repository provider and a local
 * DynamicDataSource provider. SendDynamicPresenterFactory.create turns application, repository and
 * data source into the presenter members injector. SendDynamicPresenterProviderFactory then builds
 * the presenter from that injector, the module's view and the service manager, and DoubleCheck
 * caches it for the activity injector.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerSendDynamicPresenterComponent implements SendDynamicPresenterComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> repositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> repositoryProvider;

  private Provider<DynamicDataSource> dynamicDataSourceProvider;

  private MembersInjector<SendDynamicPresenter> presenterMembersInjector;

  private Provider<SendDynamicContract.View> viewProvider;

  private Provider<SendDynamicPresenter> presenterProvider;

  private MembersInjector<SendDynamicActivity> sendDynamicActivityMembersInjector;

  private DaggerSendDynamicPresenterComponent(DaggerSendDynamicPresenterComponentBuilder builder) {
    // Only checked with assertions enabled; the builder always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static DaggerSendDynamicPresenterComponentBuilder builder() {
    return new DaggerSendDynamicPresenterComponentBuilder();
  }

  /**
   * Order matters: each provider is used by factories created on later lines, so moving an
   * assignment earlier would pass a null provider.
   */
  private void initialize(final DaggerSendDynamicPresenterComponentBuilder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // Holds the AppComponent captured at build time; each get() asks it again and rejects a
          // null Application with the message below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Repository members injector built from the application provider, later combined with the
    // service manager.
    this.repositoryMembersInjector =
        ApplicationRepositoryFactory.create(applicationProvider);
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // A null service manager from the AppComponent fails when get() is called, not when the
          // component is built.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.repositoryProvider =
        DynamicRepositoryFactory.create(repositoryMembersInjector, serviceManagerProvider);
    // The data source gets a no-op members injector, so nothing is injected into it after
    // construction; only the application provider is passed in.
    this.dynamicDataSourceProvider =
        DynamicDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Application, repository and data source all reach the presenter through this injector.
    this.presenterMembersInjector =
        SendDynamicPresenterFactory.create(applicationProvider, repositoryProvider, dynamicDataSourceProvider);
    // Uses the module stored as dynamicFragmentModule; build() guarantees it is set.
    this.viewProvider = SendDynamicViewFactory.create(builder.dynamicFragmentModule);
    // DoubleCheck keeps the first presenter for this component's lifetime. The service manager
    // reaches the presenter directly here as well as through the repository.
    this.presenterProvider =
        DoubleCheck.provider(
            SendDynamicPresenterProviderFactory.create(
                presenterMembersInjector, viewProvider, serviceManagerProvider));
    this.sendDynamicActivityMembersInjector =
        SendDynamicActivityMembersInjector.create(presenterProvider);
  }

  /**
   * The single inject target of this component.
   */
  @Override
  public void inject(SendDynamicActivity activity) {
    sendDynamicActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setModule and setAppComponent must be called before build(); each setter rejects null
   * immediately.
   */
  public static final class DaggerSendDynamicPresenterComponentBuilder {
    private SendDynamicModule dynamicFragmentModule;

    private AppComponent appComponent;

    private DaggerSendDynamicPresenterComponentBuilder() {}

    public SendDynamicPresenterComponent build() {
      // The module is checked first, so with both unset the exception names SendDynamicModule.
      if (dynamicFragmentModule == null) {
        throw new IllegalStateException(
            SendDynamicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendDynamicPresenterComponent(this);
    }

    public DaggerSendDynamicPresenterComponentBuilder setModule(
        SendDynamicModule module) {
      // A null module throws NullPointerException here rather than in build().
      this.dynamicFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    public DaggerSendDynamicPresenterComponentBuilder setAppComponent(
        AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
