/*
 * Wires a KownledgeDetailActivity to its presenter. The Builder collects a KownledgeDetailModule
 * and an AppComponent, and build() stops unless both are set. The constructor then runs
 * initialize, which chains providers from the AppComponent's Application and ServiceManager,
 * through the repositories, the presenter's member injector and the module's view, into a single
 * presenter provider. inject and injectActivity pass an activity to the activity member injector,
 * which takes the presenter from that provider. The presenter provider is wrapped in DoubleCheck,
 * so each component instance makes at most one presenter and returns that instance on every
 * request.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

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

public final class KownledgeDetailContainerComponentImpl implements KownledgeDetailConaterComponent {
  /**
   * Supplies the value that the presenter member injector writes straight into the presenter's
   * kownledgeRepository field; it is built from the ServiceManager provider alone.
   */
  private Provider<KownledgeRepository> dataSourceProvider;

  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> repositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<KownledgeDetailContanerPresenter> presenterMembersInjector;

  private Provider<KownledgeDetailContanerContract.View> viewProvider;

  private Provider<KownledgeDetailContanerPresenter> presenterProvider;

  private MembersInjector<KownledgeDetailActivity> activityMembersInjector;

  @Override
  public void inject(Object arg0) {
    // The cast throws ClassCastException for any argument that is not a KownledgeDetailActivity. A
    // null argument passes the cast and is rejected later by the activity member injector with a
    // NullPointerException.
    injectActivity((KownledgeDetailActivity) arg0);
  }

  private KownledgeDetailContainerComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the captured AppComponent for its Application and throws a
    // NullPointerException with this message if the result is null. Nothing is cached, so the
    // component method runs on every request.
    this.applicationProvider =
        new Factory<Application>() {
          // builder.appComponent is read once, when initialize runs, so later setter calls on the
          // same builder do not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters in initialize: each create call receives a field's current value, so every
    // provider must be assigned before the line that passes it on, or the consumer would hold
    // null.
    this.repositoryMembersInjector = ApplicationRepositoryFactory.create(applicationProvider);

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

    // The repository provider is given both the Application-based member injector and the
    // ServiceManager provider.
    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(repositoryMembersInjector, serviceManagerProvider);

    this.dataSourceProvider = DynamicDataSourceFactory.create(serviceManagerProvider);

    this.presenterMembersInjector =
        KownledgeDetailPresenterMembersInjector.create(
            applicationProvider, dynamicRepositoryProvider, dataSourceProvider);

    this.viewProvider = KownledgeDetailViewModule.provideView(builder.module);

    // DoubleCheck creates the presenter on the first get() and returns that same instance
    // afterwards. The factory behind it uses the presenter member injector and the view taken from
    // the module.
    this.presenterProvider =
        DoubleCheck.provider(KownledgeDetailPresenterProvider.create(presenterMembersInjector, viewProvider));

    this.activityMembersInjector = KownledgeDetailActivityMembersInjector.create(presenterProvider);
  }

  public void injectActivity(KownledgeDetailActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private KownledgeDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    public KownledgeDetailConaterComponent build() {
      // module is checked before appComponent, so when both are missing the message names
      // KownledgeDetailModule.
      if (module == null) {
        throw new IllegalStateException(KownledgeDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new KownledgeDetailContainerComponentImpl(this);
    }

    public Builder setModule(KownledgeDetailModule module) {
      // checkNotNull throws at once, so a null module is never stored and the null check in
      // build() only means the setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
