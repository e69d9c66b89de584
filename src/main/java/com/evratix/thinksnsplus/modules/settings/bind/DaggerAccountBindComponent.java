/*
 * Builds the object graph for the account-binding screen and injects it into AccountBindActivity.
 * The Builder must be given both an AccountBindModule and an AppComponent before build. initialize
 * then wires the providers in dependency order. The application and service manager are read from
 * the AppComponent, and the repositories are built on the service manager. The presenter's members
 * injector combines those repositories, and the presenter factory adds the view from the module.
 * inject hands the activity to an injector that takes its presenter from this chain.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.FindPasswordRepository;
import com.evratix.thinksnsplus.data.source.repository.RepositoryModule_ProvideMembersFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAccountBindComponent implements AccountBindComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> dynamicRepositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<FindPasswordRepository> settingsRepositoryProvider;

  private MembersInjector<AccountBindPresenter> presenterMembersInjector;

  private Provider<AccountBindContract.View> provideViewProvider;

  private Provider<AccountBindPresenter> presenterProvider;

  private MembersInjector<AccountBindActivity> accountBindActivityMembersInjector;

  private DaggerAccountBindComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is built from fields assigned earlier, so moving a line
   * above its inputs would pass null into a factory.
   */
  private void initialize(final Builder builder) {
    // Asks the AppComponent for the application on each get instead of caching it. A null result
    // throws NullPointerException with the message shown.
    this.applicationProvider = new Factory<Application>() {
      // Copied from the builder when this provider is created, so later changes to the builder do
      // not reach it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // This application-backed injector is fed into the dynamic repository factory below.
    this.dynamicRepositoryMembersInjector =
        ApplicationRepositoryFactory.create(applicationProvider);

    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.baseDynamicRepositoryProvider =
        DynamicRepositoryFactory.create(
            dynamicRepositoryMembersInjector, serviceManagerProvider);

    this.accountRepositoryProvider = AccountRepository_Factory.create(serviceManagerProvider);

    // MembersInjectors.noOp() injects nothing, so the FindPasswordRepository gets only what this
    // factory itself sets, using the service manager.
    this.settingsRepositoryProvider =
        RepositoryModule_ProvideMembersFactory.create(MembersInjectors.noOp(),
            serviceManagerProvider);

    this.presenterMembersInjector =
        AccountBindPresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            accountRepositoryProvider,
            settingsRepositoryProvider);

    // The view comes from the module given to the builder, which build has already checked is
    // non-null.
    this.provideViewProvider = AccountBindModule_ProvideViewFactory.create(builder.module);

    this.presenterProvider =
        AccountBindPresenter_Factory.create(presenterMembersInjector, provideViewProvider);

    // The final link: when inject runs, the activity's injector pulls a presenter from
    // presenterProvider.
    this.accountBindActivityMembersInjector =
        AccountBindActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Only reachable after build, so every provider used by the activity's injector has already been
   * set by initialize.
   */
  @Override
  public void inject(AccountBindActivity accountBindActivity) {
    accountBindActivityMembersInjector.injectMembers(accountBindActivity);
  }

  public static final class Builder {
    private AccountBindModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must be called first. A missing one throws IllegalStateException with the
     * class's canonical name followed by " must be set".
     */
    public AccountBindComponent build() {
      if (module == null) {
        throw new IllegalStateException(AccountBindModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerAccountBindComponent(this);
    }

    public Builder module(AccountBindModule module) {
      // Null is rejected here with NullPointerException, so the checks in build only catch setters
      // that were never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
