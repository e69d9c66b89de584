/*
 * Hosts GoodsBuyAddressLimitFragment in an activity typed with SendGoodsPresenter. Callers start
 * it for a result, with a SendGoodsDataBean stored as a Parcelable extra, and getFragment hands
 * the whole extras Bundle to the fragment factory.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsPresenter

class GoodsBuyAddressLimitActivity : TSActivity<SendGoodsPresenter, GoodsBuyAddressLimitFragment>() {

    override fun componentInject() {}

    override fun getFragment(): GoodsBuyAddressLimitFragment {
        return GoodsBuyAddressLimitFragment.initFragment(intent.extras)
    }

    companion object {
        /**
         * Key under which the SendGoodsDataBean is stored in the extras Bundle that getFragment
         * passes to initFragment.
         */
        const val BUNDLE_SEND_GOODS_BEAN_DATA = "bundle_goods_bean_data"

        fun startToGoodsBuyAddressLimitActivity(
                activity: Activity,
                resultCode: Int,
                data: SendGoodsDataBean
        ) {
            // The resultCode argument is passed as the request code, so the calling activity's
            // onActivityResult must match on that same value.
            activity.startActivityForResult(
                    Intent(activity, GoodsBuyAddressLimitActivity::class.java)
                            .apply {
                                putExtras(Bundle().apply{
                                    putParcelable(BUNDLE_SEND_GOODS_BEAN_DATA, data)
                                })
                            }, resultCode
            )
        }
    }
}
