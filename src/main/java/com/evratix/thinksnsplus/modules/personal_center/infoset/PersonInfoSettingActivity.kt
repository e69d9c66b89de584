/*
 * Activity that hosts PersonInfoSettingFragment, builds it from the launching intent's extras, and
 * injects its presenter through a Dagger component whose module wraps that fragment as the
 * contract View. Callers start it with the companion's static method, which copies a Bundle into
 * the intent.
 */
package com.evratix.thinksnsplus.modules.personal_center.infoset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import kotlin.jvm.JvmStatic

/**
 *@describe 个人信息设置

 */
class PersonInfoSettingActivity : TSActivity<PersonInfoSettingPresenter, PersonInfoSettingFragment>() {
    override fun getFragment()= buildFragment()
    override fun componentInject() {
        // The container fragment is cast to PersonInfoSettingContract.View, so the presenter built
        // here talks to that fragment.
        DaggerPersonInfoSettingComponent
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(PersonInfoSettingModule(mContanierFragment as PersonInfoSettingContract.View))
                .build()
                .inject(this)
    }
    
    protected fun buildFragment(): PersonInfoSettingFragment{
        val intent = intent
        // The extras are forwarded unchanged, so whatever bundle the starter passed reaches the
        // fragment's newInstance.
        val bundle = intent.extras
        return PersonInfoSettingFragment.newInstance(bundle)
    }

    /**
     * 启动
     */
    companion object {
        @JvmStatic
        fun startPersonInfoSettingActivity(context: Context, bundle: Bundle) {
            val intent = Intent(context, PersonInfoSettingActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
