/*
 * Supplies the publishing view it was built with.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the goods publishing screen's view to its presenter.
 */
@Module
public class SendGoodsPresenterModule {
    private final SendGoodsContract.View mView;

    public SendGoodsPresenterModule(SendGoodsContract.View view) {
        mView = view;
    }

    @Provides
    SendGoodsContract.View provideSendGoodsView() {
        // Returns the same view on every call.
        return mView;
    }
}
