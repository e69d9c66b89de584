/*
 * Supplies the view it was built with to Dagger, for constructors such as GoodsListPresenter's.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import dagger.Module
import dagger.Provides

@Module
class GoodsListPresenterModule(private val mView: GoodsListContract.View) {
    @Provides
    internal fun provideContractView(): GoodsListContract.View {
        return mView
    }
}
