package com.evratix.thinksnsplus.modules.shop.goods.paied

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListFragment
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListPresenter
import com.evratix.thinksnsplus.modules.shop.goods.paied.purchasehistory.PurchaseHistoryListFragment
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.popwindow.WalletWithdrawPopWindwow

/**
 * Shows order lists as tabbed pages: a purchase history tab for every user, plus a sales order tab
 * and a toolbar withdraw button only when the current user passes canSendGoods.
 */
class MineOrderContainerViewPagerFragment : TSViewPagerFragment<GoodsOrderMsgListPresenter>() {
    /**
     * Holds the most recently built withdraw popup so that onDestroyView can dismiss it; it stays
     * null until the withdraw button is clicked.
     */
    private var walletWithdrawPopWindow: WalletWithdrawPopWindwow? = null

    override fun initView(rootView: View) {
        super.initView(rootView)
        // The same canSendGoods check also decides the second title in initTitles and the second
        // fragment in initFragments, so the titles and pages stay matched.
        if (TSUerPerMissonUtil.getInstance().canSendGoods()) {
            mTsvToolbar.rightTextView.text = getString(R.string.withdraw)
            mTsvToolbar.rightTextView.visibility = View.VISIBLE
            mTsvToolbar.setRightClickListener(this, object : TabSelectView.TabLeftRightClickListener {
                override fun buttonClick() {
                    val authBean = AppApplication.getmCurrentLoginAuth()
                    val wallet = authBean.user?.wallet
                    // The wallet balance goes through fen2yuan before money_format is applied; a
                    // user with no wallet gets an empty total in the popup.
                    val money = if (wallet == null) "" else getString(R.string.money_format, ConvertUtils.fen2yuan(wallet.balance))
                    // Each click builds a new popup and overwrites the field, so only the latest
                    // popup is dismissed later.
                    walletWithdrawPopWindow = WalletWithdrawPopWindwow.builder().total(money).with(mActivity)
                            .animationStyle(R.style.style_actionPopupAnimation).backgroundAlpha(0.8f)
                            .build()
                    walletWithdrawPopWindow!!.show()
                }
            })
        }
    }

    override fun initTitles(): List<String> {
        val titles = ArrayList<String>()
        titles.add(getString(R.string.mine_paied_order))
        if (TSUerPerMissonUtil.getInstance().canSendGoods()) {
            titles.add(getString(R.string.mine_sale_order))
        }
        return titles
    }

    override fun initFragments(): List<Fragment> {
        // The list is filled only on the first call; later calls return the same list and the
        // fragments are not created again.
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            mFragmentList.add(PurchaseHistoryListFragment.initFragment(Bundle()))
            if (TSUerPerMissonUtil.getInstance().canSendGoods()) {
                mFragmentList.add(GoodsOrderMsgListFragment.initFragment())
            }
        }
        return mFragmentList
    }

    override fun getOffsetPage(): Int {
        // The value is fixed at 2, whether one or two tabs are shown.
        return 2
    }

    override fun onDestroyView() {
        // The popup is dismissed before the base view is destroyed.
        dismissPop(walletWithdrawPopWindow)
        super.onDestroyView()
    }

    companion object {

        fun initFragment(bundle: Bundle?): MineOrderContainerViewPagerFragment {
            val fragment = MineOrderContainerViewPagerFragment()
            // The bundle may be null and is attached as given.
            fragment.arguments = bundle
            return fragment
        }
    }
}
