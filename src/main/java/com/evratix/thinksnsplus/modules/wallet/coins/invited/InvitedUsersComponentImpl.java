/*
 * Dagger component that builds the object graph for the invited-users screen. Application and
 * ServiceManager are taken from AppComponent, and together they build the repository. The
 * repository and Application go into the presenter's members injector. The view comes from
 * InvitedUsersModule, and the presenter factory combines all of these. The fragment injector then
 * hands a presenter to each fragment passed to inject. Use Builder, supply both dependencies, then
 * call inject.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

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

/**
 * Each field is a provider or injector that initialize fills in dependency order. Later entries
 * are built from earlier ones.
 */
public final class InvitedUsersComponentImpl implements InvitedUsersComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> appRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<InvitedUsersPresenter> presenterMembersInjector;

  private Provider<InvitedUsersContract.View> viewProvider;

  private Provider<InvitedUsersPresenter> presenterProvider;

  private MembersInjector<InvitedUsersFragment> fragmentMembersInjector;

  /**
   * The fragment gets its presenter from presenterProvider, which is an
   * InvitedUsersPresenterFactory with no caching. So each call builds a new presenter.
   */
  @Override
  public void inject(InvitedUsersFragment fragment) {
    injectFragment(fragment);
  }

  private InvitedUsersComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters. Each create call reads fields that earlier lines set.
   * Moving a line above the one it depends on would pass null into that factory.
   */
  private void initialize(final Builder builder) {
    // Hands out the Application from AppComponent. The component is captured once at build time,
    // and a null result fails at once with a NullPointerException.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return provideApplication();
      }

      public Application provideApplication()  {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appRepositoryProvider = ApplicationRepositoryFactory.create(applicationProvider);

    // Same pattern as applicationProvider, but for the ServiceManager exposed by AppComponent.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return provideServiceManager();
      }

      public ServiceManager provideServiceManager()  {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The repository needs both the application-based repository and the ServiceManager, so it can
    // only be built after both of those.
    this.dynamicRepositoryProvider = DynamicRepositoryFactory.create(appRepositoryProvider, serviceManagerProvider);

    // This injector sets the Application and repository on each presenter after construction.
    this.presenterMembersInjector = InvitedUsersPresenterMembersInjector.create(applicationProvider, dynamicRepositoryProvider);

    this.viewProvider = InvitedUsersViewFactory.create(builder.invitedUsersModule);

    // Built last among the providers because it needs both the presenter injector and the view.
    this.presenterProvider = InvitedUsersPresenterFactory.create(presenterMembersInjector, viewProvider);

    this.fragmentMembersInjector = InvitedUsersFragmentMembersInjector.create(presenterProvider);
  }

  public void injectFragment(InvitedUsersFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InvitedUsersModule invitedUsersModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required. If either is missing, build throws IllegalStateException
     * naming that class, rather than failing later inside initialize.
     */
    public InvitedUsersComponent build() {
      if (invitedUsersModule == null) {
        throw new IllegalStateException(InvitedUsersModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new InvitedUsersComponentImpl(this);
    }

    /**
     * Rejects null at once via checkNotNull, so build only has to detect a setter that was never
     * called.
     */
    public Builder setInvitedUsersModule(InvitedUsersModule invitedUsersModule) {
      this.invitedUsersModule = Preconditions.checkNotNull(invitedUsersModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
