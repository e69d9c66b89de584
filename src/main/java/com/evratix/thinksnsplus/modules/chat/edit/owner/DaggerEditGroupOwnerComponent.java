/*
 * Wires the edit-group-owner screen and injects its activity. The builder requires both a module
 * and an AppComponent. initialize() then chains providers in dependency order: the application and
 * service manager from the AppComponent, then the repositories and data sources built from them.
 * After those come the GroupOwnerRepository injector and provider, the presenter injector, the
 * view from the module and the presenter provider, and finally the activity injector. inject()
 * hands the activity to that last injector, which is built on the presenter provider.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.a.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.a.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.a.DataSourceProviderRef;
import com.evratix.thinksnsplus.data.source.a.DataSourceRef;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.GroupOwnerRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupOwnerRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.GroupOwnerRepositoryInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditGroupOwnerComponent implements EditGroupOwnerComponent {
  private Provider<Application> application;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryInjector;

  private Provider<ServiceManager> serviceManager;

  private Provider<BaseDynamicRepository> repository;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<AccountRemoteSource> accountRemoteSourceProvider;

  private Provider<DataSourceRef> dataSourceRefProvider;

  private MembersInjector<GroupOwnerRepository> groupOwnerRepositoryInjector;

  private Provider<GroupOwnerRepository> groupOwnerRepositoryProvider;

  private MembersInjector<EditGroupOwnerPresenter> presenterInjector;

  private Provider<EditGroupOwnerContract.View> viewProvider;

  private Provider<EditGroupOwnerPresenter> presenterProvider;

  private MembersInjector<EditGroupOwnerActivity> activityInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private DaggerEditGroupOwnerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each statement reads fields assigned above it, so reordering them would pass a still-null
   * provider into a later factory.
   */
  private void initialize(final Builder builder) {

    this.application =
        new Factory<Application>() {
          // Captures the AppComponent when the provider is made; the application is fetched from
          // it on each get(), and a null result is rejected.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Here the factory yields a members injector for BaseDynamicRepository that depends only on
    // the application provider.
    this.baseDynamicRepositoryInjector = DynamicRepositoryFactory.create(application);

    this.serviceManager =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repository =
        ApplicationRepositoryFactory.create(baseDynamicRepositoryInjector,
        serviceManager);

    this.chatDataSourceProvider = ChatDataSourceFactory.create(serviceManager);

    // Passes an injector that injects nothing, together with the application provider.
    this.accountRemoteSourceProvider = AccountRemoteSourceFactory.create(
        MembersInjectors.noOp(), application);

    this.dataSourceRefProvider =
        DataSourceProviderRef.create(MembersInjectors.noOp(), application);

    // Combines the chat source, account source and data source reference providers built above
    // into the injector that the GroupOwnerRepository provider on the next statement receives.
    this.groupOwnerRepositoryInjector =
        GroupOwnerRepositoryInjector.create(chatDataSourceProvider, accountRemoteSourceProvider,
            dataSourceRefProvider);

    this.groupOwnerRepositoryProvider =
        GroupOwnerRepositoryFactory.create(groupOwnerRepositoryInjector, serviceManager);

    this.presenterInjector =
        EditGroupOwnerPresenter_MembersInjector.create(
            application, repository, groupOwnerRepositoryProvider);

    // builder.module is non-null here because build() checked it before calling the constructor.
    this.viewProvider =
        EditGroupOwnerModule_ProvideViewFactory.create(builder.module);

    this.presenterProvider =
        EditGroupOwnerModule_ProvidePresenterFactory.create(
            presenterInjector, viewProvider);

    // inject() uses only this field, and it depends on the whole chain assigned above.
    this.activityInjector = EditGroupOwnerPresenterInjector.create(presenterProvider);
  }

  @Override
  public void inject(EditGroupOwnerActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EditGroupOwnerModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public EditGroupOwnerComponent build() {
      // Both checks run at build time, so a missing input fails here with the class name in the
      // message instead of later inside a provider.
      if (module == null) {
        throw new IllegalStateException(
          EditGroupOwnerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
          AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditGroupOwnerComponent(this);
    }

    public Builder setModule(EditGroupOwnerModule module) {
      // A null argument throws immediately; calling the setter again replaces the earlier value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
