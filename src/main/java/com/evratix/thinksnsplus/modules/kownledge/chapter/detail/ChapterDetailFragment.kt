/*
 * Shows one chapter of a knowledge item and lets its owner or an admin publish, edit or delete it,
 * while other readers can buy the item or report the chapter. Loading starts from refreshChapter,
 * which hands the current ChapterBean to the presenter; the presenter answers through
 * updateCurrentChapterData, chapterHasBeDeleted or onResponseError. updateCurrentChapterData
 * stores the fresh chapter and renders it. It then fetches the reader's order once and starts a
 * five-second timer that marks the chapter as read. mChapterBean is shared state: the prev/next
 * buttons, the menu actions and the timer all read or replace it, so it must be set from the
 * arguments before initData runs.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout

import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.trycatch.mysnackbar.ScreenUtil
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor
import com.evratix.thinksnsplus.modules.kownledge.chapter.publish.PublishChapterActivity
import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderActivity
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.coordinatorlayout.ChapterDetailBehavior

import java.io.ByteArrayOutputStream
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_chapter_detail.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

import rx.Observable
import rx.Subscription
import rx.functions.Action1

/**
 * Acts as the load listener for both editor web views, so the loading view closes once either one
 * has rendered.
 */
open class ChapterDetailFragment : TSFragment<ChapterDetailContract.Presenter>(), TSRichTextEditor.AfterInitialLoadListener, ChapterDetailContract.View {
    /**
     * Set from the arguments in initView, then replaced by prev/next taps and by each presenter
     * result.
     */
    private lateinit var mChapterBean: ChapterBean
    private var mRightTopPopWindow: ActionPopupWindow? = null
    /**
     * Filled by getKownledgeOrderSuccess and kept across chapter changes; the delayed read update
     * needs it.
     */
    private var mKownledgeOrderBean: KownledgeOrderBean? = null
    private var myAppBarLayoutBehavoir: ChapterDetailBehavior? = null
    /**
     * Holds only the most recent read-marking timer; onDestroy cancels it.
     */
    private var subscribtion: Subscription? = null
    override fun getKownledgeId(): Long {
        // Goes through the open chapterKnowledgeId so a subclass can supply the id; the !! throws
        // if that returns null.
        return chapterKnowledgeId()!!
    }

    override fun setToolBarBackgroud(): Int {
        return android.R.color.transparent
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setUseRewardSuccessView(): Boolean {
        return true
    }

    override fun usePermisson(): Boolean {
        return true
    }

    override fun setUseCenterLoading(): Boolean {
        return true
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_chapter_detail
    }

    /**
     * Joins the three keys into the single string "prev,next,knowledge.author".
     */
    override fun getWithExtras(): String {
        return CHAPTER_PREV + "," + CHAPTER_NEXT + "," + KOWNLEDGE_AUTHOR
    }

    override fun initView(rootView: View) {
        if (arguments != null) {
            // The chapter arrives as a Parcelable under BUNDLE_CHAPTER_DATA.
            mChapterBean = arguments!!.getParcelable(BUNDLE_CHAPTER_DATA)
        }
        // Initial title colour; alphaChange replaces it as the app bar scrolls.
        tv_name!!.setTextColor(Color.BLACK)
        initListener()
        adjustToolbarPadding()
        // Puts the deleted overlay just below the enlarged toolbar; with a 144 px toolbar and a 72
        // px status bar, its top margin is 216 px. This matches the height that
        // adjustToolbarPadding gives rl_toolbar.
        val topOffset = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
        (fl_deleted!!.layoutParams as RelativeLayout.LayoutParams).setMargins(0, topOffset, 0, 0)
    }

    override fun initData() {
        super.initData()
        // First load of the chapter passed in the arguments.
        refreshChapter()
    }

    override fun getChapterBean(): ChapterBean {
        return mChapterBean
    }

    override fun isAuthor(): Boolean {
        // Compares knowledge.user.user_id, whereas the ownership checks in showChapterContent and
        // the menu use knowledge.author_id.
        return mChapterBean.knowledge!!.user!!.user_id != null && mChapterBean.knowledge!!.user!!.user_id == AppApplication.getMyUserId()
    }

    override fun getKownledgeOrderSuccess(kownledgeOrderBean: KownledgeOrderBean?) {
        mKownledgeOrderBean = kownledgeOrderBean
    }

    override fun setQueryChapterStatus(): Int? {
        // Returns 1 for anyone whose id differs from author_id, and null for the author.
        return if (mChapterBean.knowledge!!.author_id != AppApplication.getMyUserId()) 1 else null
    }

    private fun refreshChapter() {
        if (mChapterBean != null) {
            // The result comes back asynchronously through updateCurrentChapterData or one of the
            // error callbacks.
            mPresenter.updateCurrentChapter(mChapterBean)
        }
    }

    private fun updateNavigationButtons() {
        // A button is enabled only when a neighbouring chapter exists; the click handlers
        // dereference prev/next with !!.
        txt_last!!.isEnabled = mChapterBean.prev != null
        txt_next!!.isEnabled = mChapterBean.next != null
    }

    open fun chapterKnowledgeId(): Long? {
        // Open so that subclasses can take the knowledge id from somewhere other than the chapter.
        return mChapterBean.knowledge_id
    }

    private fun showChapterContent() {
        tv_chapter_title!!.text = mChapterBean.title
        tv_name!!.text = mChapterBean.title

        // Free content is rendered whenever the string is non-empty, whatever the reader's access.
        val hasFree = !TextUtils.isEmpty(mChapterBean.free_content)
        if (hasFree) {
            webview_free!!.visibility = View.VISIBLE
            loadEditorHtml(webview_free, mChapterBean.free_content!!)
        } else {
            webview_free!!.visibility = View.GONE
        }


        val isOwner = mChapterBean.knowledge!!.author_id == AppApplication.getMyUserId()
        // Locked branch: the reader is not the author, has not bought the item and lacks the
        // knowledge admin permission.
        if (!isOwner && !mChapterBean.knowledge!!.isPurchased && !TSUerPerMissonUtil.getInstance().hasKownMAdmin()) {
            // Paid text is never loaded here; if the chapter has any, a pay hint takes its place.
            if (mChapterBean.has_paid_content) {
                webview_pay!!.visibility = View.GONE
                ll_pay_tips!!.visibility = View.VISIBLE
            } else {
                webview_pay!!.visibility = View.GONE
                ll_pay_tips!!.visibility = View.GONE
            }
            ll_bottom_container!!.visibility = View.VISIBLE
            val userInfoBean = AppApplication.getmCurrentLoginAuth()
            // Balance is the score sum held on the logged-in user's currency.
            val myBalance = userInfoBean.user!!.currency!!.sum
            tv_kown_price!!.text = ShopUtils.convertDisplayPriceWithColorForKownledge(mActivity.applicationContext, mChapterBean.knowledge!!.price, mChapterBean.knowledge!!.score, mPresenter!!.goldName, R.color.colorShopMoney, R.color.colorW1)
            // Starts from the cash price plus the score requirement converted to fen.
            var availablePrice = mChapterBean.knowledge!!.price + mPresenter!!.currency2Fen(mChapterBean.knowledge!!.score.toDouble())
            if (mChapterBean.knowledge!!.score > 0) {
                tv_kown_tips!!.visibility = View.VISIBLE
                // When the score needed exceeds the balance, the converted balance is taken off.
                // The tip then shows how much the reader would still pay, so price + fen(score) −
                // fen(balance).
                if (mChapterBean.knowledge!!.score > myBalance) {
                    availablePrice -= mPresenter!!.currency2Fen(myBalance)
                    tv_kown_tips!!.text = String.format(getString(R.string.kown_pay_score_not_enough), mPresenter!!.goldName, myBalance, myBalance, ShopUtils.convertPriceToStr(context, availablePrice))
                } else {
                    tv_kown_tips!!.text = String.format(getString(R.string.kown_pay_score_enough), mPresenter!!.goldName, myBalance)
                }
            } else {
                tv_kown_tips!!.visibility = View.GONE
            }

        } else {
            // Unlocked branch for the author, buyers and admins: the purchase bar and hint are
            // hidden, and the paid part is loaded if there is one.
            ll_bottom_container!!.visibility = View.GONE
            ll_pay_tips!!.visibility = View.GONE
            if (mChapterBean.has_paid_content) {
                webview_pay!!.visibility = View.VISIBLE
                loadEditorHtml(webview_pay, mChapterBean.paid_content!!)
            } else {
                webview_pay!!.visibility = View.GONE
            }
        }
        // 其他返回键black
        setToolBarLeftImage(R.mipmap.ico_title_back_black)
        setToolBarRightImage(R.mipmap.topbar_more_black)
        updateNavigationButtons()
        // No editor loads in this case, so onAfterInitialLoad would never fire; the loading view
        // is closed here instead.
        if (!hasFree && !isOwner && !mChapterBean.knowledge!!.isPurchased) {
            closeLoadingView()  // back to  onAfterInitialLoad
        }
    }

    private fun loadEditorHtml(webView: TSRichTextEditor?, content: String) {
        // The timestamp is appended to both the stylesheet and script addresses so every load
        // requests fresh copies instead of cached ones.
        val timestamp = Date().getTime()
        val css = "https://editor.example/plus-editor/dist/preview.css?t=" + timestamp
        val js = "https://editor.example/plus-editor/dist/preview.js?timestamp=" + timestamp
        // Requests the editor's load of the HTML with its stylesheet and script.
        webView!!.loadDataWithNetCssForHtml(content, css, js)
    }


    override fun onAfterInitialLoad(isReady: Boolean) {
        // Called for each editor that finishes; the first call closes the loading view and shows
        // the prev/next bar.
        closeLoadingView()
        ll_next_last!!.visibility = View.VISIBLE
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt?) {
        super.snackViewDismissWhenTimeOut(prompt)
        // Also ends the loading view when a snackbar times out, so a failed load does not leave
        // the spinner up.
        closeLoadingView()
    }

    private fun initListener() {

        // Both editors report to onAfterInitialLoad.
        webview_free!!.setAfterInitialLoadListener(this)
        webview_pay!!.setAfterInitialLoadListener(this)

        // throttleFirst passes only the first tap in each one-second window, so a double tap moves
        // only one chapter.
        RxView.clicks(txt_last).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(v: Void?) {
                // Relies on updateNavigationButtons having disabled this button when prev is null.
                mChapterBean = mChapterBean.prev!!
                refreshChapter()
            }
        })

        RxView.clicks(txt_next).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(v: Void?) {
                // Same rule as the previous button, using next.
                mChapterBean = mChapterBean.next!!
                refreshChapter()
            }
        })
        //返回
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe(object : Action1<Void> {
            override fun call(v: Void?) {
                setLeftClick()
            }
        })
        RxView.clicks(iv_more).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe(object : Action1<Void> {
            override fun call(v: Void?) {
                if (mChapterBean.knowledge != null) {
                    showRightTopPopWindow()
                }
            }
        })
        // The app bar's behaviour must be a ChapterDetailBehavior; any other type makes this cast
        // throw.
        val layoutparams = al_appbar!!.layoutParams as CoordinatorLayout.LayoutParams

        val behavoir = layoutparams.behavior
        myAppBarLayoutBehavoir = behavoir as ChapterDetailBehavior?
        myAppBarLayoutBehavoir!!.setOnRefreshChangeListener(object : ChapterDetailBehavior.onRefreshChangeListener {
            override fun onRefreshShow() {

            }

            override fun doRefresh() {

            }

            override fun stopRefresh() {
                // Stops the spinner that showLeftTopLoading started and hides it.
                val refreshDrawable = iv_goods_detail_refresh!!.drawable as AnimationDrawable
                refreshDrawable.stop()
                iv_goods_detail_refresh!!.visibility = View.GONE
            }

            override fun alphaChange(alpha: Float, color: Int, colorNoAlpha: Int, statusColor: Int) {
                tv_name!!.setTextColor(color)
                // Past 40 % opacity the toolbar turns solid white with a divider; below that it
                // takes the behaviour's colour without alpha.
                if (alpha > 0.4) {
                    rl_toolbar!!.setBackgroundResource(R.color.white)
                    v_line_toolbar!!.visibility = View.VISIBLE
                } else {
                    v_line_toolbar!!.visibility = View.GONE
                    rl_toolbar!!.setBackgroundColor(colorNoAlpha)
                }
            }
        })
        RxView.clicks(tv_kown_buy).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe(object : Action1<Void> {
            override fun call(v: Void?) {
                // An empty deleted_at means the knowledge item still exists. Only then does the
                // order screen open, receiving the item under "kownledge_data".
                if (TextUtils.isEmpty(mChapterBean.knowledge!!.deleted_at)) {
                    val intent = Intent(mActivity, KownledgeOrderActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("kownledge_data", mChapterBean.knowledge)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    showSnackWarningMessage(getString(R.string.kownledge_has_deleted))
                }
            }
        })
    }

    override fun setToolBarLeftImage(leftImage: Int, colorId: Int) {
        // The two-argument overloads tint the icon with colorId; the one-argument ones use the
        // drawable as it is.
        iv_back!!.setImageDrawable(UIUtils.getCompoundDrawables(context, leftImage, colorId))
    }

    override fun setToolBarRightImage(leftImage: Int, colorId: Int) {
        iv_more!!.setImageDrawable(UIUtils.getCompoundDrawables(context, leftImage, colorId))
    }

    override fun setToolBarLeftImage(leftImage: Int) {
        iv_back!!.setImageDrawable(UIUtils.getCompoundDrawables(context, leftImage))
    }

    override fun setToolBarRightImage(leftImage: Int) {
        iv_more!!.setImageDrawable(UIUtils.getCompoundDrawables(context, leftImage))
    }

    /**
     * Order matters here: the chapter is stored before rendering, so showChapterContent and
     * isAuthor read the fresh data.
     */
    override fun updateCurrentChapterData(chapterBean: ChapterBean) {
        mChapterBean = chapterBean
        showChapterContent()
        // The order is requested only while none is cached, so moving between chapters does not
        // repeat the request.
        if (!isAuthor() && mKownledgeOrderBean == null) {
            mPresenter.getKownOrder(mChapterBean)
        }
        scheduleDelayedUpdate()
        // Clears the overlay and restores the more icon, undoing chapterHasBeDeleted or
        // onResponseError after a successful reload.
        fl_deleted!!.visibility = View.GONE
        setToolBarRightImage(R.mipmap.topbar_more_black)
    }

    private fun scheduleDelayedUpdate() {
        // Only non-authors are marked as having read. The chapter is captured now and compared
        // with == when the timer fires. If a reader opens chapter A and moves to B after three
        // seconds, A's timer sees a different chapter and sends nothing.
        if (!isAuthor()) {
            val currentChapter = mChapterBean
            subscribtion = Observable.timer(5, TimeUnit.SECONDS)
                    .subscribe(object : Action1<Long> {
                        override fun call(aLong: Long?) {
                            if (mKownledgeOrderBean != null && currentChapter == mChapterBean) {
                                // Needs the order; if getKownOrder has not answered within five
                                // seconds, this chapter is not reported.
                                mPresenter.updOrderChapterRead(mKownledgeOrderBean!!)
                            }
                        }
                    })
        }
    }

    private fun captureWebViewBytes(webView: WebView): ByteArray {
        // Captures the top of the web view and compresses it to PNG. PNG is lossless, so the
        // quality value 100 has no effect.
        val bitmap = ScreenUtil.captureWebViewTop(context, webView)
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val bitmapBytes = baos.toByteArray()
        return bitmapBytes
    }

    override fun chapterHasBeDeleted() {
        // Turns the toolbar and back icon white and shows the deleted overlay above the content.
        setToolBarLeftImage(R.mipmap.ico_title_back_black, R.color.white)
        rl_toolbar!!.setBackgroundResource(R.color.white)
        fl_deleted!!.visibility = View.VISIBLE
    }

    private fun adjustToolbarPadding() {
        // With a transparent status bar, the toolbar grows by the status bar height and gets the
        // same top padding, so its icons sit below the status bar.
        if (setUseSatusbar()) {
            val toolbarLayoutParams = rl_toolbar!!.layoutParams
            val actionBarSize = resources
                    .getDimensionPixelOffset(R.dimen.toolbar_height)
            toolbarLayoutParams.height = DeviceUtils.getStatuBarHeight(mActivity) + actionBarSize
            rl_toolbar!!.setPadding(rl_toolbar!!.getPaddingLeft(), DeviceUtils.getStatuBarHeight(mActivity),
                    rl_toolbar!!.paddingBottom, rl_toolbar!!.paddingBottom)
        }
    }

    override fun showLeftTopLoading() {
        // Shows the top-left spinner and starts its frame animation; hideLeftTopLoading reverses
        // both.
        iv_goods_detail_refresh!!.visibility = View.VISIBLE
        val refreshDrawable = iv_goods_detail_refresh!!.drawable as AnimationDrawable
        refreshDrawable.start()
    }

    override fun hideLeftTopLoading() {
        iv_goods_detail_refresh!!.visibility = View.GONE
        val refreshDrawable = iv_goods_detail_refresh!!.drawable as AnimationDrawable
        refreshDrawable.stop()
    }

    override fun onResponseError(error: Throwable) {
        // On failure the empty view and deleted overlay cover the page, and resource id 0 clears
        // the more icon so the menu has no image.
        showEmptyView()
        fl_deleted!!.visibility = View.VISIBLE
        setToolBarRightImage(0)
        closeLoadingView()
    }

    /**
     * Callback with a single onRefresh method.
     */
    interface RefreshListener {
        fun onRefresh()
    }

    protected fun showEmptyView() {
        // Configures the empty view as a tappable error state with the no-data image and text.
        empty_view!!.setErrorImag(R.mipmap.img_default_nothing)
        empty_view!!.setNeedTextTip(true)
        empty_view!!.setErrorType(1)
        empty_view!!.setErrorMessage(getString(R.string.no_data))
        empty_view!!.setNeedClickLoadState(true)
        empty_view!!.isEnabled = true
        // Tapping the empty view reloads through refreshChapter, throttled to one tap per second.
        RxView.clicks(empty_view).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onEmptyViewClick()
        }
    }

    fun onEmptyViewClick() {
        // Reloads the current mChapterBean.
        refreshChapter()
    }

    private fun showRightTopPopWindow() {
        // Each menu entry that does not apply gets the empty string. Publish appears only for an
        // unpublished chapter of the owner, and edit only for the owner. Delete appears for the
        // owner or an admin, and report for everyone else.
        val isOwner = mChapterBean.knowledge!!.author_id == AppApplication.getMyUserId()
        val hasMAdmin = TSUerPerMissonUtil.getInstance().hasKownMAdmin()
        mRightTopPopWindow = ActionPopupWindow.builder().with(mActivity)
                .item1Str(getString(if (isOwner && !mChapterBean.published) R.string.publish else R.string.empty))  // 已发布状态下，需要去掉发布入口
                .item2Str(getString(if (isOwner) R.string.edit else R.string.empty))
                .item3Str(getString(if (isOwner || hasMAdmin) R.string.delete else R.string.empty))
                .item4Str(getString(if (isOwner || hasMAdmin) R.string.empty else R.string.report))
                .item1ClickListener(object : ActionPopupWindow.ActionPopupWindowItem1ClickListener {
                    override fun onItemClicked() {
                        mPresenter.publishChapter(mChapterBean)
                        mRightTopPopWindow!!.dismiss()
                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ActionPopupWindowItem2ClickListener {
                    override fun onItemClicked() {
                        // The editors are captured before the publish screen opens, while they
                        // still show this chapter's free and paid parts.
                        mRightTopPopWindow!!.dismiss()
                        var freeByte: ByteArray? = null
                        var payByte: ByteArray? = null
                        if (mChapterBean.free_content != null) {
                            freeByte = captureWebViewBytes(webview_free)
                        }
                        if (mChapterBean.paid_content != null) {
                            payByte = captureWebViewBytes(webview_pay)
                        }

                        // The snapshots are handed over through shared preferences under fixed
                        // keys; a part the chapter lacks is saved as null.
                        SharePreferenceUtils.saveObject(context, "bundle_free_bitmap", freeByte)
                        SharePreferenceUtils.saveObject(context, "bundle_pay_bitmap", payByte)
                        PublishChapterActivity.start(context,
                                mChapterBean.knowledge_id,
                                mChapterBean)

                    }
                })
                .item3ClickListener(object : ActionPopupWindow.ActionPopupWindowItem3ClickListener {
                    override fun onItemClicked() {
                        mRightTopPopWindow!!.dismiss()
                        showDeleteTipPopupWindow(getString(R.string.delete_chapter),
                                object : ActionPopupWindow.ActionPopupWindowItem1ClickListener {
                                    override fun onItemClicked() {
                                        // The admin flag travels with the request, so the
                                        // presenter knows whether a non-author is deleting.
                                        mPresenter.deleteChapter(mChapterBean, hasMAdmin)
                                    }
                                }, true)
                    }
                })
                .item4ClickListener(object : ActionPopupWindow.ActionPopupWindowItem4ClickListener {
                    override fun onItemClicked() {
                        // Falls back to an empty cover address when the knowledge, its cover or
                        // the url is missing; the !! exceptions are caught below.
                        var ImgUrlStr = ""
                        try {
                            ImgUrlStr = mChapterBean.knowledge!!.cover!!.url
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The chapter title fills both the title and the description of the
                        // report, and the id is sent as text.
                        ReportActivity.startReportActivity(context, ReportResourceBean(mChapterBean.knowledge!!.user, mChapterBean.id!!.toString() + "", mChapterBean.title, ImgUrlStr,
                                mChapterBean.title, ReportType.CHAPTER))
                        mRightTopPopWindow!!.dismiss()
                    }
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(object : ActionPopupWindow.ActionPopupWindowBottomClickListener {
                    override fun onItemClicked() {
                        mRightTopPopWindow!!.dismiss()
                    }
                })
                .build()
        mRightTopPopWindow!!.show()
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        // Reacts only to the success snackbar whose text equals the delete-success string, and
        // only while attached to an activity.
        if (mActivity != null && prompt === Prompt.SUCCESS && getString(R.string.delete_success) == message) {
            // A count of 1 means the only chapter was removed, so the knowledge detail screen is
            // told to refresh as well.
            if (mChapterBean.knowledge!!.chapters_count.toInt() == 1) { // 删除的是最后一章，通知知识详情刷新
                EventBus.getDefault().post("", "event_update_kownledge_detail")
            }
            // The chapter list always refreshes before this screen closes.
            EventBus.getDefault().post("", "event_update_chapter_list")
            mActivity.finish()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscriber(tag = "event_update_chapter_detail")
    fun updateChapterDetail(data: String) {
        refreshChapter()
    }

    override fun onDestroyView() {
        // The popup and both web views are released before the base class tears down the view.
        dismissPop(mRightTopPopWindow)
        webview_free!!.destryWeb()
        webview_pay!!.destryWeb()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending read-marking timer so it cannot reach the presenter after
        // destruction.
        subscribtion?.unsubscribe()
    }

    companion object {
        const val CHAPTER_PREV = "prev"
        const val CHAPTER_NEXT = "next"
        const val KOWNLEDGE_AUTHOR = "knowledge.author"
        const val KOWNLEDGE_AUTHOR_VERIFY = "knowledge.author.verification"
        public const val KOWNLEDGE_CATEGORY = "knowledge.category"
        /**
         * Argument key under which initView expects the ChapterBean.
         */
        const val BUNDLE_CHAPTER_DATA = "bundle_chapter_data"

        /**
         * The bundle should carry a ChapterBean under BUNDLE_CHAPTER_DATA; initView reads it from
         * there.
         */
        fun newInstance(bundle: Bundle?): ChapterDetailFragment {
            val chapterDetailFragment = ChapterDetailFragment()
            chapterDetailFragment.arguments = bundle
            return chapterDetailFragment
        }
    }
}
