/*
 * Wires the goods order screen for Dagger. The builder collects a GoodsOrderModule and an
 * AppComponent, and the private constructor runs initialize once. initialize chains providers from
 * the Application and the service manager, through the two repositories, to a single cached
 * presenter. inject then runs the activity injector, which draws on that presenter provider. The
 * providers are fields set in dependency order, so each create call reads providers already
 * assigned above it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsOrderDaggerComponent implements GoodsOrderComponent {
    private Provider<Application> applicationProvider;
    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private Provider<GoodsRepository> goodsRepositoryProvider;
    private MembersInjector<GoodsOrderPresenter> goodsOrderPresenterMembersInjector;
    private Provider<GoodsOrderContract.View> viewProvider;
    private Provider<GoodsOrderPresenter> goodsOrderPresenterProvider;
    private MembersInjector<GoodsOrderActivity> goodsOrderActivityMembersInjector;

    /**
     * Only reachable through GoodsOrderComponentBuilder.build, which has already checked that the
     * module and app component are set.
     */
    private GoodsOrderDaggerComponent(GoodsOrderComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static GoodsOrderDaggerComponent.GoodsOrderComponentBuilder builder() {
        return new GoodsOrderDaggerComponent.GoodsOrderComponentBuilder();
    }

    private void initialize(final GoodsOrderComponentBuilder builder) {
        // Captures builder.appComponent when the factory is created and asks it for the
        // Application on every get(), with no caching. A null result becomes a
        // NullPointerException carrying the message below.
        applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        baseDynamicRepositoryMembersInjector = BaseDynamicRepositoryMembersInjector.create(applicationProvider);
        serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Needs both the members injector and the service manager provider assigned above; moving
        // this line earlier would pass null providers into the factory.
        baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector,
                serviceManagerProvider);
        goodsRepositoryProvider = GoodsRepositoryFactory.create(serviceManagerProvider);
        goodsOrderPresenterMembersInjector = GoodsOrderPresenterMembersInjector.create(applicationProvider,
                baseDynamicRepositoryProvider, goodsRepositoryProvider);
        viewProvider = GoodsOrderModuleViewFactory.create(builder.module);
        // DoubleCheck memoizes the presenter, so the first get() builds it from the view and the
        // injected repositories, and every later get() on this component returns that same
        // instance.
        goodsOrderPresenterProvider = DoubleCheck.provider(
                GoodsOrderPresenterFactory.create(goodsOrderPresenterMembersInjector, viewProvider));
        // Built last because it wraps the cached presenter provider; inject uses only this
        // injector.
        goodsOrderActivityMembersInjector = GoodsOrderActivityMembersInjector.create(goodsOrderPresenterProvider);
    }

    @Override
    public void inject(GoodsOrderActivity activity) {
        goodsOrderActivityMembersInjector.injectMembers(activity);
    }

    public static final class GoodsOrderComponentBuilder {
        private GoodsOrderModule module;
        private AppComponent appComponent;

        private GoodsOrderComponentBuilder() {
        }

        public GoodsOrderDaggerComponent.GoodsOrderComponentBuilder setModule(GoodsOrderModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public GoodsOrderDaggerComponent.GoodsOrderComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks the module first, then the app component. A missing one throws
         * IllegalStateException whose message is that class's canonical name followed by " must be
         * set", for example when setModule was never called.
         */
        public GoodsOrderComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(GoodsOrderModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new GoodsOrderDaggerComponent(this);
            }
        }
    }
}
