/*
 * Wires a KownledgeListFragment to its presenter. The Builder requires a KownledgeListModule and
 * an AppComponent, and initialize links providers from the AppComponent's Application and
 * ServiceManager through two repositories and a DynamicListDataSource into the presenter member
 * injector. It then combines that injector with the module's view into a DoubleCheck presenter
 * provider, so each component instance holds a single presenter. inject passes the fragment to the
 * member injector, which pulls the presenter from that provider. Unlike the other presenters, this
 * one also receives a list data source.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.DynamicListDataSource;
import com.evratix.thinksnsplus.data.source.local.DynamicListDataSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KownledgeListPresenterComponentImpl implements KownledgeListPresenterComponent {
  /**
   * Feeds the presenter's kownledgeRepository field; it is built from the ServiceManager provider
   * only.
   */
  private Provider<KownledgeRepository> dataSourceProvider;

  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> repositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  /**
   * Supplies the presenter's listDataSource field, written directly by the presenter member
   * injector.
   */
  private Provider<DynamicListDataSource> listDataSourceProvider;

  private MembersInjector<KownledgeListPresenter> presenterMembersInjector;

  private Provider<KownledgeListContract.View> viewProvider;

  private Provider<KownledgeListPresenter> presenterProvider;

  /**
   * Despite its name, this injects a KownledgeListFragment.
   */
  private MembersInjector<KownledgeListFragment> activityMembersInjector;

  @Override
  public void inject(KownledgeListFragment arg0) {
    // Takes the fragment type directly, so no cast is needed; a null fragment is rejected by the
    // member injector with a NullPointerException.
    injectActivity(arg0);
  }

  private KownledgeListPresenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // get() queries the AppComponent captured when initialize runs, on every call, and throws
    // NullPointerException if the Application comes back null.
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

    // Each create call here receives a field's current value, so every provider has to be assigned
    // before the line that consumes it.
    this.repositoryMembersInjector = ApplicationRepositoryFactory.create(applicationProvider);

    // Same pattern as the Application factory: no caching, and a null ServiceManager throws on
    // every get().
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

    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(repositoryMembersInjector, serviceManagerProvider);

    this.dataSourceProvider = DynamicDataSourceFactory.create(serviceManagerProvider);

    // MembersInjectors.noOp injects nothing, so the data source gets only what its factory
    // provides from the Application provider.
    this.listDataSourceProvider =
        DynamicListDataSourceFactory.create(
            MembersInjectors.<DynamicListDataSource>noOp(), applicationProvider);

    // The argument order must match the injector's constructor: Application, dynamic repository,
    // KownledgeRepository, then list data source.
    this.presenterMembersInjector =
        KownledgeListPresenterMembersInjector.create(
            applicationProvider,
            dynamicRepositoryProvider,
            dataSourceProvider,
            listDataSourceProvider);

    this.viewProvider = KownledgeListViewModule.provideView(builder.module);

    // DoubleCheck builds the presenter on the first get() and returns that same object afterwards.
    this.presenterProvider =
        DoubleCheck.provider(KownledgeListPresenterProvider.create(presenterMembersInjector, viewProvider));

    this.activityMembersInjector = KownledgeListActivityMembersInjector.create(presenterProvider);
  }

  public void injectActivity(KownledgeListFragment activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private KownledgeListModule module;

    private AppComponent appComponent;

    private Builder() {}

    public KownledgeListPresenterComponent build() {
      // module is checked first, so with both fields unset the error names KownledgeListModule.
      if (module == null) {
        throw new IllegalStateException(KownledgeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new KownledgeListPresenterComponentImpl(this);
    }

    public Builder setModule(KownledgeListModule module) {
      // A null module throws here, so it is never stored.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
