/*
 * Wires the password-recovery screen's object graph. initialize builds a chain of providers, each
 * from ones set before it: the application and service manager come from the outer AppComponent,
 * then the two repositories, then a presenter that is made once per component and handed to the
 * activity. The Builder must receive both a FindPasswordModule and an AppComponent before build.
 * inject then fills an activity's fields from that chain.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.FindPasswordRepository;
import com.evratix.thinksnsplus.data.source.repository.RepositoryModule_ProvideMembersFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPasswordComponentImpl implements FindPasswordComponent {
  private Provider<FindPasswordContract.View> viewProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<FindPasswordRepository> findPasswordRepositoryProvider;

  private Provider<FindPasswordPresenter> presenterProvider;

  private MembersInjector<FindPasswordPresenter> presenterMembers;

  private Provider<Application> applicationProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> dynamicRepositoryMembers;

  private MembersInjector<FindPasswordActivity> activityMembers;

  /**
   * The assert only runs when assertions are enabled. Otherwise a null builder fails with a
   * NullPointerException as soon as initialize reads builder.appComponent.
   */
  private FindPasswordComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The AppComponent reference is captured once, when the Factory is made, but get asks it for
    // the application on every call. A null result becomes a NullPointerException carrying the
    // given message.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.dynamicRepositoryMembers = ApplicationRepositoryFactory.create(applicationProvider);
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
    // The dynamic repository needs both the members injector and the service manager provider, so
    // those two fields must already be assigned.
    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(dynamicRepositoryMembers, serviceManagerProvider);
    // The password repository is given a no-op members injector, so the service manager is the
    // only thing supplied to it.
    this.findPasswordRepositoryProvider =
        RepositoryModule_ProvideMembersFactory.create(
            MembersInjectors.noOp(), serviceManagerProvider);
    this.presenterMembers =
        FindPasswordPresenter_MembersInjector.create(
            applicationProvider, dynamicRepositoryProvider, findPasswordRepositoryProvider);
    this.viewProvider = FindPasswordModule_ProvideViewFactory.create(builder.module);
    // DoubleCheck keeps the first presenter it builds, so every inject call on this component gets
    // that same presenter, with its view taken from the module.
    this.presenterProvider =
        DoubleCheck.provider(FindPasswordPresenter_Factory.create(presenterMembers, viewProvider));
    this.activityMembers = FindPasswordActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(FindPasswordActivity findPasswordActivity) {
    activityMembers.injectMembers(findPasswordActivity);
  }

  public static final class Builder {
    private FindPasswordModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent, and throws IllegalStateException naming the
     * first one that was not set.
     */
    public FindPasswordComponent build() {
      if (module == null) {
        throw new IllegalStateException(FindPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FindPasswordComponentImpl(this);
    }

    /**
     * A null argument is rejected here with a NullPointerException, so build's checks only catch a
     * setter that was never called.
     */
    public Builder module(FindPasswordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
