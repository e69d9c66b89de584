/*
 * Builds the object graph that hands a DynamicVideoListPresenter to the video list fragment and
 * activity. The builder requires a DynamicVideoListModule and an AppComponent. initialize then
 * chains providers: application and service manager come from the AppComponent and feed a
 * repository provider; application and repository feed the presenter members injector; the module
 * supplies the view; the presenter factory combines injector and view. Both inject methods go
 * through injectors that share one cached presenter provider.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerDynamicVideoListComponent implements DynamicVideoListPresenterComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> repositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> repositoryProvider;

  private MembersInjector<DynamicVideoListPresenter> presenterMembersInjector;

  private Provider<DynamicVideoListContract.View> viewProvider;

  private Provider<DynamicVideoListPresenter> presenterProvider;

  private MembersInjector<DynamicVideoListFragment> fragmentMembersInjector;

  private MembersInjector<DynamicVideoListActivity> activityMembersInjector;

  private DaggerDynamicVideoListComponent(DaggerDynamicVideoListComponentBuilder builder) {
    // Only checked when assertions are enabled; the builder always passes itself, so it is
    // non-null in practice.
    assert builder != null;
    // Every provider field stays null until initialize runs, so it has to finish before either
    // inject method is used.
    initialize(builder);
  }

  public static DaggerDynamicVideoListComponentBuilder builder() {
    return new DaggerDynamicVideoListComponentBuilder();
  }

  /**
   * Assignment order matters: each provider is passed to later factories as they are created, so
   * moving a line above the one it depends on would hand a null provider into a factory.
   */
  private void initialize(final DaggerDynamicVideoListComponentBuilder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is captured once; get() asks it on every request and turns a null
          // Application into a NullPointerException carrying the message below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Repository members injector built from the application provider; it is passed, with the
    // service manager, to the repository factory below.
    this.repositoryMembersInjector =
        ApplicationRepositoryFactory.create(applicationProvider);
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Same pattern as the application provider: a null service manager from the AppComponent
          // fails at get() time.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Not wrapped in DoubleCheck here, so the repository is not cached by this component.
    this.repositoryProvider =
        DynamicRepositoryFactory.create(repositoryMembersInjector, serviceManagerProvider);
    this.presenterMembersInjector =
        DynamicVideoListPresenterMembersInjector.create(applicationProvider, repositoryProvider);
    // The module comes from the builder, and build() already rejected a missing module, so this
    // field is non-null.
    this.viewProvider = DynamicVideoListViewFactory.create(builder.dynamicVideoListModule);
    // DoubleCheck.provider wraps the factory so that the fragment and the activity injected through this component
    // share one presenter instance.
    this.presenterProvider =
        DoubleCheck.provider(
                DynamicVideoListPresenterFactory.create(
                    presenterMembersInjector, viewProvider));
    // The fragment receives the presenter through setPresenter; the activity below receives it
    // through BaseActivityInjector.
    this.fragmentMembersInjector =
        DynamicVideoFragmentMembersInjector.create(presenterProvider);
    this.activityMembersInjector =
        DynamicVideoListActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DynamicVideoListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DynamicVideoListActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build(); each rejects null at once, and build() rejects any
   * unset value.
   */
  public static final class DaggerDynamicVideoListComponentBuilder {
    private DynamicVideoListModule dynamicVideoListModule;

    private AppComponent appComponent;

    private DaggerDynamicVideoListComponentBuilder() {}

    public DynamicVideoListPresenterComponent build() {
      // The module is checked first, so when neither value is set the exception names
      // DynamicVideoListModule.
      if (dynamicVideoListModule == null) {
        throw new IllegalStateException(
            DynamicVideoListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicVideoListComponent(this);
    }

    public DaggerDynamicVideoListComponentBuilder setModule(DynamicVideoListModule module) {
      // Passing null throws NullPointerException here rather than later in build().
      this.dynamicVideoListModule = Preconditions.checkNotNull(module);
      return this;
    }

    public DaggerDynamicVideoListComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
