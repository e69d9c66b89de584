/*
 * Wires the object graph for QaTopicListFragmentV2. The Builder requires both a
 * QaTopicListModuleV2 and an AppComponent. initialize chains providers in dependency order: the
 * application and service manager come from the AppComponent and feed the repository and the
 * dynamic repository, and the cache factory uses the application. After that come the presenter
 * members injector, the view from the module, the presenter factory and finally the fragment
 * members injector. inject(fragment) only runs that last injector, which asks the presenter
 * provider for an instance.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list.v2;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.QATopicListCache;
import com.evratix.thinksnsplus.data.source.local.QATopicListCacheFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQaTopicListComponentV2 implements QaTopicListComponentV2 {
  private Provider<Application> application;

  private Provider<ServiceManager> serviceManager;

  private Provider<BaseDynamicRepository> dynamicRepository;

  private Provider<QATopicListCache> cacheFactory;

  private MembersInjector<QaTopicListPresenterV2> presenterFactory;

  private Provider<QaTopicListContractV2.View> viewProvider;

  private Provider<QaTopicListPresenterV2> presenterProvider;

  private MembersInjector<QaTopicListFragmentV2> membersInjector;

  private MembersInjector<BaseDynamicRepository> repositoryProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * checked both inputs.
   */
  private DaggerQaTopicListComponentV2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from ones assigned earlier, so reordering these lines would pass a
   * still-null field into a later create call.
   */
  private void initialize(final Builder builder) {
    this.application = new Application_Factory(builder.appComponent);
    this.repositoryProvider = ApplicationRepositoryFactory.create(application);

    this.serviceManager = new ServiceManager_Factory(builder.appComponent);
    this.dynamicRepository = DynamicRepositoryFactory.create(repositoryProvider, serviceManager);

    // MembersInjectors.noOp() means the cache receives no field injection after it is constructed.
    this.cacheFactory = QATopicListCacheFactory.create(MembersInjectors.noOp(), application);

    this.presenterFactory = QaTopicListPresenterV2_MembersInjector.create(
            application,
            dynamicRepository,
            cacheFactory);

    this.viewProvider = QaTopicListModuleV2_ProvideViewFactory.create(builder.qaTopicListModule);
    // No scoping wrapper is applied here, so each fragment injection constructs a new presenter
    // through QaTopicListPresenterV2_Factory.get().
    this.presenterProvider = QaTopicListPresenterV2_Factory.create(presenterFactory, viewProvider);
    this.membersInjector = QaTopicListFragmentV2_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(QaTopicListFragmentV2 fragment) {
    // Nothing is built here; every provider was set up in the constructor, and each call takes
    // whatever presenter that chain supplies.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private QaTopicListModuleV2 qaTopicListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public QaTopicListComponentV2 build() {
      // Both setters must be called before build(); a missing one raises IllegalStateException
      // naming the missing class.
      if (qaTopicListModule == null) {
        throw new IllegalStateException(QaTopicListModuleV2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQaTopicListComponentV2(this);
    }

    public Builder qaTopicListModule(QaTopicListModuleV2 qaTopicListModule) {
      // checkNotNull rejects null immediately, so the checks in build() only catch setters that
      // were never called.
      this.qaTopicListModule = Preconditions.checkNotNull(qaTopicListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static final class Application_Factory implements Factory<Application> {
    private final AppComponent appComponent;

    Application_Factory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Asks the AppComponent again on each get() and throws a NullPointerException if it returns
      // null.
      return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ServiceManager_Factory implements Factory<ServiceManager> {
    private final AppComponent appComponent;

    ServiceManager_Factory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {
      // Works the same way as Application_Factory, but for the service manager.
      return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
