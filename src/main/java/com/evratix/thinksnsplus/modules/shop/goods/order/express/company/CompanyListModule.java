/*
 * Keeps the view it is constructed with and returns that same view from provideView.
 * DaggerCompanyListComponent's inject uses it to build the presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the express company page's view to its presenter.
 */
@Module
public class CompanyListModule {
    private final CompanyListContract.View mView;

    public CompanyListModule(CompanyListContract.View view) {
        mView = view;
    }

    @Provides
    CompanyListContract.View provideView() {
        return mView;
    }
}
