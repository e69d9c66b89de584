/*
 * Reuses the circle-choosing activity but swaps in MineOrgListFragment, built from the launching
 * intent's extras. startActivity stores a CircleListBean under BUNDLE_ORG_DATA, and both fragment
 * hooks delegate to newOrgFragment.
 */
package com.evratix.thinksnsplus.modules.organize

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.modules.dynamic.circle.ChooseCircleActivity
import com.evratix.thinksnsplus.modules.dynamic.circle.ChooseCircleFragment

class MineOrgListActivity : ChooseCircleActivity() {
    companion object {
        @JvmField
        var BUNDLE_ORG_DATA = "DATA"
        @JvmStatic
        fun startActivity(context: Context, circleListBean: CircleListBean) {
            val intent = Intent(context, MineOrgListActivity::class.java)
            // The cast selects the Parcelable overload of putExtra, and a bean that is not
            // Parcelable throws ClassCastException here.
            intent.putExtra(BUNDLE_ORG_DATA, circleListBean as Parcelable)
            context.startActivity(intent)
        }
    }

    override fun newFragment(): ChooseCircleFragment {
        return newOrgFragment()
    }

    override fun getFragment(): MineOrgListFragment {
        return newOrgFragment()
    }

    protected fun newOrgFragment(): MineOrgListFragment {
        return MineOrgListFragment.newInstance(intent.extras)
    }

}
