/*
 * Builds the object graph for the upload-video screen and injects a presenter into
 * UploadVideoActivity. The Builder needs an UploadVideoModule and an AppComponent, and build()
 * throws if either is missing. initialize then wires providers in dependency order: the
 * application and service manager come from AppComponent, go into the repository factories, and
 * from there into the presenter's members injector. The presenter provider is wrapped in
 * DoubleCheck, so every injection through one component instance receives the same presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine2.upvideo;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerUploadVideoComponent implements UploadVideoComponent {
  private Provider<Application> applicationProvider;
  private MembersInjector<BaseDynamicRepository> repositoryProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private Provider<ChatDataSource> dynamicRepositoryProvider;
  private MembersInjector<UploadVideoPresenter> presenterFactory;
  private Provider<UploadVideoContract.View> viewProvider;
  private Provider<UploadVideoPresenter> presenterProvider;
  private MembersInjector<UploadVideoActivity> membersInjector;

  @Override
  public void inject(UploadVideoActivity instance) {
    injectActivity(instance);
  }

  private DaggerUploadVideoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() asks AppComponent again and throws NullPointerException if it returns null, so
    // null never reaches the repositories.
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

    // The factory captures applicationProvider as it is at this moment, so this line must follow
    // its assignment; reordering would hand the factory null.
    this.repositoryProvider = ApplicationRepositoryFactory.create(applicationProvider);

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

    // Needs both repositoryProvider and serviceManagerProvider, so it has to come after both are
    // assigned.
    this.baseDynamicRepositoryProvider = DynamicRepositoryFactory.create(repositoryProvider, serviceManagerProvider);

    this.dynamicRepositoryProvider = ChatDataSourceFactory.create(serviceManagerProvider);

    // Fills the presenter's injected fields after construction; UploadVideoPresenter_Factory below
    // applies it to every new presenter.
    this.presenterFactory =
        UploadVideoPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider, dynamicRepositoryProvider);

    this.viewProvider = UploadVideoModule_ProvideViewFactory.create(builder.module);

    // DoubleCheck caches the first presenter built, so later get() calls on this component return
    // that same instance.
    this.presenterProvider =
        DoubleCheck.provider(UploadVideoPresenter_Factory.create(presenterFactory, viewProvider));

    this.membersInjector = UploadVideoActivity_MembersInjector.create(presenterProvider);
  }

  public void injectActivity(UploadVideoActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UploadVideoModule module;

    private AppComponent appComponent;

    private Builder() {}

    public UploadVideoComponent build() {
      // Both setters must be called before build(). For example, omitting uploadVideoModule(...)
      // throws IllegalStateException with a message ending in "UploadVideoModule must be set".
      if (module == null) {
        throw new IllegalStateException(UploadVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadVideoComponent(this);
    }

    public Builder uploadVideoModule(UploadVideoModule module) {
      // A null module is rejected here at the setter, not later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
