/*
 * Wires a KownledgeBuyedActivity to its presenter. The Builder must hold both a
 * KownledgeBuyedModule and an AppComponent before build() will construct the component. initialize
 * then chains providers from the AppComponent's Application and ServiceManager through two
 * repositories into the presenter member injector. It combines that injector with the module's
 * view into a DoubleCheck presenter provider, and the activity member injector draws its presenter
 * from that provider. Every inject call goes through that chain, so all activities injected by one
 * component instance get the same presenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KownledgeBuyedPresenterComponentImpl
    implements KownledgeBuyedPresenterComponent {
  /**
   * Becomes the presenter's kownledgeRepository; built only from the ServiceManager provider.
   */
  private Provider<KownledgeRepository> dataSourceProvider;

  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> repositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<KownledgeBuyedPresenter> presenterMembersInjector;

  private Provider<KownledgeBuyedContract.View> viewProvider;

  private Provider<KownledgeBuyedPresenter> presenterProvider;

  private MembersInjector<KownledgeBuyedActivity> activityMembersInjector;

  @Override
  public void inject(KownledgeBuyedActivity arg0) {
    // A null activity passes through here and is rejected by the activity member injector with a
    // NullPointerException.
    injectActivity(arg0);
  }

  private KownledgeBuyedPresenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // On each get() this reads from the AppComponent captured at initialize time and throws
    // NullPointerException if it returns a null Application; the result is not cached.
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

    // Fields are built in dependency order because each create call copies the current field
    // value; moving a line above its inputs would hand null to the consumer.
    this.repositoryMembersInjector = ApplicationRepositoryFactory.create(applicationProvider);

    // A ServiceManager is fetched from the AppComponent on every get(), with the same null check.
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

    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(repositoryMembersInjector, serviceManagerProvider);

    this.dataSourceProvider = DynamicDataSourceFactory.create(serviceManagerProvider);

    // Arguments follow the injector's constructor order: Application, dynamic repository,
    // KownledgeRepository.
    this.presenterMembersInjector =
        KownledgeBuyedPresenterMembersInjector.create(
            applicationProvider, dynamicRepositoryProvider, dataSourceProvider);

    this.viewProvider = KownledgeBuyedViewModule.provideView(builder.module);

    // DoubleCheck ensures the presenter is created once per component, on the first request, and
    // reused after that.
    this.presenterProvider =
        DoubleCheck.provider(KownledgeBuyedPresenterProvider.create(presenterMembersInjector, viewProvider));

    this.activityMembersInjector = KownledgeBuyedActivityMembersInjector.create(presenterProvider);
  }

  public void injectActivity(KownledgeBuyedActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private KownledgeBuyedModule module;

    private AppComponent appComponent;

    private Builder() {}

    public KownledgeBuyedPresenterComponent build() {
      // The module is tested first, so when both inputs are missing only KownledgeBuyedModule is
      // named.
      if (module == null) {
        throw new IllegalStateException(KownledgeBuyedModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new KownledgeBuyedPresenterComponentImpl(this);
    }

    public Builder setModule(KownledgeBuyedModule module) {
      // checkNotNull rejects null immediately, leaving the field unset.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
