/*
 * Opens a list of video dynamics. getFragment builds the fragment from the launch intent's extras.
 * componentInject then builds a Dagger component from the app component and a module that wraps
 * the hosted fragment as the contract view, and injects the activity. The cast needs that fragment
 * to exist before injection runs.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

 class DynamicVideoListActivity : TSActivity<DynamicVideoListPresenter, DynamicVideoListFragment>() {
    override fun getFragment(): DynamicVideoListFragment {
        return DynamicVideoListFragment.newInstance(intent.extras)
    }

    override fun componentInject() {
        DaggerDynamicVideoListComponent
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(DynamicVideoListModule(mContanierFragment as DynamicVideoListContract.View))
                .build()
                .inject(this)
    }

    companion object {

        public fun startDynamiVideoListActivity(context: Context): Unit {
            val intent = Intent(context, DynamicVideoListActivity::class.java)
            // An empty bundle still creates the intent's extras, so intent.extras is non-null when
            // getFragment passes it to the fragment.
            intent.putExtras(Bundle())
            context.startActivity(intent)
        }
    }

}
