/*
 * Hosts a three-page chat area: a ViewPager with a private chat list, a group chat list and a
 * new-friend page, under a row of text tabs and a toolbar. initView first builds the pager and its
 * fragments, then binds throttled click handlers. These handlers switch pages, open contacts or
 * search, or show a lazily built popup of shortcuts. Every page change, from a swipe or from a tab
 * click through setPagerSelection, reaches onPageSelected, which stores currentPage and restyles
 * the tabs through updateTabStyles. The popup is cached in contactPopupWindow across clicks and
 * dismissed in onDestroyView.
 */
package com.evratix.thinksnsplus.modules.home.message.talk

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.hyphenate.chat.EMConversation
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.chat.select.SelectFriendsActivity
import com.evratix.thinksnsplus.modules.circle.create.v2.CreateCircleActivityV2
import com.evratix.thinksnsplus.modules.feedback.FeedBackActivity
import com.evratix.thinksnsplus.modules.findsomeone.search.name.SearchSomeOneActivity
import com.evratix.thinksnsplus.modules.home.message.messagelist.ChatListFragment
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeActivity
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailContanerContract
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity
import com.evratix.thinksnsplus.modules.talk.contact.contact.ContactActivity
import com.evratix.thinksnsplus.widget.CommonPopupWindow

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class TalkContainerFragment : TSViewPagerFragment<KownledgeDetailContanerContract.Presenter>() {

    /**
     * Last page index reported by onPageSelected; it starts at 0 to match the first page the pager
     * shows.
     */
    private var currentPage = 0

    /**
     * Built on the first click of iv_add and reused afterwards, so its item listeners are attached
     * only once.
     */
    private var contactPopupWindow: CommonPopupWindow? = null

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_talk_container
    }

    /**
     * Pager setup runs before the click bindings, because the tab handlers call setPagerSelection,
     * which reads mVpFragment.
     */
    override fun initView(rootView: View) {

        initToolbarAndPager(rootView)
        bindClickListeners()
    }

    override fun initData() {
        super.initData()
    }

    override fun usePermisson(): Boolean {
        return true
    }

    override fun showToolbar(): Boolean {
        return false

    }

    private fun bindClickListeners() {
        // Each view gets a throttleFirst stream of one second: only the first click in any
        // one-second window is handled, so a quick double tap opens one screen, not two.
        RxView.clicks(requireView().findViewById(R.id.tv_tab_pri_chat)).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { setPagerSelection(TAB_POSITION_PRIVATE) }
        RxView.clicks(requireView().findViewById(R.id.tv_tab_group_chat)).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { setPagerSelection(TAB_POSITION_GROUP) }
        RxView.clicks(requireView().findViewById(R.id.tv_tab_new_friend)).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { setPagerSelection(TAB_POSITION_NEW) }
        RxView.clicks(requireView().findViewById(R.id.iv_contact)).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { ContactActivity.start(getContext()) }
        RxView.clicks(requireView().findViewById(R.id.iv_add)).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                showContactPopup()
            }
        RxView.clicks(requireView().findViewById(R.id.search_view)).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { SearchContainerActivity.start(mActivity, 1) }
    }

    private fun initToolbarAndPager(view: View) {
        // The null check lets setup run only while the pager or the adapter is missing; once both
        // exist, a later call rebuilds nothing and adds no second page listener.
        if (mVpFragment == null || tsViewPagerAdapter == null) {
            // initFragments fills mFragmentList only while it is null, so this call and the one
            // passed to bindData below return the same list of three fragments.
            initFragments()
            mTsvToolbar = view.findViewById(R.id.tsv_toolbar)
            mVpFragment = view.findViewById(R.id.vp_fragment)
            mTsvToolbar.setXOffset(xOffset)
            mTsvToolbar.setYOffset(yOffset)
            mTsvToolbar.tabTextSize = mTsvToolbar.tabTextSize
            mTsvToolbar.showDivider(false)
            mTsvToolbar.setDefaultTabLinehegiht(setDefaultTabLineHeight())
            mTsvToolbar.setAdjustMode(isAdjustMode)
            mTsvToolbar.setTabSpacingStart(tabSpacing())
            mTsvToolbar.setIndicatorMode(setIndicatorMode())
            mTsvToolbar.setLeftClickListener(this, object : TabSelectView.TabLeftRightClickListener {
                override fun buttonClick() {
                    setLeftClick()
                }
            })
            mTsvToolbar.initTabView(mVpFragment, initTitles())
            mTsvToolbar.setLeftImg(0)
            // The adapter uses childFragmentManager, so the page fragments are managed as children
            // of this fragment.
            tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
            tsViewPagerAdapter.bindData(initFragments())
            mVpFragment.adapter = tsViewPagerAdapter
            mVpFragment.offscreenPageLimit = offsetPage
            // A ViewPager does not fire onPageSelected for the page it shows first, so the styles
            // for position 0 are set here by hand before the listener is attached.
            updateTabStyles(TAB_POSITION_PRIVATE)
            mVpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Fires for swipes and for setCurrentItem calls that change the page, keeping
                // currentPage and the tab text in step with the visible page.
                override fun onPageSelected(position: Int) {
                    currentPage = position
                    updateTabStyles(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * Exactly one tab is highlighted and the other two dimmed; a position other than 0, 1 or 2
     * matches no branch and leaves the styles as they were.
     */
    private fun updateTabStyles(position: Int) {
        when (position) {
            TAB_POSITION_PRIVATE -> {
                highlightTab(requireView().findViewById(R.id.tv_tab_pri_chat))
                dimTab(requireView().findViewById(R.id.tv_tab_group_chat))
                dimTab(requireView().findViewById(R.id.tv_tab_new_friend))
            }
            TAB_POSITION_GROUP -> {
                highlightTab(requireView().findViewById(R.id.tv_tab_group_chat))
                dimTab(requireView().findViewById(R.id.tv_tab_pri_chat))
                dimTab(requireView().findViewById(R.id.tv_tab_new_friend))
            }
            TAB_POSITION_NEW -> {
                highlightTab(requireView().findViewById(R.id.tv_tab_new_friend))
                dimTab(requireView().findViewById(R.id.tv_tab_pri_chat))
                dimTab(requireView().findViewById(R.id.tv_tab_group_chat))
            }
        }
    }

    /**
     * Selected look: full white at 20sp, against white60 at 16sp in dimTab.
     */
    private fun highlightTab(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        textView.setTextSize(20f)
    }

    private fun dimTab(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white60))
        textView.setTextSize(16f)
    }

    /**
     * These titles go to the toolbar's initTabView; the tv_tab_* views are styled separately by
     * updateTabStyles.
     */
    override fun initTitles(): List<String> {
        return mActivity.resources.getStringArray(R.array.qa_topic_detial_array).toList()
    }

    /**
     * The order here defines the page indexes: 0 is the private chat list, 1 the group chat list
     * and 2 the new-friend page, matching the TAB_POSITION constants. Both chat lists are
     * ChatListFragment instances, told apart only by the EMConversationType stored under
     * bundle_chat_type.
     */
    override fun initFragments(): List<Fragment?> {
        if (mFragmentList == null) {
            mFragmentList = ArrayList<Fragment?>()
            val bundle = Bundle();
            bundle.putSerializable("bundle_chat_type", EMConversation.EMConversationType.Chat);
            mFragmentList.add(ChatListFragment.newInstance(bundle))
            val bundle2 = Bundle();
            bundle2.putSerializable("bundle_chat_type", EMConversation.EMConversationType.GroupChat);
            mFragmentList.add(ChatListFragment.newInstance(bundle2))
            mFragmentList.add(NewFriendFragment.FACTORY.createInstance())
        }
        return mFragmentList
    }

    /**
     * Accepts only indexes from 0 to count − 1. With three pages, 0 to 2 pass and 3 or −1 are
     * ignored. With no adapter the count falls back to 0, the upper bound becomes −1, and every
     * call is ignored. The jump is made without smooth scrolling.
     */
    fun setPagerSelection(position: Int) {
        if (position >= 0 && position <= (mVpFragment.adapter?.count ?: 0) - 1) {
            mVpFragment.setCurrentItem(position, false)
        }
    }

    companion object {
        const val TAB_POSITION_PRIVATE = 0
        const val TAB_POSITION_GROUP = 1
        const val TAB_POSITION_NEW = 2
        fun newInstance(): TalkContainerFragment {
            return TalkContainerFragment()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * The first call builds the popup from pop_contact_friend at 140dp wide and wires its items.
     * Every call then sets the background level to 0.8 and drops the popup from iv_add with 15dp x
     * and y offsets and TOP|RIGHT gravity.
     */
    private fun showContactPopup() {
        if (contactPopupWindow == null) {
            contactPopupWindow = CommonPopupWindow.Builder(context)
                .setView(R.layout.pop_contact_friend)
                .setOutsideTouchable(true)
                .setWidth(ConvertUtils.dp2px(activity!!, 140f))
                .setViewOnclickListener(object : CommonPopupWindow.ViewInterface {
                    // Receives the inflated popup view. Each item starts its screen and then
                    // dismisses the popup. The layout carries two sets of ids, item_* and iv_*,
                    // and both sets are wired.
                    override fun getChildView(view: View, layoutResId: Int) {
                        view.findViewById<View>(R.id.item_group_chat).setOnClickListener {
                            val intent = Intent(activity, SelectFriendsActivity::class.java)
                            activity!!.startActivity(intent)
                            contactPopupWindow!!.dismiss()
                        }
                        view.findViewById<View>(R.id.item_add_friend).setOnClickListener {
                            val intent = Intent(activity, SearchSomeOneActivity::class.java)
                            activity!!.startActivity(intent)
                            contactPopupWindow!!.dismiss()
                        }
                        view.findViewById<View>(R.id.item_scan).setOnClickListener {
                            // The popup is dismissed right after the permission request starts,
                            // without waiting for the result. A denial with permission.shouldShowRequestPermissionRationale false
                            // shows the camera warning; a denial with permission.shouldShowRequestPermissionRationale true shows
                            // nothing.
                            mRxPermissions.requestEach(Manifest.permission.CAMERA).subscribe { permission ->
                                if (permission.granted) {
                                    // The scanner is started through this fragment's
                                    // startActivity, while the other items go through the
                                    // activity's.
                                    startActivity(Intent(context, ScanCodeActivity::class.java))
                                } else if (!permission.shouldShowRequestPermissionRationale) {
                                    showSnackWarningMessage(getString(R.string.camera_permission_tip))
                                }
                            }
                            contactPopupWindow!!.dismiss()
                        }
                        view.findViewById<View>(R.id.item_original).setOnClickListener {
                            CreateCircleActivityV2.launch(activity)
                            contactPopupWindow!!.dismiss()
                        }
                        view.findViewById<View>(R.id.iv_goup_chat).setOnClickListener {
                            val intent = Intent(activity, SelectFriendsActivity::class.java)
                            activity!!.startActivity(intent)
                            contactPopupWindow!!.dismiss()
                        }
                        view.findViewById<View>(R.id.iv_add_friend).setOnClickListener {
                            val intent = Intent(activity, SearchSomeOneActivity::class.java)
                            activity!!.startActivity(intent)
                            contactPopupWindow!!.dismiss()
                        }
                        view.findViewById<View>(R.id.iv_scan).setOnClickListener {
                            // Same camera flow as item_scan: a grant opens the scanner, and a
                            // denial without rationale shows the camera tip.
                            mRxPermissions.requestEach(Manifest.permission.CAMERA).subscribe { permission ->
                                if (permission.granted) {
                                    startActivity(Intent(context, ScanCodeActivity::class.java))
                                } else if (!permission.shouldShowRequestPermissionRationale) {
                                    showSnackWarningMessage(getString(R.string.camera_permission_tip))
                                }
                            }
                            contactPopupWindow!!.dismiss()
                        }
                        view.findViewById<View>(R.id.iv_original).setOnClickListener {
                            // Unlike item_original, which launches CreateCircleActivityV2, this
                            // item opens FeedBackActivity.
                            val intent = Intent(activity, FeedBackActivity::class.java)
                            activity!!.startActivity(intent)
                            contactPopupWindow!!.dismiss()
                        }
                    }
                })
                .setAnimationStyle(R.style.AnimFade)
                .create()
        }

        contactPopupWindow!!.setBackGroundLevel(0.8f)
        contactPopupWindow!!.showAsDropDown(
            requireView().findViewById(R.id.iv_add),
            ConvertUtils.dp2px(context, 15f), ConvertUtils.dp2px(context, 15f), Gravity.TOP or Gravity.RIGHT
        )
    }

    /**
     * The popup is dismissed together with the view so it is not left showing over a destroyed
     * layout. The field still holds the instance, which showContactPopup reuses.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissPop(contactPopupWindow)
    }

    interface RefreshListener {
        fun onRefresh()
    }

}
