/*
 * Wires the object graph for the picker. The builder collects the module and the app component.
 * initialize then chains providers from the application and service manager, through the
 * repository, to one scoped presenter, and inject pushes that presenter into the activity. build
 * throws unless both inputs are set. initialize runs once in the constructor, so repeated inject
 * calls on one component share the same presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SelectDynamicTypeComponentImpl implements SelectDynamicTypeComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> repositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<SelectDynamicTypePresenter> presenterMembersInjector;

  private Provider<SelectDynamicTypeContract.View> viewProvider;

  private Provider<SelectDynamicTypePresenter> presenterProvider;

  private MembersInjector<SelectDynamicTypeActivity> activityMembersInjector;

  @Override
  public void inject(SelectDynamicTypeActivity target) {
    injectActivity(target);
  }

  private SelectDynamicTypeComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Application and ServiceManager are read from the app component on each get, and a null
    // return becomes an exception instead of flowing into the graph.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.repositoryProvider = ApplicationRepositoryFactory.create(applicationProvider);
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each provider here is built from ones created above it, so the order of these assignments
    // must be kept: application, then repository injector and service manager, then repository,
    // presenter injector, view and presenter.
    this.dynamicRepositoryProvider = DynamicRepositoryFactory.create(repositoryProvider, serviceManagerProvider);
    this.presenterMembersInjector =
        SelectDynamicTypePresenter_MembersInjector.create(applicationProvider, dynamicRepositoryProvider);
    // The view comes from the module, which holds whatever fragment was passed to it at build
    // time.
    this.viewProvider = SelectDynamicTypeModule_ProvideViewFactory.create(builder.module);
    // DoubleCheck caches the first presenter created, giving one presenter per component instance
    // to match the fragment scope.
    this.presenterProvider =
        DoubleCheck.provider(SelectDynamicTypePresenter_Factory.create(presenterMembersInjector, viewProvider));
    this.activityMembersInjector =
        SelectDynamicTypeActivity_MembersInjector.create(presenterProvider);
  }

  public void injectActivity(SelectDynamicTypeActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectDynamicTypeModule module;

    private AppComponent appComponent;

    private Builder() {}

    public SelectDynamicTypeComponent build() {
      // Both inputs are required; a missing one throws IllegalStateException naming its type
      // rather than building a half-wired graph.
      if (module == null) {
        throw new IllegalStateException(SelectDynamicTypeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SelectDynamicTypeComponentImpl(this);
    }

    public Builder module(SelectDynamicTypeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
