/*
 * Assembles the dependencies for the add-goods-address screen from an AddGoodsAddressModule and
 * the app-wide AppComponent, and the Builder requires both. initialize() wires a chain.
 * AppComponent supplies the Application and the ServiceManager, which build the dynamic
 * repository. The Application and the repository feed the presenter's members injector, and that
 * injector plus the module's view build the presenter. The presenter provider then feeds the
 * activity members injector used by inject(). The presenter provider is wrapped in DoubleCheck, so
 * one component instance hands out the same presenter on every request.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddGoodsAddressPresenterComponentImpl implements AddGoodsAddressPresenterComponent {
    private Provider<AddGoodsAddressContract.View> viewProvider;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
    private Provider<Application> applicationProvider;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<AddGoodsAddressPresenter> addGoodsAddressPresenterProvider;
    private MembersInjector<AddGoodsAddressPresenter> addGoodsAddressPresenterMembersInjector;
    private MembersInjector<AddGoodsAddressActivity> addGoodsAddressActivityMembersInjector;

    private AddGoodsAddressPresenterComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Calls back into AppComponent on each get() and throws NullPointerException with this
        // message if that call returns null.
        this.applicationProvider = new Factory<Application>() {
            // Copies the builder's AppComponent reference when the factory is created, so later
            // changes to the builder do not reach this factory.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return provideApplication();
            }

            public Application provideApplication() {
                return Preconditions.checkNotNull(
                        appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The repository members injector needs only the Application, so it is built right after
        // applicationProvider exists. Assigning these fields out of order would pass null into the
        // create calls that capture them.
        this.baseDynamicRepositoryMembersInjector =
                ApplicationRepositoryFactory.create(
                        applicationProvider);
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return provideServiceManager();
            }

            public ServiceManager provideServiceManager() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.baseDynamicRepositoryProvider =
                DynamicRepositoryFactory.create(
                        baseDynamicRepositoryMembersInjector,
                        serviceManagerProvider);
        this.addGoodsAddressPresenterMembersInjector =
                AddGoodsAddressPresenterMembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider);
        this.viewProvider = AddGoodsAddressViewFactory.create(builder.addGoodsAddressModule);
        // DoubleCheck memoizes the first presenter it builds, thread-safely, so repeated activity
        // injections through this component reuse that presenter. Dropping the wrapper would
        // remove that sharing.
        this.addGoodsAddressPresenterProvider =
                DoubleCheck.provider(
                        AddGoodsAddressPresenterFactory.create(addGoodsAddressPresenterMembersInjector, viewProvider));
        this.addGoodsAddressActivityMembersInjector =
                AddGoodsAddressActivityMembersInjector.create(addGoodsAddressPresenterProvider);
    }

    @Override
    public void inject(AddGoodsAddressActivity activity) {
        // Each call draws from the DoubleCheck presenter provider, so every activity injected
        // through this component instance gets the same presenter.
        addGoodsAddressActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AddGoodsAddressModule addGoodsAddressModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public AddGoodsAddressPresenterComponent build() {
            // The module is checked before AppComponent, so when both are missing the error names
            // the module.
            if (addGoodsAddressModule == null) {
                throw new IllegalStateException(
                        AddGoodsAddressModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AddGoodsAddressPresenterComponentImpl(this);
        }

        public Builder addGoodsAddressModule(AddGoodsAddressModule addGoodsAddressModule) {
            // A null module is rejected here with NullPointerException, so build() only sees null
            // when this setter was never called.
            this.addGoodsAddressModule = Preconditions.checkNotNull(addGoodsAddressModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
