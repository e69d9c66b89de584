/*
 * Dagger component that wires QATopicDetailActivity to a QATopicDetailPresenter. The Builder needs
 * a QATopicDetailModule and an AppComponent. initialize builds providers from the AppComponent's
 * Application and ServiceManager and adds QATopicListCache and LocalDataCache providers. It
 * combines these with the dynamic repository in the presenter's member injector, then feeds that
 * injector and the module's view to the presenter factory. Unlike the create-topic component, the
 * presenter provider is wrapped in DoubleCheck, so one component instance hands out a single
 * presenter.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.LocalDataCache;
import com.evratix.thinksnsplus.data.source.local.LocalDataCache_Factory;
import com.evratix.thinksnsplus.data.source.local.QATopicListCache;
import com.evratix.thinksnsplus.data.source.local.QATopicListCache_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQATopicDetailConaterComponent implements QATopicDetailConaterComponent {
  private MembersInjector<QATopicDetailActivity> activityMembersInjector;

  private Provider<Application> getApplicationProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> providesDynamicRepositoryProvider;

  private Provider<ServiceManager> getServiceManagerProvider;

  private Provider<QATopicListCache> qATopicListCacheProvider;

  private Provider<LocalDataCache> localDataCacheProvider;

  private MembersInjector<QATopicDetailPresenter> qATopicDetailPresenterMembersInjector;

  private Provider<QATopicDetailContanerContract.View> provideViewProvider;

  private Provider<QATopicDetailPresenter> qATopicDetailPresenterProvider;

  private DaggerQATopicDetailConaterComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order, because each create captures the current values of
   * the providers it receives.
   */
  private void initialize(final Builder builder) {
    this.getApplicationProvider =
        new Factory<Application>() {
          // Each get asks the AppComponent again and throws on a null Application.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {  
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.baseDynamicRepositoryMembersInjector =
        ApplicationRepositoryFactory.create(getApplicationProvider);
    this.getServiceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {  
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.providesDynamicRepositoryProvider =
        DynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector, getServiceManagerProvider);
    // Both caches get a no-op member injector, so only their factories, given the Application
    // provider, set them up.
    this.qATopicListCacheProvider =
        QATopicListCache_Factory.create(MembersInjectors.noOp(), getApplicationProvider);
    this.localDataCacheProvider =
        LocalDataCache_Factory.create(MembersInjectors.noOp(), getApplicationProvider);
    // The arguments are positional: application, repository, topic list cache, then local data
    // cache.
    this.qATopicDetailPresenterMembersInjector =
        QATopicDetailPresenter_MembersInjector.create(getApplicationProvider, providesDynamicRepositoryProvider, qATopicListCacheProvider, localDataCacheProvider);
    this.provideViewProvider =
        QATopicDetailModule_ProvideViewFactory.create(builder.module);
    // DoubleCheck memoizes the first presenter built, so repeated gets within this component's
    // lifetime return the same instance. A component built by a later componentInject call starts
    // over with a new one.
    this.qATopicDetailPresenterProvider =
            DoubleCheck.provider(
                    QATopicDetailPresenter_Factory.create(qATopicDetailPresenterMembersInjector, provideViewProvider));
    // The activity injector receives the memoized provider, so every injection through this
    // component sees the same presenter.
    this.activityMembersInjector =
        QATopicDetailActivity_MembersInjector.create(qATopicDetailPresenterProvider);
  }

  @Override
  public void inject(QATopicDetailActivity activity) {  
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private QATopicDetailModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    public QATopicDetailConaterComponent build() {  
      // A missing module or AppComponent stops build with an IllegalStateException naming the
      // class.
      if (module == null) {
        throw new IllegalStateException(
            QATopicDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQATopicDetailConaterComponent(this);
    }

    public Builder module(QATopicDetailModule module) {
      // Null is rejected here with a NullPointerException, so build only sees null when this
      // setter was skipped.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
