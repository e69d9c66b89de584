/*
 * Dagger module that hands the view given at construction to anything injected with the contract
 * View type.
 */
package com.evratix.thinksnsplus.modules.dynamic.view

import dagger.Module
import dagger.Provides

@Module
class DynamicViewSettingModule(val view: DynamicViewSettingContract.View) {

    @Provides
    fun provideDynamicViewSettingContractView(): DynamicViewSettingContract.View {
        return this.view
    }
}
