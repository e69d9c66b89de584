/*
 * Builds the object graph that gives a GuideActivity its GuidePresenter. The Builder collects a
 * GuideModule and an AppComponent, and build() refuses to continue if either is missing. The
 * constructor then wires providers in dependency order: Application and ServiceManager from the
 * AppComponent, then the repository and advert local sources, the presenter's members injector,
 * the view from the module, the presenter factory and finally the activity injector. inject() is
 * the only entry point, and each call creates a new GuidePresenter through GuidePresenter_Factory.
 */
package com.evratix.thinksnsplus.modules.guide;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AllAdvertLocalSource;
import com.evratix.thinksnsplus.data.source.local.AllAdvertLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AllAdvertLocalSource_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.RealAdvertLocalSource;
import com.evratix.thinksnsplus.data.source.local.RealAdvertLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGuideComponent implements GuideComponent {
  private Provider<Application> applicationProvider;
  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private Provider<RealAdvertLocalSource> dataSourceProvider;
  private MembersInjector<AllAdvertLocalSource> dataSourceMembersInjector;
  private Provider<AllAdvertLocalSource> localDataSourceProvider;
  private MembersInjector<GuidePresenter> guidePresenterMembersInjector;
  private Provider<GuideContract.View> viewProvider;
  private Provider<GuidePresenter> guidePresenterProvider;
  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private DaggerGuideComponent(Builder builder) {  
    // This assert only runs when assertions are enabled; build() has already guaranteed a non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // The Application is read from the AppComponent on every get() rather than captured once, and
    // a null return fails at once with NullPointerException from checkNotNull.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each create() call receives the field values as they stand at that moment, so a provider
    // must be assigned before any line that passes it; reordering these steps would hand a null
    // in.
    this.baseDynamicRepositoryMembersInjector = BaseDynamicRepository_MembersInjector.create(applicationProvider);
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(
        baseDynamicRepositoryMembersInjector, serviceManagerProvider);
    // RealAdvertLocalSource has no members to inject, which is why it gets
    // MembersInjectors.noOp().
    this.dataSourceProvider = RealAdvertLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.dataSourceMembersInjector = AllAdvertLocalSource_MembersInjector.create(dataSourceProvider);
    // AllAdvertLocalSource is built with the application provider and then receives a
    // RealAdvertLocalSource through the members injector from the line above.
    this.localDataSourceProvider = AllAdvertLocalSource_Factory.create(dataSourceMembersInjector, applicationProvider);
    this.guidePresenterMembersInjector =
        GuidePresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, localDataSourceProvider);
    // The view is whatever object the caller put into the GuideModule, which GuideActivity sets to
    // its container fragment.
    this.viewProvider = GuideModule_ProvideViewFactory.create(builder.guideModule);
    this.guidePresenterProvider =
        GuidePresenter_Factory.create(guidePresenterMembersInjector, viewProvider);
    this.guideActivityMembersInjector =
        GuideActivity_MembersInjector.create(guidePresenterProvider);
  }

  @Override
  public void inject(GuideActivity activity) {  
    guideActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GuideModule guideModule;
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Both dependencies are checked here rather than in the setters, because the setters only
     * reject an explicit null and cannot tell whether they were ever called.
     */
    public GuideComponent build() {  
      if (guideModule == null) {
        throw new IllegalStateException(GuideModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGuideComponent(this);
    }

    public Builder guideModule(GuideModule guideModule) {  
      this.guideModule = Preconditions.checkNotNull(guideModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
