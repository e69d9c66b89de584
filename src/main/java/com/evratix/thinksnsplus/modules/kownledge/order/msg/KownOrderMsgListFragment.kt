/*
 * Shows a refreshable list of knowledge order rows with swipe actions, built on TSListFragment
 * without toolbar, status view or item spacing. In onCreateView, the fragment builds a Dagger
 * component from the app component and a module wrapping this fragment, then injects itself. It
 * does this before the base view is created. The adapter is created over mListDatas and reports
 * swipes back to this fragment. A right swipe hands the row position to the presenter's
 * deleteOrder, while a left swipe is ignored.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2
import com.zhy.adapter.recyclerview.CommonAdapter
import javax.inject.Inject

open class KownOrderMsgListFragment : TSListFragment<KownOrderMsgListContract.Presenter, KownledgeOrderBean>(),
        MessageAdapterV2.OnSwipeItemClickListener,
        KownOrderMsgListContract.View {

    /**
     * Relation keys; getWithExtras joins three of them.
     */
    companion object {
        const val KOWNLEDGE = "knowledge"
        const val KOWNLEDGE_CATEGORY = "knowledge.category"
        const val USER = "user"
        const val USER_VERIFICATION = "user.verification"
        const val AUTHOR = "author"
        const val AUTHOR_VERIFICATION = "author.verification"



        /**
         * A null bundle leaves the fragment's arguments unset.
         */
        fun initFragment(bundle: Bundle? = null): KownOrderMsgListFragment {
            val fragment = KownOrderMsgListFragment()
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only set once inject(this) runs in onCreateView, so reading it earlier throws.
     */
    @Inject
    lateinit var mKownOrderMsgListPresenter: KownOrderMsgListPresenter

    /**
     * Both supertypes supply this member, so Kotlin requires an explicit override; it delegates to
     * the contract's default.
     */
    override fun getUserType(): String {
        return super<KownOrderMsgListContract.View>.getUserType()
    }

    override fun goSendKownComment(kownledgeOrderBean: KownledgeOrderBean) {
        super<KownOrderMsgListContract.View>.goSendKownComment(kownledgeOrderBean)
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun getItemDecorationSpacing(): Float {
        return 0f
    }

    override fun setEmptView(): Int {
        return R.mipmap.img_default_nothing
    }


    /**
     * Produces the string "knowledge,user,author".
     */
    override fun getWithExtras(): String {
        return "${KOWNLEDGE},${USER},${AUTHOR}"
    }

    /**
     * Injection runs before super.onCreateView so the injected presenter is ready when the base
     * list view is set up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        KownOrderMsgListComponentImpl
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setKownOrderMsgListModule(KownOrderMsgListModule(this))
                .build()
                .inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = createAdapter()

    /**
     * The order rows; a page that shows more on them (the bought orders' review) builds on this.
     */
    protected open fun createAdapter(): CommonAdapter<KownledgeOrderBean> {
        // context!! throws if the fragment is not attached; registering this fragment routes swipe
        // clicks to onLeftClick and onRightClick.
        return KownOrderMsgListAdapter(context!!, mListDatas)
                .apply {
                    setOnSwipItemClickListener(this@KownOrderMsgListFragment)
                }
    }


    /**
     * Left swipes intentionally have no action.
     */
    override fun onLeftClick(position: Int) {

    }

    /**
     * Forwards the swiped row's position to the presenter's deleteOrder.
     */
    override fun onRightClick(position: Int) {
        mPresenter.deleteOrder(position)
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
