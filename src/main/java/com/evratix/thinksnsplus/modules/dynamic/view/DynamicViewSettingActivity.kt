/*
 * Hosts DynamicViewSettingFragment in a TSActivity and injects dependencies with Dagger. The
 * component is built from the shared app component and a module that wraps the container fragment
 * as the contract view.
 */
package com.evratix.thinksnsplus.modules.dynamic.view

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class DynamicViewSettingActivity : TSActivity<DynamicViewSettingPresenter, DynamicViewSettingFragment>() {

    override fun getFragment(): DynamicViewSettingFragment = DynamicViewSettingFragment()

    /**
     * The cast throws if mContanierFragment is null or does not implement
     * DynamicViewSettingContract.View.
     */
    override fun componentInject() {
        DaggerDynamicViewSettingComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .dynamicViewSettingModule(DynamicViewSettingModule(mContanierFragment as DynamicViewSettingContract.View))
                .build()
                .inject(this)
    }
}
