/*
 * Connects a SendGoodsActivity to its presenter using Dagger. The Builder needs a
 * SendGoodsPresenterModule and an AppComponent. initialize takes the Application and the
 * ServiceManager from the AppComponent and builds the dynamic repository, the goods repository and
 * a SendGoodsLocalSource from them. These feed the presenter members injector, which is combined
 * with the module's view to make the presenter. The presenter is kept once per component, and the
 * activity injector hands it to the activity on inject.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SendGoodsLocalSource;
import com.evratix.thinksnsplus.data.source.local.SendGoodsLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendGoodsPresenterComponentImpl implements SendGoodsPresenterComponent {
  private Provider<Application> application;

  private Provider<ServiceManager> serviceManager;

  private MembersInjector<BaseDynamicRepository> repository;

  private Provider<BaseDynamicRepository> dynamicRepository;

  private Provider<GoodsRepository> dataSource;

  private Provider<SendGoodsLocalSource> localSource;

  private MembersInjector<SendGoodsPresenter> presenterMembersInjector;

  private Provider<SendGoodsContract.View> view;

  private Provider<SendGoodsPresenter> presenter;

  private MembersInjector<SendGoodsActivity> injector;

  private SendGoodsPresenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow their dependencies. serviceManager must be set before dynamicRepository and
   * dataSource, and all four data providers before presenterMembersInjector, or a factory would
   * receive a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.application =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repository = ApplicationRepositoryFactory.create(application);

    // Calls appComponent.serviceManager() on every get(). A null result throws
    // NullPointerException with this message.
    this.serviceManager =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dynamicRepository = DynamicRepositoryFactory.create(repository, serviceManager);

    this.dataSource = GoodsRepositoryFactory.create(serviceManager);

    // MembersInjectors.noOp() performs no field injection on the local source. Its only provided
    // input is the application.
    this.localSource = SendGoodsLocalSourceFactory.create(MembersInjectors.noOp(), application);

    this.presenterMembersInjector =
        SendGoodsPresenterMembersInjector.create(
            application, dynamicRepository, dataSource, localSource);

    // The view provider is taken from the module set on the Builder.
    this.view = SendGoodsViewFactory.create(builder.module);

    // DoubleCheck memoizes the presenter, so each get() on this component returns the same
    // instance, including for an activity injected more than once.
    this.presenter =
        DoubleCheck.provider(SendGoodsPresenterFactory.create(presenterMembersInjector, view));

    this.injector = SendGoodsActivityMembersInjector.create(presenter);
  }

  @Override
  public void inject(SendGoodsActivity sendGoodsActivity) {
    injectSendGoodsActivity(sendGoodsActivity);
  }

  /**
   * Delegates to the activity injector, which receives the memoized presenter provider.
   */
  public void injectSendGoodsActivity(SendGoodsActivity sendGoodsActivity) {
    injector.injectMembers(sendGoodsActivity);
  }

  public static final class Builder {
    private SendGoodsPresenterModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().setModule(m).build() without an AppComponent throws
     * IllegalStateException naming AppComponent. The module is checked first.
     */
    public SendGoodsPresenterComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            SendGoodsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SendGoodsPresenterComponentImpl(this);
    }

    /**
     * A null argument throws NullPointerException here, and a repeated call replaces the earlier
     * module.
     */
    public Builder setModule(SendGoodsPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
