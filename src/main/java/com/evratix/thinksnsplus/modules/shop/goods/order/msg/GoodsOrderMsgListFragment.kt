/*
 * Lists goods orders in a swipeable list with no toolbar, status bar or status view of its own,
 * and reloads the data each time the screen is entered. Injection runs in onCreateView before the
 * base view is built. The adapter shares mListDatas with the event handler, which swaps in an
 * updated order and refreshes its row. A right swipe asks the presenter to delete the order at
 * that position.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.ActivityHandler
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2
import com.evratix.thinksnsplus.modules.shop.goods.paied.MineOrderContainerActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import org.simple.eventbus.Subscriber
import javax.inject.Inject

open class GoodsOrderMsgListFragment : TSListFragment<GoodsOrderMsgListContract.Presenter, GoodsOrderBean>(), MessageAdapterV2.OnSwipeItemClickListener, GoodsOrderMsgListContract.View {

    /**
     * Set by the inject call in onCreateView, and reading it earlier throws because it is
     * lateinit.
     */
    @Inject
    lateinit var mGoodsOrderMsgListPresenter: GoodsOrderMsgListPresenter

    override fun getAdapter(): RecyclerView.Adapter<*> = createAdapter()


    override fun showToolbar(): Boolean = false

    override fun setUseStatusView(): Boolean = false

    override fun setUseSatusbar(): Boolean = false

    override fun showToolBarDivider(): Boolean = false

    override fun sethasFixedSize(): Boolean = true

    override fun isNeedRefreshDataWhenComeIn(): Boolean = true

    override fun getItemDecorationSpacing(): Float = 0F

    override fun setEmptView(): Int = R.mipmap.img_default_nothing

    override fun useEventBus(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must come before super.onCreateView so the injected fields are set when the
        // base class builds the view.
        GoodsOrderMsgListPresenterComponentImpl
                .builder()
                .setAppComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .setModule(GoodsOrderMsgListPresenterModule(this))
                .build()
                .inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The adapter holds the same mListDatas list that updateOrderItem edits, so a replaced item
     * shows after a refresh; context!! throws if the fragment is detached.
     */
    protected open fun createAdapter(): CommonAdapter<GoodsOrderBean> = GoodsOrderMsgListAdapter(context!!, mListDatas).also {
        it.setOnSwipeItemClickListener(this)
    }

    override fun showSnackSuccessMessage(message: String?) {
        // Shows the message only while this fragment is visible and the current activity is
        // MineOrderContainerActivity.
        if (userVisibleHint) {
            if (ActivityHandler.getInstance().currentActivity() is MineOrderContainerActivity || ActivityHandler.getInstance().currentActivity() is MineOrderContainerActivity) {
                super.showSnackSuccessMessage(message)
            }
        }

    }

    @Subscriber(tag = "event_update_goods_order")
    fun updateOrderItem(goodsOrderBean: GoodsOrderBean) {
        // Finds the first item with a matching id: with ids [5, 7, 9], an event for 7 gives index
        // 1, which is replaced and refreshed, and a missing id changes nothing.
        var positon: Int? = null
        for ((index, item) in mListDatas.withIndex()) {
            if (item.id == goodsOrderBean.id) {
                positon = index
                break
            }
        }
        positon?.let {
            mListDatas[it] = goodsOrderBean
            refreshData(it)
        }
    }

    override fun onLeftClick(position: Int) {
    }

    override fun onRightClick(position: Int) {
        mPresenter.deleteOrder(position)
    }

    companion object {
        /**
         * A null bundle leaves the arguments unset.
         */
        fun initFragment(bundle: Bundle? = null): GoodsOrderMsgListFragment {
            val fragment = GoodsOrderMsgListFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }
}
