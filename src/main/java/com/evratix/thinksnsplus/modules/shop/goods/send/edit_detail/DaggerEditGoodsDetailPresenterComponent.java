/*
 * Wires the edit-goods-detail screen: the Builder collects an EditGoodsDetailModule and an
 * AppComponent, and initialize turns them into a chain of providers that ends in the activity
 * injector. Application and ServiceManager come from the AppComponent. The three repositories are
 * built on the ServiceManager, and the presenter is assembled from those repositories plus the
 * view supplied by the module. inject then hands the activity its presenter through that chain.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditGoodsDetailPresenterComponent implements EditGoodsDetailPresenterComponent {
    private Provider<Application> applicationProvider;
    private MembersInjector<BaseDynamicRepository> repositoryInjector;
    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    private Provider<EditGoodsDetailContract.View> viewProvider;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<GoodsRepository> remoteDataRepositoryProvider;
    private Provider<ChatDataSource> cacheDataRepositoryProvider;
    private MembersInjector<EditGoodsDetailPresenter> presenterInjector;

    private Provider<EditGoodsDetailPresenter> presenterProvider;
    private MembersInjector<EditGoodsDetailActivity> activityInjector;

    /**
     * The assert is checked only when JVM assertions are enabled; otherwise a null builder fails
     * inside initialize when builder.appComponent is read.
     */
    private DaggerEditGoodsDetailPresenterComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The AppComponent is captured once, but each get() asks it again, so nothing is cached
        // here; a null Application makes checkNotNull throw NullPointerException with the given
        // message.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.repositoryInjector = BaseDynamicRepository_MembersInjector.create(applicationProvider);

        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Providers are stored in fields and passed by value, so serviceManagerProvider must be
        // assigned before these three create calls; moving it after them would hand each factory a
        // null provider.
        this.dynamicRepositoryProvider = BaseDynamicRepository_Factory.create(repositoryInjector, serviceManagerProvider);

        this.remoteDataRepositoryProvider = GoodsRepositoryFactory.create(serviceManagerProvider);

        this.cacheDataRepositoryProvider = ChatDataSourceFactory.create(serviceManagerProvider);

        this.presenterInjector =
                com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail.EditGoodsDetailPresenter_MembersInjector.create(
                        applicationProvider,
                        dynamicRepositoryProvider,
                        remoteDataRepositoryProvider,
                        cacheDataRepositoryProvider);

        // The view comes from the module passed to the Builder, so the activity that built that
        // module is the view the presenter receives.
        this.viewProvider = EditGoodsDetailModule_ProvideViewFactory.create(builder.module);

        // DoubleCheck.provider memoises the first result, so every request made through this
        // component instance gets one and the same presenter.
        this.presenterProvider = DoubleCheck.provider(
                EditGoodsDetailModule_ProvidePresenterFactory.create(presenterInjector, viewProvider));

        // Built last because it needs presenterProvider.
        this.activityInjector =
                EditGoodsDetailActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(EditGoodsDetailActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private EditGoodsDetailModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are mandatory; a missing one fails here with IllegalStateException
         * naming the absent type, rather than later inside initialize.
         */
        public EditGoodsDetailPresenterComponent build() {
            if (module == null) {
                throw new IllegalStateException(EditGoodsDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEditGoodsDetailPresenterComponent(this);
        }

        /**
         * A null argument is rejected at once by checkNotNull; calling it again replaces the
         * earlier module.
         */
        public Builder module(EditGoodsDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
