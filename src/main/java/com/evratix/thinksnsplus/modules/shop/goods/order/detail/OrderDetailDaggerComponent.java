/*
 * Wires the order detail screen for Dagger the same way as the goods order screen, with a
 * LocalDataSource added. The builder takes an OrderDetailModule and an AppComponent. initialize
 * builds providers for the Application and the service manager, then the base dynamic and goods
 * repositories, then the local data source, and finally one cached OrderDetailPresenter. inject
 * hands an activity to the activity injector built on that presenter provider. Each provider field
 * is assigned before any create call that reads it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailDaggerComponent implements OrderDetailPresenterComponent {
    private Provider<Application> applicationProvider;
    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private Provider<GoodsRepository> goodsRepositoryProvider;
    private Provider<LocalDataSource> localDataSourceProvider;
    private MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector;
    private Provider<OrderDetailContract.View> viewProvider;
    private Provider<OrderDetailPresenter> orderDetailPresenterProvider;
    private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

    /**
     * Runs initialize exactly once per component. The builder's build method is the only caller
     * and has already rejected a missing module or app component.
     */
    private OrderDetailDaggerComponent(OrderDetailComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static OrderDetailDaggerComponent.OrderDetailComponentBuilder builder() {
        return new OrderDetailDaggerComponent.OrderDetailComponentBuilder();
    }

    private void initialize(final OrderDetailComponentBuilder builder) {
        // Holds the app component taken from the builder at creation and calls it on every get(),
        // so nothing is cached here. A null Application throws NullPointerException with the
        // message below.
        applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        baseDynamicRepositoryMembersInjector = BaseDynamicRepositoryMembersInjector.create(applicationProvider);
        // Same pattern for the ServiceManager, which both repository factories below read.
        serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector,
                serviceManagerProvider);
        goodsRepositoryProvider = GoodsRepositoryFactory.create(serviceManagerProvider);
        // The local data source gets a no-op members injector, so only the application provider
        // feeds it.
        localDataSourceProvider = LocalDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Takes four providers, all assigned above. The local data source is the one dependency
        // this presenter has that the goods order presenter lacks.
        orderDetailPresenterMembersInjector = OrderDetailPresenterMembersInjector.create(applicationProvider,
                baseDynamicRepositoryProvider, goodsRepositoryProvider, localDataSourceProvider);
        viewProvider = OrderDetailModuleViewFactory.create(builder.module);
        // DoubleCheck builds the presenter once, from the module's view and the injected members,
        // and then returns that same instance for every get() on this component.
        orderDetailPresenterProvider = DoubleCheck.provider(
                OrderDetailPresenterFactory.create(orderDetailPresenterMembersInjector, viewProvider));
        orderDetailActivityMembersInjector = OrderDetailActivityMembersInjector.create(orderDetailPresenterProvider);
    }

    @Override
    public void inject(OrderDetailActivity activity) {
        orderDetailActivityMembersInjector.injectMembers(activity);
    }

    public static final class OrderDetailComponentBuilder {
        private OrderDetailModule module;
        private AppComponent appComponent;

        private OrderDetailComponentBuilder() {
        }

        public OrderDetailDaggerComponent.OrderDetailComponentBuilder setModule(OrderDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public OrderDetailDaggerComponent.OrderDetailComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Rejects a missing module before a missing app component. Each throws an
         * IllegalStateException whose message is the class's canonical name followed by " must be
         * set".
         */
        public OrderDetailPresenterComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new OrderDetailDaggerComponent(this);
            }
        }
    }
}
