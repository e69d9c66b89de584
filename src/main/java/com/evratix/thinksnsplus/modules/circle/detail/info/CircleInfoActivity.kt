/*
 * Opens the circle-creation activity with a CircleInfoFragment instead, handing it a circle bean
 * that travels through the intent under the "circleinfo" key.
 */
package com.evratix.thinksnsplus.modules.circle.detail.info

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.modules.circle.create.v2.CreateCircleActivityV2

class CircleInfoActivity: CreateCircleActivityV2() {
    companion object {
        @JvmStatic fun startCircleActivity(context:Context, circleListBean: CircleListBean){
            val intent = Intent(context, CircleInfoActivity::class.java)
            // The Parcelable cast picks this putExtra overload, and it throws if the bean does not
            // implement it.
            intent.putExtra("circleinfo", circleListBean as Parcelable)
            context.startActivity(intent)
        }
    }

    override fun getFragment(): CircleInfoFragment {
        // Passes the whole extras bundle, so "circleinfo" reaches the fragment.
        return CircleInfoFragment.newInstance(intent.getExtras())
    }

}
