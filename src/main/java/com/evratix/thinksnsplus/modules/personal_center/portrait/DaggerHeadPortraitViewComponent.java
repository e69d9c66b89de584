package com.evratix.thinksnsplus.modules.personal_center.portrait;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the object graph that injects a HeadPortraitViewActivity. Builder demands a
 * HeadPortraitViewModule and an AppComponent, and initialize wires the application and service
 * manager from AppComponent into a repository, then a presenter injector that takes only the
 * application and repository. The view comes from the module. The presenter provider is cached
 * with DoubleCheck, so one component instance hands the same presenter to every activity it
 * injects.
 */
public final class DaggerHeadPortraitViewComponent implements HeadPortraitViewComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> baseRepositoryInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<HeadPortraitViewPresenter> presenterInjector;

  private Provider<HeadPortraitViewContract.View> viewProvider;

  private Provider<HeadPortraitViewPresenter> presenterProvider;

  private MembersInjector<HeadPortraitViewActivity> activityInjector;

  @Override
  public void inject(Object object) {
    // The argument is cast without a check, so any object that is not a HeadPortraitViewActivity
    // throws ClassCastException.
    injectActivity((HeadPortraitViewActivity) object);
  }

  private DaggerHeadPortraitViewComponent(Builder builder) {  
    assert builder != null;
    // initialize reads builder fields that build has already verified as non-null.
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each get() queries the AppComponent again and throws a NullPointerException if it yields
    // null.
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

    // Placed after both of its inputs are assigned, since it captures their current field values.
    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(baseRepositoryInjector, serviceManagerProvider);

    // Only the application and repository are passed, so this presenter gets no account source.
    this.presenterInjector =
        HeadPortraitDataFactory.create(applicationProvider, dynamicRepositoryProvider);

    this.viewProvider = HeadPortraitViewModuleProvideViewFactory.create(builder.moduleInstance);

    // DoubleCheck caches the first presenter, so injecting two activities with one component gives
    // both the same instance, and view and members are injected only once.
    this.presenterProvider = DoubleCheck.provider(HeadPortraitPresenterFactory.create(presenterInjector, viewProvider));

    // Assigned last because it depends on the cached presenter provider.
    this.activityInjector = HeadPortraitViewActivityMembersInjector.create(presenterProvider);
  }

  public void injectActivity(HeadPortraitViewActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HeadPortraitViewModule moduleInstance;

    private AppComponent appComponent;

    private Builder() {  
    }

    public HeadPortraitViewComponent build() {  
      // The module is checked first, then the AppComponent, and either missing throws
      // IllegalStateException naming that type.
      if (moduleInstance == null) {  
        throw new IllegalStateException(HeadPortraitViewModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHeadPortraitViewComponent(this);
    }

    public Builder setModule(HeadPortraitViewModule module) {  
      // Null is rejected immediately, and a second call replaces the earlier module.
      this.moduleInstance = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
