/*
 * Builds the object graph that injects a PersonInfoSettingActivity. Builder requires both a
 * PersonInfoSettingModule and an AppComponent, and initialize then wires providers in dependency
 * order. The application and service manager come from AppComponent, the repository is built from
 * those, the account source from the application, the presenter injector from all three, and the
 * view from the module. The presenter factory and the activity injector come last. inject and
 * injectActivity both end in activityInjector, and because no provider here is cached, each
 * injection builds a new presenter.
 */
package com.evratix.thinksnsplus.modules.personal_center.infoset;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonInfoSettingComponent implements PersonInfoSettingComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> baseRepositoryInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<AccountRemoteSource> databaseProvider;

  private MembersInjector<PersonInfoSettingPresenter> presenterInjector;

  private Provider<PersonInfoSettingContract.View> viewProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() constructs and injects a fresh presenter.
   */
  private Provider<PersonInfoSettingPresenter> presenterProvider;

  private MembersInjector<PersonInfoSettingActivity> activityInjector;

  @Override
  public void inject(PersonInfoSettingActivity object) {
    injectActivity(object);
  }

  /**
   * Reached only through Builder.build, which has already checked that both builder fields are
   * set.
   */
  private DaggerPersonInfoSettingComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // The anonymous factory keeps the AppComponent from the builder, and each get() asks it again,
    // throwing a NullPointerException with this message if it returns null.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {    
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.baseRepositoryInjector =
        ApplicationRepositoryFactory.create(applicationProvider);

    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {    
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must follow the assignments of baseRepositoryInjector and serviceManagerProvider, because
    // their current field values are passed in here and moving this line up would pass null.
    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(baseRepositoryInjector, serviceManagerProvider);

    // The noOp injector means the account source gets no member injection; it only receives the
    // application provider.
    this.databaseProvider =
        AccountRemoteSourceFactory.create(MembersInjectors. <AccountRemoteSource>noOp(), applicationProvider);

    this.presenterInjector =
        PersonInfoSettingPresenterMembersInjector.create(
            applicationProvider, dynamicRepositoryProvider, databaseProvider);

    // The view comes from the module instance set on the builder, so a module holding a null view
    // fails only when the view is requested.
    this.viewProvider = PersonInfoSettingModuleProvideViewFactory.create(builder.moduleInstance);

    this.presenterProvider = PersonInfoSettingPresenterFactory.create(presenterInjector, viewProvider);

    // Built last because it needs presenterProvider, which in turn needs the injector and view
    // provider above.
    this.activityInjector = PersonInfoSettingActivityMembersInjector.create(presenterProvider);
  }

  public void injectActivity(PersonInfoSettingActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PersonInfoSettingModule moduleInstance;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * The module is checked before the AppComponent, and a missing one throws
     * IllegalStateException naming that type.
     */
    public PersonInfoSettingComponent build() {  
      if (moduleInstance == null) {  
        throw new IllegalStateException(PersonInfoSettingModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonInfoSettingComponent(this);
    }

    public Builder setModule(PersonInfoSettingModule module) {  
      // A null module is rejected at once, and calling this again replaces the earlier module.
      this.moduleInstance = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
