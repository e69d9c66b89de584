/*
 * Opens a goods' detail screen. start puts the goods in the extras under "bundle_data_goods", and
 * getFragment hands all the extras to the container fragment. componentInject builds the goods
 * detail graph with that fragment as the view. The presenter then loads the goods anew from the
 * server.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean

/**
 * A goods' detail: the goods given as "bundle_data_goods", loaded anew from the server.
 */
class GoodsDetailActivity : TSActivity<GoodsDetailContainerPresenter, GoodsDetailContainerFragment>() {

    /**
     * All the extras go to the fragment unchanged, so the goods under "bundle_data_goods" reach it
     * as passed to start.
     */
    override fun getFragment(): Fragment = GoodsDetailContainerFragment.newInstance(intent.extras)

    override fun componentInject() {
        // The module takes mContanierFragment as the view, so the fragment must exist by the time
        // injection runs. A null view would fail in GoodsDetailContainerViewFactory.
        GoodsDetailContainerComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .goodsDetailContainerModule(GoodsDetailContainerModule(mContanierFragment))
                .build()
                .inject(this)
    }

    companion object {
        fun start(context: Context, goodsBean: GoodsBean) {
            val intent = Intent(context, GoodsDetailActivity::class.java)
            intent.putExtras(Bundle().apply { putParcelable("bundle_data_goods", goodsBean) })
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK on Android; an Activity context starts it in its own task.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * The detail of the goods just published.
         */
        fun newIntance(context: Context, goodsBean: GoodsBean) {
            // Behaves exactly as start.
            start(context, goodsBean)
        }
    }
}
