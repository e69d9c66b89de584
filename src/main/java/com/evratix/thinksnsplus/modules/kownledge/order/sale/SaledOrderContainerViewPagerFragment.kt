/*
 * Shows a seller's order lists as view pager tabs. Each tab appears only if the current user
 * passes a permission check: goods orders need canSendGoods, and knowledge orders need
 * canPublishKnowledge. initTitles and initFragments run the same checks in the same order, so each
 * title lines up with its page. Users who can send goods also get a withdraw button on the
 * toolbar, which opens a wallet popup. That popup is kept in a field so it can be dismissed when
 * the view is destroyed.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.sale

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListPresenter
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListFragment
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.popwindow.WalletWithdrawPopWindwow

/**
 *
 * @Description:Kownledge Order 容器
 */
class SaledOrderContainerViewPagerFragment : TSViewPagerFragment<KownOrderMsgListPresenter>() {
    /**
     * Holds the most recent withdraw popup so onDestroyView can dismiss it. It stays null until
     * the button is first clicked.
     */
    private var mWalletWithdrawPopWindwow: WalletWithdrawPopWindwow? = null

    override fun initView(rootView: View) {
        super.initView(rootView)
        // The withdraw button is added only for users who pass the goods permission check, so
        // other users see no right-hand toolbar action.
        if (TSUerPerMissonUtil.getInstance().canSendGoods()) {
            val rightTextView = mTsvToolbar.rightTextView
            rightTextView.text = getString(R.string.withdraw)
            mTsvToolbar.rightTextView.visibility = View.VISIBLE
            mTsvToolbar.setRightClickListener(this, object : TabSelectView.TabLeftRightClickListener {
                override fun buttonClick() {
                    var money = ""
                    // The balance is read at click time, not at setup, so each popup shows the
                    // wallet's current value.
                    val wallet = AppApplication.getmCurrentLoginAuth().user?.wallet
                    if (wallet != null) {
                        // The balance is passed through fen2yuan before it is formatted. If the
                        // user has no wallet, money is never filled in.
                        money = getString(R.string.money_format, ConvertUtils.fen2yuan(wallet.balance))
                    }
                    // A new popup is built on every click and replaces the stored reference, so
                    // only the latest one is tracked for dismissal.
                    mWalletWithdrawPopWindwow = WalletWithdrawPopWindwow
                            .builder()
                            .total(money)
                            .with(mActivity)
                            .animationStyle(R.style.style_actionPopupAnimation)
                            .backgroundAlpha(0.8f)
                            .build()
                    mWalletWithdrawPopWindwow!!.show()
                }
            })
        }
    }

    override fun initTitles(): List<String> {
        val strings = ArrayList<String>()
        // The checks must stay in the same order as in initFragments; otherwise titles and pages
        // would be mismatched. For example, a user with only the knowledge permission gets one
        // title and one KownOrderMsgListFragment.
        if (TSUerPerMissonUtil.getInstance().canSendGoods()) {
            strings.add(getString(R.string.goods))
        }
        if (TSUerPerMissonUtil.getInstance().canPublishKnowledge()) {
            strings.add(getString(R.string.kownledge))
        }
        return strings
    }

    override fun initFragments(): List<Fragment> {
        // The list is built once and reused on later calls, so the permission checks are not run
        // again for the fragments.
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            if (TSUerPerMissonUtil.getInstance().canSendGoods()) {
                mFragmentList.add(GoodsOrderMsgListFragment.initFragment())
            }
            if (TSUerPerMissonUtil.getInstance().canPublishKnowledge()) {
                mFragmentList.add(KownOrderMsgListFragment.initFragment())
            }
        }
        return mFragmentList
    }

    override fun getOffsetPage(): Int {
        return 2
    }

    override fun onDestroyView() {
        // The popup is dismissed before super tears down the view.
        dismissPop(mWalletWithdrawPopWindwow)
        super.onDestroyView()
    }

    companion object {

        /**
         * @return fragment
         */
        fun initFragment(bundle: Bundle?): SaledOrderContainerViewPagerFragment {
            // The bundle is attached as arguments without being read here, and it may be null.
            val saledOrderContainerFragment = SaledOrderContainerViewPagerFragment()
            saledOrderContainerFragment.arguments = bundle
            return saledOrderContainerFragment
        }
    }
}
