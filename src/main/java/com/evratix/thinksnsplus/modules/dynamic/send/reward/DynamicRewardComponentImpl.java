/*
 * Wires the reward screen's object graph by hand. The application and ServiceManager come from the
 * AppComponent, a BaseDynamicRepository and a DynamicDataSource are built from them, and those,
 * together with the module's view, feed the presenter factory. The activity injector holds that
 * presenter factory. Every provider is created once in initialize, in dependency order. An
 * instance can only be made through Builder.build, which requires both the module and the
 * AppComponent.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.reward;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicRewardComponentImpl implements DynamicRewardComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> remoteServiceProvider;

  private MembersInjector<BaseDynamicRepository> repositoryProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<DynamicDataSource> localSourceProvider;

  private Provider<DynamicRewardContract.View> viewProvider;

  private MembersInjector<DynamicRewardPresenter> presenterMembersInjector;

  private Provider<DynamicRewardPresenter> presenterProvider;

  private MembersInjector<DynamicRewardActivity> activityMembersInjector;

  private DynamicRewardComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Asks the AppComponent for the application on every get and throws if it returns null,
    // because that binding is not marked @Nullable.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The repository's members injector needs only the application, and it must exist before
    // dynamicRepositoryProvider, which is built from it on the line below.
    this.repositoryProvider = BaseDynamicRepositoryMembersInjector.create(applicationProvider);
    this.remoteServiceProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The repository factory takes the members injector and the remote service provider, so both
    // must already be assigned at this point.
    this.dynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(repositoryProvider, remoteServiceProvider);
    // MembersInjectors.noOp() means the local data source receives nothing beyond its construction
    // argument.
    this.localSourceProvider = DynamicDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The presenter's field injector supplies the application, the repository and localSource, and
    // it must be built before presenterProvider uses it.
    this.presenterMembersInjector = DynamicRewardPresenter_MembersInjector.create(applicationProvider, dynamicRepositoryProvider, localSourceProvider);
    // builder.module is non-null here because build() refuses to create the component without it.
    this.viewProvider = DynamicRewardModule_ProvideViewFactory.create(builder.module);
    this.presenterProvider =
        DynamicRewardPresenter_Factory.create(presenterMembersInjector, viewProvider);
    this.activityMembersInjector =
        DynamicRewardActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DynamicRewardActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DynamicRewardModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters already reject null, so these checks only catch a setter that was never called;
     * for example, builder().module(m).build() with no appComponent throws an
     * IllegalStateException naming AppComponent.
     */
    public DynamicRewardComponent build() {
      if (module == null) {
        throw new IllegalStateException(DynamicRewardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DynamicRewardComponentImpl(this);
    }

    public Builder module(DynamicRewardModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
