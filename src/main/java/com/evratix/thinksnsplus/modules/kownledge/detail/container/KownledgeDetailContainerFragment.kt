/*
 * Shows the detail page of one knowledge item: a collapsing header with cover, titles, author and
 * price, a two-page pager, and a bottom sheet of comments. initData reads a KownledgeBean from the
 * arguments and asks the presenter for fresh data. The presenter answers through
 * updateCurrentKownledge, which fills the header, decides which controls the viewer sees, and
 * builds the pager on first use. The shared mKownledgeBean is read by every click handler, the
 * menu and the refresh path, so it must be set before any of them run. A pull on the
 * GoodsDetailBehavior, or an event-bus post, refreshes the current page and fetches the detail
 * again.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SkinUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.kownledge.chapter.list.ChapterListFragment
import com.evratix.thinksnsplus.modules.kownledge.chapter.publish.PublishChapterActivity
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity
import com.evratix.thinksnsplus.modules.kownledge.detail.KownledgeDetailFragment
import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.coordinatorlayout.GoodsDetailBehavior
import kotlinx.android.synthetic.main.fragment_kownledge_detail_container.*
import org.simple.eventbus.Subscriber
import java.util.concurrent.TimeUnit

/**
 * @describe 知识详情
 */

open class KownledgeDetailContainerFragment : TSViewPagerFragment<KownledgeDetailContanerContract.Presenter>(), DynamicFragment.OnCommentClickListener, KownledgeDetailContanerContract.View, CommentFragment.OnCommentHideListener {
    override fun setUseSatusbar(): Boolean = true

    override fun setUseStatusView() = false
    override fun setUseRewardSuccessView(): Boolean = true

    override fun usePermisson() = true
    /**
     * Pulled from the app bar's layout params in initListener. Its refresh callbacks are wired
     * there, and hideRefresh uses it to end a pull.
     */
    private var myAppBarLayoutBehavoir: GoodsDetailBehavior? = null// 自定义的behavoir
    /**
     * Index of the page the pager shows, kept by onPageSelected. doRefresh reads it to pick which
     * child fragment to refresh. It stays 0 until the user changes page.
     */
    private var currentPage: Int = 0
    override fun getBodyLayoutId() = R.layout.fragment_kownledge_detail_container

    /**
     * Joins the two relation names with a comma, giving "author,author.verification".
     */
    override fun getWithExtras(): String {
        return KOWNLEDGE_AUTHOR + "," + KOWNLEDGE_AUTHOR_VERIFY
    }

    /**
     * Listeners are wired here before any bean is loaded, so handlers that read mKownledgeBean
     * depend on a click coming only after initData has set it. The deleted overlay gets a top
     * margin equal to toolbar height plus status bar height, so it starts below the toolbar that
     * initToolBar enlarges by the same amount.
     */
    override fun initView(rootView: View) {
        tv_name.setTextColor(Color.BLACK)
        initListener()
        initToolBar()
        val toolbarHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
        val deleteLayoutParams = fl_deleted.layoutParams as RelativeLayout.LayoutParams
        deleteLayoutParams.setMargins(0, toolbarHeight, 0, 0)
    }

    private var mChapters = ArrayList<ChapterBean>()

    override fun setChapterListData(chapters: ArrayList<ChapterBean>) {
        this.mChapters = chapters
    }

    /**
     * With no arguments, or no parcelable under BUNDLE_DATA_KOWNLEDGE, the deleted state is shown
     * and nothing is fetched. Otherwise the presenter fetches the current detail and answers
     * through updateCurrentKownledge.
     */
    override fun initData() {
        super.initData()
        if (arguments != null) {
            mKownledgeBean = arguments!!.getParcelable(BUNDLE_DATA_KOWNLEDGE)
        }
        if (mKownledgeBean != null) {
            mPresenter.getCurrentKownledgeDetail(mKownledgeBean)
        } else {
            kownledgeHasBeDeleted()
        }
    }

    /**
     * 是否是作者本人
     */
    private fun isAuthor(): Boolean {
        // An author_id of 0 never counts as the author, even if the current user id is also 0.
        return mKownledgeBean.author_id != 0L
                && mKownledgeBean.author_id == AppApplication.getMyUserIdWithdefault()
    }

    /**
     * 是否是知识管理员
     */
    private fun isKownAdmin() = TSUerPerMissonUtil.getInstance().hasKownMAdmin()

    /**
     * Sets which controls the viewer sees, then fills the header from mKownledgeBean. The author
     * never sees the buy bar or the follow button. For the author, isNeedInitViewPager chooses
     * between the chapter/detail tabs and the add-section prompt. Other viewers always get the
     * tabs, and the buy bar is hidden for knowledge admins. The buy bar's visibility is decided
     * again further down, where purchase state is also taken into account.
     */
    private fun iniKownledgeData(isNeedInitViewPager: Boolean) {
        when {
            isAuthor() -> {
                ll_bottom_container.visibility = View.GONE
                if (isNeedInitViewPager) {
                    ll_tab_contaner.visibility = View.VISIBLE
                    fl_tab_viewpager.visibility = View.VISIBLE
                    ll_add_section.visibility = View.GONE
                    initViewPagerData(view)
                } else {
                    ll_add_section.visibility = View.VISIBLE
                    ll_tab_contaner.visibility = View.GONE
                    fl_tab_viewpager.visibility = View.GONE
                }
                iv_user_follow.visibility = View.GONE
            }
            else -> {
                ll_add_section.visibility = View.GONE
                ll_tab_contaner.visibility = View.VISIBLE
                fl_tab_viewpager.visibility = View.VISIBLE
                if (isKownAdmin()) {
                    ll_bottom_container.visibility = View.GONE
                } else {
                    ll_bottom_container.visibility = View.VISIBLE
                }
                if (isNeedInitViewPager)
                    initViewPagerData(view)
                iv_user_follow.visibility = View.VISIBLE
                updateFollowState()
            }
        }
        ll_kownledge_content.setBackgroundResource(R.color.white)
        tv_kown_title.text = mKownledgeBean.title
        tv_kown_intro.text = mKownledgeBean.subtitle
        tv_kown_desc.text = mKownledgeBean.intro
        tv_name.text = mKownledgeBean.title

        Glide.with(this)
                .load(mKownledgeBean.cover.url)
                .into(item_banner)
        // Reads user with !! for the name and avatar, so a bean without a user throws here.
        tv_user_name.text = mKownledgeBean.user!!.name
        val avaBorderWidth = resources.getDimensionPixelOffset(R.dimen.border)
        val avaBorderColor = ContextCompat.getColor(context!!, R.color.white)
        val avaWidth = resources.getDimensionPixelOffset(R.dimen.right_tool_user_avatar)
        ImageUtils.loadCircleUserHeadPicWithBorder(mKownledgeBean.user!!,
                iv_user_avatar, avaBorderWidth, avaBorderColor, avaWidth)
        // The header line combines chapters_count and orders_count in one formatted string,
        // coloured in two tones.
        bt_learn_num.text = ShopUtils.getColorText(
                getString(R.string.kownledge_learn_num,
                        mKownledgeBean.chapters_count, mKownledgeBean.orders_count), R.color.colorW1, R.color.colorW3)

        val userbean = AppApplication.getmCurrentLoginAuth()
        // sum is the current user's currency balance. The tip text below compares it with the
        // item's score price.
        val sum = userbean.user.currency.sum

        // The buy bar shows only to someone who is not the author, has not bought the item and is
        // not an admin. For that case it shows the price and a tip about score payment.
        if (isAuthor() || mKownledgeBean.isPurchased() || isKownAdmin()) {
            ll_bottom_container.visibility = View.GONE
        } else {
            ll_bottom_container.visibility = View.VISIBLE
            tv_kown_price.text = ShopUtils.convertDisplayPriceWithColorForKownledge(mActivity.applicationContext, mKownledgeBean.price, mKownledgeBean.score, mPresenter.getGoldName(),
                    R.color.colorShopMoney, R.color.colorW1)
            // priceSum is the full cost in fen: the cash price plus the score converted by
            // currency2Fen. If the score is larger than the balance, the part the balance covers
            // is taken off. Example: price 500, score 300, balance 100 gives 500 +
            // currency2Fen(300) − currency2Fen(100), and the tip shows that remainder. If the
            // balance covers the score, the tip only names the balance.
            var priceSum = mKownledgeBean.price + mPresenter.currency2Fen(mKownledgeBean.score)
            if (mKownledgeBean.score > 0) {
                tv_kown_tips.visibility = View.VISIBLE
                if (mKownledgeBean.score > sum) {
                    priceSum -= mPresenter.currency2Fen(sum)
                    tv_kown_tips.text = String.format(getString(R.string.kown_pay_score_not_enough), mPresenter.getGoldName(), sum, sum, ShopUtils.convertPriceToStr(context, priceSum))
                } else {
                    tv_kown_tips.text = String.format(getString(R.string.kown_pay_score_enough), mPresenter.getGoldName(), sum)
                }
            } else {
                tv_kown_tips.visibility = View.GONE
            }

        }

        // Each subscription drops clicks that arrive within one second of the previous one. The
        // avatar and the name both open the author's personal center.
        RxView.clicks(iv_user_avatar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    PersonalCenterFragment.startToPersonalCenter(context, mKownledgeBean.user)
                }

        RxView.clicks(tv_user_name)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    PersonalCenterFragment.startToPersonalCenter(context, mKownledgeBean.user)
                }

        // The follow toggle goes to the presenter, which is expected to call updateFollowState
        // back.
        RxView.clicks(iv_user_follow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { mPresenter.handleUserFollowState(mKownledgeBean.user!!) }

        // Opens chapter publishing for this item's id, with null passed as the third argument.
        RxView.clicks(tv_add_section)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    PublishChapterActivity.start(context, mKownledgeBean.id, null)
                }

        setCollectViewUi()
    }


    /**
     * Chooses one of three looks. When isFollower and isFollowing are both set, it shows the
     * mutual label. When only isFollower is set, it shows "followed". Otherwise it shows the
     * follow button in the content colour.
     */
    override fun updateFollowState() {
        if (mKownledgeBean.user.isFollower && mKownledgeBean.user.isFollowing) {
            iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
            iv_user_follow.setText(R.string.followed_eachother)
            iv_user_follow.setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
        } else if (mKownledgeBean.user.isFollower) {
            iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
            iv_user_follow.setText(R.string.followed)
            iv_user_follow.setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
        } else {
            iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_follow_stroke)
            iv_user_follow.setText(R.string.follow)
            iv_user_follow.setTextColor(SkinUtils.getColor(R.color.important_for_content))
        }
    }

    /**
     * Resets the toolbar to its untinted icons and picks the filled or outline collect icon from
     * isLiked. updateCollection calls it after the presenter reports a change.
     */
    private fun setCollectViewUi() {
        setToolBarLeftImage(R.mipmap.ico_title_back_white)
        setToolBarRightImage(R.mipmap.topbar_more_white)
        iv_collect.visibility = View.VISIBLE
        if (mKownledgeBean.isLiked()) {
            setToolBarRightLeftImage(R.mipmap.ico_collect_fill)
        } else {
            setToolBarRightLeftImage(R.mipmap.ico_collect_white)
        }
    }

    private fun initListener() {
        RxView.clicks(iv_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { setLeftClick() }

        RxView.clicks(iv_more)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { initRightTopPopWindow() }

        RxView.clicks(iv_collect)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // A bean with a non-empty deleted_at cannot be collected. A warning snack is
                    // shown instead.
                    if (TextUtils.isEmpty(mKownledgeBean.deleted_at)) {
                        mPresenter.doCollect(mKownledgeBean)
                    } else {
                        showSnackWarningMessage(getString(R.string.goods_had_deleted))
                    }
                }

        // The two tab labels switch the pager without animation. mVpFragment can still be null
        // here if the pager was never built, and then the safe call does nothing.
        RxView.clicks(tv_tab_detail)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe { mVpFragment?.setCurrentItem(0, false) }

        RxView.clicks(tv_tab_comment)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { mVpFragment?.setCurrentItem(1, false) }

        // The cast assumes the app bar's behavior in the layout is a GoodsDetailBehavior. If no
        // behavior is set, the !! on the next line throws.
        val layoutParams = al_appbar.layoutParams as CoordinatorLayout.LayoutParams
        myAppBarLayoutBehavoir = layoutParams.behavior as GoodsDetailBehavior?
        myAppBarLayoutBehavoir!!.setOnRefreshChangeListener(object : GoodsDetailBehavior.onRefreshChangeListener {
            override fun onRefreshShow() {
            }

            // Refreshes the visible child only if it implements RefreshListener. It then fetches
            // the detail again and closes the refresh indicator at once, without waiting for the
            // fetch.
            override fun doRefresh() {
                if (mFragmentList[currentPage] is RefreshListener) {
                    (mFragmentList[currentPage] as RefreshListener).onRefresh()
                }
                if (mPresenter != null && mKownledgeBean != null) {
                    mPresenter.getCurrentKownledgeDetail(mKownledgeBean)
                }
                hideRefresh()
            }

            override fun stopRefresh() {
                val animationDrawable = iv_goods_detail_refresh.drawable as AnimationDrawable
                animationDrawable.stop()
                iv_goods_detail_refresh.visibility = View.GONE
            }

            // As the header collapses, alpha rises. Above 0.4 the toolbar becomes white with a
            // divider line; at or below 0.4 it takes the colour passed in. Only the outline
            // collect icon is tinted, so a liked item keeps its filled icon colour.
            override fun alphaChange(alpha: Float, textColor: Int, backgroundColor: Int, iconColor: Int) {
                tv_name.setTextColor(textColor)
                if (alpha > 0.4) {
                    rl_toolbar.setBackgroundResource(R.color.white)
                    v_line_toolbar.visibility = View.VISIBLE
                } else {
                    v_line_toolbar.visibility = View.GONE
                    rl_toolbar.setBackgroundColor(backgroundColor)
                }
                setToolBarLeftImage(R.mipmap.ico_title_back_white, iconColor)
                setToolBarRightImage(R.mipmap.topbar_more_white, iconColor)
                iv_collect.visibility = View.VISIBLE
                if (!mKownledgeBean.isLiked()) {
                    setToolBarRightLeftImage(R.mipmap.ico_collect_white, iconColor)
                }
            }
        })

        // The order screen gets the whole bean under the "kownledge_data" key. Deleted items show
        // a warning instead.
        RxView.clicks(tv_kown_buy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    if (TextUtils.isEmpty(mKownledgeBean.deleted_at)) {
                        val intent = Intent(mActivity, KownledgeOrderActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("kownledge_data", mKownledgeBean)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    } else {
                        showSnackWarningMessage(getString(R.string.kown_had_deleted))
                    }
                }

    }

    /**
     * Stores the new liked flag on the shared bean before redrawing, because setCollectViewUi
     * reads isLiked from it.
     */
    override fun updateCollection(isCollected: Boolean) {
        mKownledgeBean.setLiked(isCollected)
        setCollectViewUi()
    }

    /**
     * The three-argument setters tint the icon with a colour. The two-argument ones below load it
     * untinted.
     */
    override fun setToolBarLeftImage(resImg: Int, color: Int) {
        iv_back.setImageDrawable(
                UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightImage(resImg: Int, color: Int) {
        iv_more.setImageDrawable(
                UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightLeftImage(resImg: Int, color: Int) {
        iv_collect.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarLeftImage(resImg: Int) {
        iv_back.setImageDrawable(
                UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightImage(resImg: Int) {
        iv_more.setImageDrawable(
                UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightLeftImage(resImg: Int) {
        iv_collect.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    /**
     * The presenter's main callback. It replaces the shared bean, then redraws everything from it.
     */
    override fun updateCurrentKownledge(data: KownledgeBean, isNeedInitViewPager: Boolean) {
        mKownledgeBean = data
        iniKownledgeData(isNeedInitViewPager)
    }

    /**
     * Gives the toolbar a white background and black back icon, and shows the overlay that
     * initView placed below the toolbar.
     */
    override fun kownledgeHasBeDeleted() {
        setToolBarLeftImage(R.mipmap.ico_title_back_black, R.color.white)
        rl_toolbar.setBackgroundResource(R.color.white)
        fl_deleted.visibility = View.VISIBLE
    }

    /**
     * Unlike stopRefresh, this also tells the behavior to stop, and leaves the spinner INVISIBLE
     * rather than GONE. It does nothing before the behavior has been captured.
     */
    fun hideRefresh() {
        if (myAppBarLayoutBehavoir != null) {
            myAppBarLayoutBehavoir!!.stopRefreshing()

            val animationDrawable = iv_goods_detail_refresh.drawable as AnimationDrawable
            animationDrawable.stop()
            iv_goods_detail_refresh.visibility = View.INVISIBLE
        }
    }

    /**
     * 初始化哦toolbar
     */
    private fun initToolBar() {
        // Makes the toolbar taller by the status bar height and pads its top by the same amount,
        // so its content sits below the status bar.
        if (setUseSatusbar()) {
            rl_toolbar.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
            rl_toolbar.setPadding(rl_toolbar.paddingLeft, DeviceUtils.getStatuBarHeight(mActivity), rl_toolbar.paddingBottom, rl_toolbar.paddingBottom)
        }
    }

    /**
     * 初始化viewpager
     */
    private fun initViewPagerData(view: View?) {
        // Runs only once: later calls, with a non-null pager and adapter, skip the whole block.
        // initFragments is called twice here, but it builds its list only when the list is null,
        // so both calls return the same two fragments. The page listener keeps currentPage and the
        // tab colours in step with swipes.
        if (mVpFragment == null || tsViewPagerAdapter == null) {
            initFragments()
            mTsvToolbar = view!!.findViewById(R.id.tsv_toolbar)
            mVpFragment = view.findViewById(R.id.vp_fragment)
            mTsvToolbar.setXOffset(xOffset)
            mTsvToolbar.setYOffset(yOffset)
            mTsvToolbar.setTabTextSize(mTsvToolbar.tabTextSize)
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
            tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
            tsViewPagerAdapter.bindData(initFragments())
            mVpFragment.adapter = tsViewPagerAdapter
            mVpFragment.offscreenPageLimit = offsetPage
            updateTabText(0)
            mVpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    currentPage = position
                    updateTabText(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    /**
     * Colours the selected label as content text and the other as disabled. Positions other than 0
     * and 1 leave both unchanged.
     */
    private fun updateTabText(position: Int) {
        when (position) {
            0 -> {
                tv_tab_detail.setTextColor(getColor(R.color.important_for_content))
                tv_tab_comment.setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            }
            1 -> {
                tv_tab_comment.setTextColor(getColor(R.color.important_for_content))
                tv_tab_detail.setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            }
        }
    }

    override fun setDefaultTabLineHeight(): Int = R.integer.line_height

    override fun tabSpacing(): Int {
        return resources.getDimensionPixelOffset(R.dimen.spacing_normal)
    }

    override fun getTabTextSize(): Int {
        return R.dimen.size_content_comment
    }

    /**
     * Spreads the string array into a new mutable list of tab titles.
     */
    override fun initTitles(): MutableList<String> {
        val strings = mActivity.resources.getStringArray(R.array.qa_topic_detial_array)
        return mutableListOf(*strings)
    }

    /**
     * Builds the list on first call only: index 0 is the chapter list and index 1 the detail page.
     * doRefresh and updateChapterList index this list directly.
     */
    override fun initFragments(): MutableList<Fragment> {
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            mFragmentList.add(ChapterListFragment.newInstance(mKownledgeBean))
            mFragmentList.add(KownledgeDetailFragment.newInstance(mKownledgeBean.id!!, this@KownledgeDetailContainerFragment))
        }
        return mFragmentList
    }

    /**
     * Ignores positions outside 0 to childCount − 1. With two children, position 2 is dropped and
     * position 1 is applied without animation.
     */
    fun setPagerSelection(position: Int) {
        if (position < 0
                || position > mVpFragment.childCount - 1) {
            return
        }
        mVpFragment.setCurrentItem(position, false)
    }

    /**
     * Assumes the refresh image's drawable is an AnimationDrawable. Otherwise the cast throws.
     */
    override fun showLeftTopLoading() {
        iv_goods_detail_refresh.visibility = View.VISIBLE
        val animationDrawable = iv_goods_detail_refresh.drawable as AnimationDrawable
        animationDrawable.start()
    }

    override fun hideLeftTopLoading() {
        iv_goods_detail_refresh.visibility = View.GONE
        val animationDrawable = iv_goods_detail_refresh.drawable as AnimationDrawable
        animationDrawable.stop()
    }

    /**
     * Children that should react to a pull-to-refresh or a chapter-list event implement this.
     */
    interface RefreshListener {
        fun onRefresh()
    }

    override fun useEventBus(): Boolean = true


    override fun onButtonMenuShow(isShow: Boolean) {
    }

    /**
     * Uses one DynamicCommentFragment. The first call adds it to comment_content through the
     * parent fragment manager. Later calls show it again, swap its bean only when the dynamic id
     * differs from the last one, and reload its comments. A null bean or a bean with no id is
     * ignored. Listeners and the bottom-sheet callback are set again on every call.
     */
    override fun showCommentView(dynamicDetailBean: DynamicDetailBean?,
                                 position: Int,
                                 onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener) {

        if (null == dynamicDetailBean || null == dynamicDetailBean.id) {
            return
        }

        if (mCommentFragment == null) {
            val bundle = Bundle()
            bundle.putParcelable("dynamic", dynamicDetailBean)
            mCommentFragment = DynamicCommentFragment.newInstance(bundle)
        } else {
            mCommentFragment!!.dynamicDetailBean = dynamicDetailBean
        }

        mCommentFragment!!.setOnCommentCountUpdateListener(onCommentCountUpdateListener)
        mCommentFragment!!.setOnCommentHideListener(this)
        mCommentFragment!!.bottomSheetCallback = BottomSheetCallback()

        val supportFragmentManager = fragmentManager
        supportFragmentManager?.let {
            if (!mCommentFragment!!.isAdded) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.comment_content, mCommentFragment!!)
                fragmentTransaction.commit()
            } else {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.show(mCommentFragment!!)
                fragmentTransaction.commit()
                if (mLastDynamicId != dynamicDetailBean.id) {
                    mCommentFragment!!.updateDynamicDetailBean(dynamicDetailBean)
                }
                mCommentFragment!!.refreshComments()
            }
            // Saved after the transaction so the next call can tell whether the same dynamic is
            // being reopened.
            mLastDynamicId = dynamicDetailBean.id!!
        }
    }

    override fun onCommentHide() {
    }

    /**
     * 右上角展示的pop
     */
    private var mRightTopPopWindow: ActionPopupWindow? = null

    /**
     * Read by most methods here. Reading it before initData or updateCurrentKownledge sets it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mKownledgeBean: KownledgeBean
    /**
     * 记录上次加载评论的动态id
     */
    private var mLastDynamicId: Long = 0
    private var mCommentFragment: DynamicCommentFragment? = null

    /**
     * Rebuilds the menu on each tap, so each item reflects the current bean. Publish is offered to
     * the author while status is not 1. Edit is offered to the author or an admin. Delete is
     * offered to them only when likes, orders and comments are all zero. Report is offered to
     * everyone else. The two pin options, global and category, are for admins only; each flips to
     * its cancel form when topped_at or category_topped_at is non-empty.
     */
    private fun initRightTopPopWindow() {
        val isAuthor = mKownledgeBean.author_id == AppApplication.getMyUserIdWithdefault()
        val isKownAdmin = TSUerPerMissonUtil.getInstance().hasKownMAdmin()

        val publishStr =
                if (isAuthor && !(mKownledgeBean.status == 1)) getString(R.string.publish) else ""

        val deleteStr =
                if ((isAuthor || isKownAdmin) && mKownledgeBean.likes_count == 0L && mKownledgeBean.orders_count == 0L && mKownledgeBean.comments_count == 0L) getString(R.string.delete) else getString(R.string.empty)

        val isTopAll = !mKownledgeBean.topped_at.isNullOrEmpty()
        val isTopCategory = !mKownledgeBean.category_topped_at.isNullOrEmpty()
        mRightTopPopWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(publishStr)
                // 知识作者和知识管理员可以编辑知识
                .item2Str(if (!isAuthor && !isKownAdmin) getString(R.string.empty) else getString(R.string.edit))
                // 知识管理员可以删除知识，对有交易数据的知识不能删除
                .item3Str(deleteStr)
                // 作者和知识管理员不能举报自己知识
                .item4Str(if (!isAuthor && !isKownAdmin) getString(R.string.report) else getString(R.string.empty))
                // 知识管理员可以置顶知识
                .item5Str(if (isKownAdmin) getString(if (isTopAll) R.string.cancel_goods_top_to_all else R.string.goods_top_to_all) else "")
                .item6Str(if (isKownAdmin) getString(if (isTopCategory) R.string.cancel_goods_top_to_classify else R.string.goods_top_to_classify) else "")
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(object : ActionPopupWindow.ActionPopupWindowItem1ClickListener {
                    override fun onItemClicked() {
                        mPresenter.publishKown(mKownledgeBean)
                        mRightTopPopWindow!!.dismiss()
                    }

                })
                .item2ClickListener(object : ActionPopupWindow.ActionPopupWindowItem2ClickListener {
                    override fun onItemClicked() {
                        mRightTopPopWindow!!.dismiss()
                        CreateKownledgeActivity.start(context, mKownledgeBean)
                    }
                })
                .item3ClickListener(object : ActionPopupWindow.ActionPopupWindowItem3ClickListener {
                    override fun onItemClicked() {
                        mRightTopPopWindow!!.dismiss()
                        showDeleteTipPopupWindow(getString(R.string.delete_kownledge),
                                object : ActionPopupWindow.ActionPopupWindowItem1ClickListener {
                                    override fun onItemClicked() {
                                        // Passes isKownAdmin so the presenter knows whether the
                                        // delete comes from an admin.
                                        mPresenter.deleteKownledge(mKownledgeBean, isKownAdmin)
                                    }

                                }, true)
                    }
                })
                .item4ClickListener(object : ActionPopupWindow.ActionPopupWindowItem4ClickListener {
                    override fun onItemClicked() {
                        // If reading the cover URL throws, the report goes ahead with an empty
                        // image string instead of failing.
                        val image: String = try {
                            mKownledgeBean.cover.url
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        ReportActivity.start(context, ReportResourceBean(mKownledgeBean.user, mKownledgeBean.id!!.toString() + "", mKownledgeBean.title, image, mKownledgeBean.subtitle, ReportType.KNOWLEDGE))
                        mRightTopPopWindow!!.dismiss()
                    }
                })
                .item5ClickListener(object : ActionPopupWindow.ActionPopupWindowItem5ClickListener {
                    override fun onItemClicked() {
                        mPresenter.topAllOrCancel(isTopAll, mKownledgeBean)
                        mRightTopPopWindow!!.dismiss()
                    }
                }).item6ClickListener(object : ActionPopupWindow.ActionPopupWindowItem6ClickListener {
                    override fun onItemClicked() {
                        mPresenter.topClassifyOrCancel(isTopCategory, mKownledgeBean)
                        mRightTopPopWindow!!.dismiss()
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ActionPopupWindowBottomClickListener {
                    override fun onItemClicked() {
                        mRightTopPopWindow!!.dismiss()
                    }

                })
                .build()

        mRightTopPopWindow!!.show()
    }


    /**
     * Super runs first. The activity then closes only for a SUCCESS prompt whose text equals the
     * delete_success string, so other success messages leave the page open.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        // 删除成功关闭详情
        if (mActivity != null && prompt == Prompt.SUCCESS && getString(R.string.delete_success) == message) {
            mActivity.finish()
        }
    }


    /**
     * Replaces the bean without redrawing any view.
     */
    override fun updateCurrentKownledgeData(mKownledgeBean: KownledgeBean) {
        this@KownledgeDetailContainerFragment.mKownledgeBean = mKownledgeBean
    }

    /**
     * 更新知识详情
     */
    @Subscriber(tag = "event_update_kownledge_detail")
    fun updateKownledgeDetail(string: String) {
        // Fetches the detail again when a post with this tag arrives. The String payload is not
        // used.
        if (mKownledgeBean != null) {
            mPresenter.getCurrentKownledgeDetail(mKownledgeBean)
        }
    }

    /**
     * 更新章节列表
     */
    @Subscriber(tag = "event_update_chapter_list")
    fun updateChapterList(string: String) {
        (mFragmentList[0] as RefreshListener).onRefresh()
    }


    /**
     * Dismisses the menu and clears the comment fragment's callback, so that fragment no longer
     * holds this inner class. The field is then nulled, so the next showCommentView creates a new
     * one.
     */
    override fun onDestroyView() {
        dismissPop(mRightTopPopWindow)
        mCommentFragment?.bottomSheetCallback = null
        mCommentFragment = null
        super.onDestroyView()
    }

    /**
     * BottomSheetBehavior 状态改变接口
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * When the sheet is fully hidden, the comment fragment is hidden too.
         * commitAllowingStateLoss lets this run even after the host's state has been saved, where
         * a plain commit would throw.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (mCommentFragment != null) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    val supportFragmentManager = fragmentManager
                    if (supportFragmentManager != null) {
                        val fragmentTransaction = supportFragmentManager.beginTransaction()
                        fragmentTransaction.hide(mCommentFragment!!)
                        fragmentTransaction.commitAllowingStateLoss()
                    }
                }
            }
        }

        /**
         * Compares the slide offset exactly: 0 counts as collapsed and 1 as expanded, and offsets
         * in between trigger nothing.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (slideOffset == 0.0f) {
                onCommentHide()
                if (mCommentFragment != null) {
                    mCommentFragment!!.onCommentCollapsed()
                }
            } else if (slideOffset == 1f) {
                if (mCommentFragment != null) {
                    mCommentFragment!!.onCommentExpanded()
                }
            }
        }
    }

    companion object {
        const val KOWNLEDGE_AUTHOR = "author"
        const val KOWNLEDGE_AUTHOR_VERIFY = "author.verification"
        const val KOWNLEDGE_CATEGORY = "category"
        const val BUNDLE_DATA_KOWNLEDGE = "bundle_data_kownledge"
        /**
         * Pager indexes for the comment and detail tabs. Only TAB_POSITION_COMMENT is visible
         * outside this class.
         */
        const val TAB_POSITION_COMMENT = 1
        private const val TAB_POSITION_DETAIL = 0

        /**
         * The bundle should carry a KownledgeBean under BUNDLE_DATA_KOWNLEDGE. A null bundle leads
         * initData to the deleted state.
         */
        fun newInstance(bundle: Bundle?): KownledgeDetailContainerFragment {
            val fragment = KownledgeDetailContainerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
