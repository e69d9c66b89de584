/*
 * Builds the dependency graph that gives NeedApplyDetailActivity its presenter. The Builder
 * collects an AppComponent and a NeedApplyDetailModule, and build refuses to continue without
 * both. The constructor runs initialize, which wires providers in dependency order. The
 * application and service manager come from AppComponent, the repositories are built on those, and
 * the presenter provider combines its members injector with the module's view. inject hands the
 * activity to the activity members injector at the end of that chain.
 */
package com.evratix.thinksnsplus.modules.need.apply_detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DataSourceProviderRef;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.local.DynamicBeanGreenDao;
import com.evratix.thinksnsplus.data.source.local.DynamicBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryBuilder;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNeedApplyDetailComponent implements NeedApplyDetailComponent {
  /**
   * Most fields below are assigned once in initialize and read only by later providers or by
   * inject.
   */
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> provideRepositoryProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<ChatDataSource> imRepositoryProvider;

  private Provider<AccountRemoteSource> accountRemoteSourceProvider;

  private Provider<DataSourceProviderRef> dbRemoteSourceProvider;

  private MembersInjector<CompositeRepositoryProvider> compositeRepositoryMembersInjector;

  private Provider<CompositeRepositoryProvider> bindReposityProvider;

  private MembersInjector<NeedApplyDetailPresenter> needApplyDetailPresenterMembersInjector;

  private Provider<NeedApplyDetailContract.View> provideViewProvider;

  private Provider<NeedApplyDetailPresenter> presenterProvider;

  private MembersInjector<NeedApplyDetailActivity> needApplyDetailActivityMembersInjector;

  private DaggerNeedApplyDetailComponent(Builder builder) {  
    assert builder != null;
    // initialize runs once per component, so each component instance has its own provider graph.
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.applicationProvider = new Factory<Application>(){
  
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        // AppComponent is queried on every get(). A null result throws NullPointerException with
        // this message instead of spreading into later objects.
        return Preconditions.checkNotNull(
            appComponent.Application(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.baseDynamicRepositoryMembersInjector =
        ApplicationRepositoryFactory.create(applicationProvider);

    this.serviceManagerProvider = new Factory<ServiceManager>(){
  
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The repository depends on both the application-based members injector and the service
    // manager, so both are assigned above.
    this.provideRepositoryProvider =
        DynamicRepositoryFactory.
            create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    this.dynamicBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.imRepositoryProvider =
        ChatDataSourceFactory.create(serviceManagerProvider);

    this.accountRemoteSourceProvider =
        AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.dbRemoteSourceProvider =
        DataSourceRef.create(MembersInjectors.noOp(), applicationProvider);

    // Combines the chat data source, the account remote source and the data source provider ref
    // into one members injector for CompositeRepositoryProvider.
    this.compositeRepositoryMembersInjector =
        CompositeRepositoryBuilder.create(imRepositoryProvider, accountRemoteSourceProvider, dbRemoteSourceProvider);

    this.bindReposityProvider =
        CompositeRepositoryFactory.create(compositeRepositoryMembersInjector, serviceManagerProvider);

    this.needApplyDetailPresenterMembersInjector =
        NeedApplyDetailPresenter_MembersInjector.
            create(applicationProvider, provideRepositoryProvider, dynamicBeanGreenDaoProvider::get, bindReposityProvider, dbRemoteSourceProvider::get);

    this.provideViewProvider =
        NeedApplyDetailModuleProvideViewFactory.create(builder.needApplyDetailModule);

    this.presenterProvider =
        NeedApplyDetailPresenter_Factory.
            create(needApplyDetailPresenterMembersInjector, provideViewProvider);

    this.needApplyDetailActivityMembersInjector =
        NeedApplyDetailActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NeedApplyDetailActivity targetActivity) {  
    // Delegates to the activity injector, which ends in presenterProvider and therefore in the
    // whole graph built by initialize.
    needApplyDetailActivityMembersInjector.injectMembers(targetActivity);
  }

  public static final class Builder {
    private NeedApplyDetailModule needApplyDetailModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public NeedApplyDetailComponent build() {  
      // Both parts are required; the error names the missing class's canonical name.
      if (needApplyDetailModule == null) {
        throw new IllegalStateException(NeedApplyDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNeedApplyDetailComponent(this);
    }
  
    public Builder needApplyDetailModule(NeedApplyDetailModule needApplyDetailModule) {  
      // checkNotNull rejects a null module here, so build's null check only catches a setter that
      // was never called.
      this.needApplyDetailModule = Preconditions.checkNotNull(needApplyDetailModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
