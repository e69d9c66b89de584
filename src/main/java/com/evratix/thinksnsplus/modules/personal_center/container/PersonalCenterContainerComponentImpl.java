/*
 * Builds the personal-center container's dependency graph by hand. Builder collects a
 * PersonalCenterContainerModule and an AppComponent, build() checks both, and initialize() links
 * providers: application and service manager feed the dynamic repository, which together with the
 * module's view leads to the presenter. inject() passes the fragment to a members injector that
 * pulls a presenter from that chain. Because PersonalCenterContainerPresenter_Factory constructs a
 * new presenter on every get(), each injection yields a fresh presenter.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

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

public final class PersonalCenterContainerComponentImpl implements PersonalCenterContainerComponent {
  private Provider<Application> applicationProvider;

  /**
   * Holds the MembersInjector that ApplicationRepositoryFactory.create returns; its only use is as
   * the first argument to DynamicRepositoryFactory.create.
   */
  private MembersInjector<BaseDynamicRepository> repositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<PersonalCenterContainerPresenter> presenterMembersInjector;

  private Provider<PersonalCenterContainerContract.View> viewProvider;

  private Provider<PersonalCenterContainerPresenter> presenterProvider;

  private MembersInjector<PersonalCenterContainerFragment> fragmentMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private PersonalCenterContainerComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order: each create call receives fields assigned above it, so
   * moving a line earlier would hand it a field that is still null.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // Copies the builder's AppComponent into a final field when the factory is made, so
          // later changes to the builder do not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null from appComponent.Application() becomes a NullPointerException here, at the
            // first get(), instead of a null Application spreading into the repository and
            // presenter.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.repositoryProvider = ApplicationRepositoryFactory.create(applicationProvider);
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(repositoryProvider, serviceManagerProvider);
    this.presenterMembersInjector =
        PersonalCenterContainerPresenter_MembersInjector.create(
            applicationProvider, dynamicRepositoryProvider);
    // The view comes from the module the caller passed to the builder, usually the fragment
    // itself, so the presenter talks back to that exact object.
    this.viewProvider =
        PersonalCenterContainerModule_ProvideViewFactory.create(builder.module);
    this.presenterProvider =
        PersonalCenterContainerPresenter_Factory.create(
            presenterMembersInjector, viewProvider);
    this.fragmentMembersInjector =
        PersonalCenterContainerFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Entry point for callers holding the interface type; it only forwards to injectFragment.
   */
  @Override
  public void inject(PersonalCenterContainerFragment fragment) {
    injectFragment(fragment);
  }

  public void injectFragment(PersonalCenterContainerFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PersonalCenterContainerModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. For example, builder().appComponent(app).build() throws
     * IllegalStateException naming PersonalCenterContainerModule as unset.
     */
    public PersonalCenterContainerComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            PersonalCenterContainerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PersonalCenterContainerComponentImpl(this);
    }

    public Builder module(PersonalCenterContainerModule module) {
      // Setters reject null straight away with a NullPointerException, so build() only has to
      // detect inputs that were never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
