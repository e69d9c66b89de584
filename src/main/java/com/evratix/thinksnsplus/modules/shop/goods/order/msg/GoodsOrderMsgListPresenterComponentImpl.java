/*
 * Connects a GoodsOrderMsgListFragment to its presenter using Dagger. The Builder needs a
 * GoodsOrderMsgListPresenterModule and an AppComponent. initialize takes the Application and the
 * ServiceManager from the AppComponent and uses them to build the dynamic repository, the goods
 * repository and a local message source. All of these feed the presenter members injector, which
 * is combined with the module's view to make the presenter. The presenter is kept once per
 * component and handed to the fragment when inject is called.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.GoodsOrderMsgLocalSource;
import com.evratix.thinksnsplus.data.source.local.GoodsOrderMsgLocalSourceFactory;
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

public final class GoodsOrderMsgListPresenterComponentImpl implements GoodsOrderMsgListPresenterComponent {
  private Provider<Application> application;

  private Provider<ServiceManager> serviceManager;

  private MembersInjector<BaseDynamicRepository> repository;

  private Provider<BaseDynamicRepository> dynamicRepository;

  private Provider<GoodsRepository> dataSource;

  private Provider<GoodsOrderMsgLocalSource> msgSource;

  private MembersInjector<GoodsOrderMsgListPresenter> presenterMembersInjector;

  private Provider<GoodsOrderMsgListContract.View> view;

  private Provider<GoodsOrderMsgListPresenter> presenter;

  private MembersInjector<GoodsOrderMsgListFragment> injector;

  private GoodsOrderMsgListPresenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses only fields set above it. For example, msgSource needs application, and
   * presenterMembersInjector needs all four data providers, so reordering these lines would hand a
   * factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Calls appComponent.Application() on each get(). A null result throws NullPointerException
    // with this message rather than letting null reach the repositories.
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

    // MembersInjectors.noOp() injects nothing, so the local message source gets no field injection
    // after it is built. Its only provided input is the application.
    this.msgSource = GoodsOrderMsgLocalSourceFactory.create(MembersInjectors.noOp(), application);

    this.presenterMembersInjector =
        GoodsOrderMsgListPresenterMembersInjector.create(
            application, dynamicRepository, dataSource, msgSource);

    this.view = GoodsOrderMsgListViewFactory.create(builder.module);

    // DoubleCheck memoizes the presenter, so each get() on this component returns the same
    // instance. Every fragment injected through one component shares it.
    this.presenter =
        DoubleCheck.provider(
            GoodsOrderMsgListPresenterFactory.create(presenterMembersInjector, view));

    // Takes the memoized presenter provider, so the fragment receives the single presenter held by
    // this component.
    this.injector = GoodsOrderMsgMembersInjector.create(presenter);
  }

  @Override
  public void inject(GoodsOrderMsgListFragment goodsOrderMsgWholeListFragment) {
    injectGoodsOrderMsgList(goodsOrderMsgWholeListFragment);
  }

  /**
   * Delegates to the fragment injector, which sets mGoodsOrderMsgListPresenter.
   */
  public void injectGoodsOrderMsgList(GoodsOrderMsgListFragment goodsOrderMsgWholeListFragment) {
    injector.injectMembers(goodsOrderMsgWholeListFragment);
  }

  public static final class Builder {
    private GoodsOrderMsgListPresenterModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first and the AppComponent second. If both are missing, the exception
     * names only the module.
     */
    public GoodsOrderMsgListPresenterComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            GoodsOrderMsgListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsOrderMsgListPresenterComponentImpl(this);
    }

    public Builder setModule(GoodsOrderMsgListPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * A null argument throws NullPointerException at once. A repeated call overwrites the stored
     * AppComponent.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
