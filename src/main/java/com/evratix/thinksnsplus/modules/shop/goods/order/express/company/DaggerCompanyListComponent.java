/*
 * Built through its Builder from the app component and the module. inject makes a presenter for
 * the module's view, fills its fields, and stores it in the fragment's mCompanyListPresenter. Both
 * builder values must be set, because build does not check them and inject dereferences both.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

/**
 * Makes the express company page's presenter (with the shop repository) and hands it to the page.
 */
public final class DaggerCompanyListComponent {
    private final AppComponent appComponent;
    private final CompanyListModule module;

    private DaggerCompanyListComponent(Builder builder) {
        appComponent = builder.appComponent;
        module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call makes a new presenter and a new ShopRepository over the app component's service
     * manager, so nothing is shared between fragments.
     */
    public void inject(CompanyListFragment fragment) {
        CompanyListPresenter presenter = new CompanyListPresenter(module.provideView());
        PresenterInjector.injectApplication(presenter, appComponent::Application);
        presenter.mShopRepository = new ShopRepository(appComponent.serviceManager());
        // Runs last, once the application and the repository are already in place.
        PresenterInjector.injectMethods(presenter);
        fragment.mCompanyListPresenter = presenter;
    }

    public static final class Builder {
        private AppComponent appComponent;
        private CompanyListModule module;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder companyListModule(CompanyListModule module) {
            this.module = module;
            return this;
        }

        /**
         * Returns a component holding whatever was set, nulls included.
         */
        public DaggerCompanyListComponent build() {
            return new DaggerCompanyListComponent(this);
        }
    }
}
