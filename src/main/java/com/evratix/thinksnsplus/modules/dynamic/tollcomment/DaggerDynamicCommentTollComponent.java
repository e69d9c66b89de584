/*
 * Builds the dependency graph for the dynamic comment toll screen. The Builder collects a
 * DynamicCommentTollModule and an AppComponent. initialize then chains providers in order. The
 * Application and ServiceManager come from AppComponent and feed the repository factory. The
 * repository and Application feed the presenter's member injector. That injector, together with
 * the view from the module, backs the presenter provider, which inject uses to fill the activity.
 * Each provider is created from ones assigned earlier in initialize, so the assignment order there
 * must be kept.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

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

public final class DaggerDynamicCommentTollComponent implements DynamicCommentTollComponent {
  private MembersInjector<DynamicCommentTollActivity> activityMembersInjector;

  private Provider<DynamicCommentTollPresenter> presenterProvider;

  private MembersInjector<DynamicCommentTollPresenter> presenterMembersInjector;

  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> repositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<DynamicCommentTollContract.View> viewProvider;

  private DaggerDynamicCommentTollComponent(Builder builder) {
    // This check runs only when JVM assertions are enabled; otherwise a null builder fails inside
    // initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous factory captures builder.appComponent once, then asks it again on every get();
    // a null result throws through checkNotNull with the given message.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This is a member injector, not a provider, despite the field name; it fills a
    // BaseDynamicRepository with the Application after the factory constructs it.
    this.repositoryProvider = BaseDynamicRepository_MembersInjector.create(applicationProvider);

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both arguments must already be assigned above, or the factory would hold null references.
    this.dynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(repositoryProvider, serviceManagerProvider);

    this.presenterMembersInjector =
        DynamicCommentTollPresenter_MembersInjector.create(
            applicationProvider, dynamicRepositoryProvider);

    // The view instance comes from the module passed to Builder.module.
    this.viewProvider =
        DynamicCommentTollModule_ProvideViewFactory.create(builder.module);

    this.presenterProvider =
        PresenterFactory.create(presenterMembersInjector, viewProvider);

    // The presenter provider built just above is the only dependency handed to this injector.
    this.activityMembersInjector = DynamicCommentTollFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DynamicCommentTollActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DynamicCommentTollModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first; a missing one throws IllegalStateException naming the
     * unset type.
     */
    public DynamicCommentTollComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            DynamicCommentTollModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicCommentTollComponent(this);
    }

    /**
     * A null argument fails here at once through checkNotNull, not later in build.
     */
    public Builder module(DynamicCommentTollModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
