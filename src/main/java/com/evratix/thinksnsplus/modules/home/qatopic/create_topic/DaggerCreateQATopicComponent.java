/*
 * Dagger component that wires CreateQATopicActivity to its presenter. The Builder collects a
 * CreateQATopicModule and an AppComponent, and build refuses to proceed without both. initialize
 * chains the providers in this order: Application and ServiceManager from the AppComponent; then
 * the dynamic repository and ChatDataSource providers; then the presenter's member injector; then,
 * with the module's view, the presenter factory; and finally the activity injector. The presenter
 * provider is not wrapped for caching, so each get on it builds a new presenter.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.create_topic;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateQATopicComponent implements CreateQATopicComponent {
  private MembersInjector<CreateQATopicActivity> activityMembersInjector;

  private Provider<Application> getApplicationProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> providesDynamicRepositoryProvider;

  private Provider<ServiceManager> getServiceManagerProvider;

  private Provider<ChatDataSource> provideUploadRepositoryProvider;

  private MembersInjector<CreateQATopicPresenter> createQATopicPresenterMembersInjector;

  private Provider<CreateQATopicContract.View> provideViewProvider;

  private Provider<CreateQATopicPresenter> createQATopicPresenterProvider;

  /**
   * Private, because instances come only from Builder.build, which has already checked both
   * dependencies.
   */
  private DaggerCreateQATopicComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters because each create call captures the field values at that moment. A
   * provider must be assigned before anything that consumes it, or a null is captured; for
   * example, provideViewProvider must come before createQATopicPresenterProvider.
   */
  private void initialize(final Builder builder) {
    this.getApplicationProvider =
        new Factory<Application>() {
          // The AppComponent is captured once, but the Application is fetched from it on every
          // get, and a null return throws.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {  
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Built from the Application provider, then passed to DynamicRepositoryFactory together with
    // the ServiceManager provider below.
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
    // This ChatDataSource provider is what fills the presenter's uploadRepository.
    this.provideUploadRepositoryProvider =
        ChatDataSourceFactory.create(getServiceManagerProvider);
    this.createQATopicPresenterMembersInjector =
        CreateQATopicPresenter_MembersInjector.create(
            getApplicationProvider,
            providesDynamicRepositoryProvider,
            provideUploadRepositoryProvider);
    this.provideViewProvider =
        CreateQATopicModule_ProvideViewFactory.create(builder.module);
    this.createQATopicPresenterProvider =
        CreateQATopicPresenter_Factory.create(
            createQATopicPresenterMembersInjector, provideViewProvider);
    this.activityMembersInjector =
        CreateQATopicActivity_MembersInjector.create(createQATopicPresenterProvider);
  }

  @Override
  public void inject(CreateQATopicActivity activity) {  
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CreateQATopicModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    public CreateQATopicComponent build() {  
      // Each check reports the missing dependency by its canonical class name in an
      // IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(
            CreateQATopicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateQATopicComponent(this);
    }

    public Builder module(CreateQATopicModule module) {
      // Null is rejected at the setter, so build's null checks only catch a setter that was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
