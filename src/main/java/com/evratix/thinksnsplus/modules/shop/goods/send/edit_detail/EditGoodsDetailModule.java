/*
 * Supplies the detail editor's view it was built with.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the goods detail editor's view to its presenter.
 */
@Module
public class EditGoodsDetailModule {
    private final EditGoodsDetailContract.View mView;

    public EditGoodsDetailModule(EditGoodsDetailContract.View view) {
        mView = view;
    }

    @Provides
    EditGoodsDetailContract.View provideView() {
        // Returns the same view on every call.
        return mView;
    }
}
