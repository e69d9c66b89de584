/*
 * Supplies the view passed at construction to Dagger, which injects it into EduListPresenter's
 * constructor.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu

import dagger.Module
import dagger.Provides

@Module
class EduListPresenterModule(private val mView: EduListContract.View) {
    @Provides
    fun provideContractView(): EduListContract.View {
        return mView
    }
}
