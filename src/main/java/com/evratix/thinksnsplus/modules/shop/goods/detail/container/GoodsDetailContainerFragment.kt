/*
 * Shows one goods item: a square photo banner, the price and gold split, the seller with a follow
 * button, bottom buttons to chat, collect, comment and buy, and two tabs for the goods detail and
 * the goods' comment dynamics. The bean arrives in the arguments and is read in initData. The
 * presenter then reloads it and calls back updateCurrentGoods, which redraws every view through
 * refreshDetailViews; onResume, pull-to-refresh and the "goods_updated" event start the same
 * reload. All handlers read the shared mGoodsBean, and the two popups are kept in fields so
 * onDestroyView can dismiss them.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.Manifest
import android.app.Activity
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
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.youth.banner.BannerConfig
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.SkinUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.AnimationRectBean
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.modules.chat.ChatActivity
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.gallery.GalleryActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsCommentDynamicFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment
import com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.evratix.thinksnsplus.utils.BannerImageLoaderUtil
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.coordinatorlayout.GoodsDetailBehavior
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_goods_detail_container.*
import org.simple.eventbus.Subscriber

/**
 * @Describe 商品详情容器
 */
class GoodsDetailContainerFragment : TSViewPagerFragment<GoodsDetailContanerContract.Presenter>(), PhotoSelectorImpl.IPhotoBackListener,
        DynamicFragment.OnCommentClickListener, GoodsDetailContanerContract.View, CommentFragment.OnCommentHideListener{

    /**--- 当前viewpager的位置 ---**/
    private var currentPage: Int = 0

    /**
     * Gold currency name taken from the presenter in refreshDetailViews and appended to the bottom
     * gold total, for example "200" plus the name.
     */
    private var mGoldName: String? = null

    /**
     * Comment sheet fragment, created on the first showCommentView and reused for later dynamics
     * until onDestroyView clears it.
     */
    private var mCommentFragment: DynamicCommentFragment? = null

    /**
     * Id of the dynamic last shown in the comment sheet, compared in showCommentView to decide
     * whether the reused sheet must reload its dynamic detail.
     */
    private var mLastDynamicId: Long = 0

    /**--- 顶部 AppBar 的下拉刷新行为 --- **/
    private var myAppBarLayoutBehavior: GoodsDetailBehavior? = null

    /**
     * Assigned first in initData and replaced by updateCurrentGoods, goodsEdited and
     * updateCurrentGoodsData; because it is lateinit, any handler that reads it before initData
     * throws.
     */
    private lateinit var mGoodsBean: GoodsBean

    /**--- 右上角更多操作 --- **/
    private var mPublishPopWindow: ActionPopupWindow? = null

    /**--- 图片选择器，拍照回来的图片 --- **/
    private var mPhotoSelector: PhotoSelectorImpl? = null

    /**--- 发布文字/图片/视频动态 --- **/
    private var mRightTopPopWindow: ActionPopupWindow? = null

    /**
     * Read by adjustToolbarPadding, which then makes the toolbar taller by the status bar height
     * and pads its top by the same amount.
     */
    override fun setUseSatusbar(): Boolean = true

    override fun setUseStatusView(): Boolean = false

    override fun setUseRewardSuccessView(): Boolean = true

    override fun usePermisson(): Boolean {
        return true
    }

    /**
     * The synthetic view properties used throughout, such as item_banner, bt_buy and vp_fragment,
     * come from this layout.
     */
    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_detail_container
    }

    /**
     * Only prepares views that need no goods data; the bean, the banner images and the tabs are
     * filled in later by refreshDetailViews.
     */
    override fun initView(rootView: View) {
        tv_name.setTextColor(Color.BLACK)
        bindClickEvents()
        adjustToolbarPadding()
        initBanner()

        // 设置正文距离导航栏的距离
        val toolbarHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
        // Pushes the deleted-goods overlay down by toolbar plus status bar height, so the toolbar
        // stays above it when goodsHasBeDeleted shows it.
        val layoutParams = fl_deleted.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(0, toolbarHeight, 0, 0)
        // Scrolled up, the header keeps its tab strip in sight below the toolbar.
        ll_goods_header.minimumHeight += toolbarHeight

    }

    /**
     * Makes the banner square by setting its height to the screen width, then starts it with empty
     * lists; refreshDetailViews later fills it through update, and a tap passes its index to
     * openPhotoGallery.
     */
    private fun initBanner() {
        val banner = item_banner
        (banner.layoutParams).height = DeviceUtils.getScreenWidth(banner.context!!)
        banner.apply {
            // Four seconds between automatic slides.
            setDelayTime(4000)
            setImageLoader(BannerImageLoaderUtil())
            // Empty image and title lists let the banner start before any goods photo is known.
            setImages(ArrayList<Any>())
            setBannerTitles(ArrayList<String>())
            //设置指示器位置（当banner模式中有指示器时）
            setIndicatorGravity(BannerConfig.CENTER)
            setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
            setTitleTextSize(resources.getDimensionPixelSize(R.dimen.size_content))
            start()
            setOnBannerListener {
                openPhotoGallery(it)
            }
        }
        // The shadow over the banner gets the same height, the screen width, so it covers the
        // banner exactly.
        val viewShadwo = v_banner_shadwo
        (viewShadwo.layoutParams).height = (DeviceUtils.getScreenWidth(viewShadwo.context!!))

    }

    /**
     * Turns the goods photos into gallery beans and opens the gallery on the tapped banner index.
     */
    private fun openPhotoGallery(position: Int) {
        val imageBeanList = ArrayList<ImageBean>()
        val animationRectBeanList = ArrayList<AnimationRectBean>()
        // Photos whose image is null are skipped, as in refreshDetailViews, so the indexes here
        // match banner positions.
        mGoodsBean.getPhotos().forEach {
            if (it.getImage() == null) return@forEach
            val imageBean = ImageBean()
            imageBean.setImgUrl(it.getImage().getImgUrl())
            // Every bean gets the tapped index, not its own index in the list.
            imageBean.setDynamicPosition(position)
            imageBean.setWidth(it.getImage().getWidth())
            imageBean.setHeight(it.getImage().getHeight())
            imageBean.setImgMimeType(it.getImage().getImgMimeType())
            imageBean.setUrl(it.getImage().getUrl())
            imageBean.setVendor(it.getImage().getVendor())
            imageBeanList.add(imageBean)

            val banner = item_banner
            val imageView = banner.getIndicatorImages().get(position) as ImageView
            animationRectBeanList.add(AnimationRectBean.buildFromImageView(imageView))
        }
        // The index stays valid because this list and the banner list skip the same photos; for
        // photos A, null, B a tap on banner 1 shows B.
        GalleryActivity.startGallery(mActivity, position, imageBeanList, null)

    }

    /**
     * Reads the bean, then either waits for the presenter or draws at once, and finally builds the
     * photo selector that the publish popup and onActivityResult use.
     */
    override fun initData() {
        super.initData()
        arguments?.run {
            // The caller must put the goods under "bundle_data_goods"; if arguments is null the
            // block is skipped and mGoodsBean stays unset, so the next read throws.
            mGoodsBean = getParcelable<GoodsBean>("bundle_data_goods") as GoodsBean
        }
        // A bean with no title or no user is treated as a stub, so the presenter is asked to load
        // it first and the views are drawn only when it calls back into updateCurrentGoods.
        if (TextUtils.isEmpty(mGoodsBean.getTitle()) || mGoodsBean.getUser() == null) {
            // 动态没有用于标识的文字内容,则需要请求单个动态详情接口
            mPresenter.updateCurrentGoods(mGoodsBean, true,false)
        } else {
            // 有文字内容,则直接展示
            refreshDetailViews()
            // Even when the bean is complete enough to draw at once, the presenter still refreshes it.
            mPresenter.updateCurrentGoods(mGoodsBean, false,false)

        }
        // Built here with this fragment as both arguments of the module; later used by the image
        // item of the publish popup, by onActivityResult and by the album event handler.
        mPhotoSelector = DaggerPhotoSelectorImplComponent
                .builder()
                .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                .build()
                .photoSelectorImpl()
    }

    /**
     * Redraws every goods-dependent view from mGoodsBean and runs after each presenter reload, so
     * it can run many times over the fragment's life.
     */
    private fun refreshDetailViews(){
        mGoldName = mPresenter.getGoldName()

        // A user_id of 0 is taken as an unknown owner, so chat stays visible as for anyone else's
        // goods.
        if (mGoodsBean.getUser_id() != 0L) {
            if (mGoodsBean.getUser_id() == AppApplication.getCurrentUserId()) {
                // 自己的商品不显示私信
                v_bootom_bt_split_line.visibility = View.GONE
                bt_chat.visibility = View.GONE
            } else {
                v_bootom_bt_split_line.visibility = View.VISIBLE
                bt_chat.visibility = View.VISIBLE
            }

        } else {
            v_bootom_bt_split_line.visibility = View.VISIBLE
            bt_chat.visibility = View.VISIBLE
        }
        // The collect button stays hidden until goods data has been drawn at least once.
        bt_collect.visibility = View.VISIBLE
        // The tabs come with the first draw, whichever load answers first (onResume's may beat initData's).
        if (vp_fragment.adapter == null) {
            // Passes this fragment's root view, where initTabView looks up the tab strip and the
            // ViewPager.
            initTabView(view)
        }
        tv_goods_name.text = mGoodsBean.getTitle()

        // The gold task tip and the buy button label both carry the gold name.
        tv_gold_task_tip.text = getString(R.string.gold_task_tip, mPresenter.getGoldName())
        bt_buy.text = getString(R.string.gold_exchange, mPresenter.getGoldName())

        tv_name.text = mGoodsBean.getTitle()

        /**
         * 3种购买方式 纯闪币 也就是原价 ，部分闪币 也就是 价格 + 闪币， 纯价格 （原价）
         * 需要展示的价格是 总的 不管是不是部分闪币还是全部闪币
         */
        val authBean = AppApplication.getmCurrentLoginAuth()
        // The user's gold balance, compared with the goods score below.
        val sum = authBean.user.currency.sum
        // Full price in fen: the cash price plus the score converted by currency2Fen.
        val totalPrice = mGoodsBean.getPrice() + mPresenter.currency2Fen(mGoodsBean.getScore())

        val progress: Int
        val price: Long
        val gold: Long
        // 账户金额足够
        if (sum >= mGoodsBean.getScore()) {
            // With enough balance the whole score is paid in gold, so the cash left is just
            // getPrice(): totalPrice minus the converted score.
            progress = 100
            price = totalPrice - mPresenter.currency2Fen(mGoodsBean.getScore())
            gold = mGoodsBean.getScore()
        } else {
            // 不够的情况下计算进度
            progress = (100 * sum / mGoodsBean.getScore()).toInt()
            // The cash part rises by whatever the balance cannot cover; with score 200 and balance
            // 50 it is getPrice() plus currency2Fen(200) minus currency2Fen(50).
            price = totalPrice - mPresenter.currency2Fen(sum)
            gold = sum.toLong()
        }
        // The bottom total shows only the cash price; the score is added next to it through the
        // gold view and the plus sign.
        tv_bottom_total_price.text = ShopUtils.convertPriceDisplay(context, mGoodsBean.getPrice())
        // A zero score hides both the gold amount and the plus sign, leaving only the cash price.
        if (mGoodsBean.getScore() == 0L) {
            tv_bottom_total_gold.visibility = View.GONE
            tv_bottom_total_price_add.visibility = View.GONE
        } else {
            tv_bottom_total_gold.visibility = View.VISIBLE
            tv_bottom_total_price_add.visibility = View.VISIBLE
            tv_bottom_total_gold.text = mGoodsBean.getScore().toString() + mGoldName
        }
        // Original-price line built from the market price, the score, the gold name and the score
        // converted to money.
        tv_goods_orgin_price.text = getString(R.string.goods_price_des_format, ShopUtils.convertPriceToStr(context, mGoodsBean.getMarket_price()),
                mGoodsBean.getScore(),
                mPresenter.getGoldName(),
                ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(mGoodsBean.getScore())))

        // The bar fills to the computed percentage; its two labels show the cash still due and the
        // gold applied with its money value.
        pb_current_money.setProgress(progress,
                getString(R.string.goods_now_price_format, ShopUtils.convertPriceToStr(context, price)),
                getString(R.string.goods_foat_price_gold_format, gold, mPresenter.getGoldName(), ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(gold))))
        pb_current_money.visibility = View.VISIBLE

        // 用户头像
        ImageUtils.loadCircleUserHeadPicWithBorder(mGoodsBean.getUser(),
                iv_user_avatar,
                resources.getDimensionPixelOffset(R.dimen.border),
                ContextCompat.getColor(context!!, R.color.white),
                resources.getDimensionPixelOffset(R.dimen.right_tool_user_avatar))
        // Each click stream keeps only the first tap in any one second, so a double tap opens the
        // page once.
        RxView.clicks(iv_user_avatar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    PersonalCenterFragment.startPersonalCenter(context, mGoodsBean.getUser())
                }
        // 用户名称
        tv_user_name.text = mGoodsBean.getUser().getName()
        RxView.clicks(tv_user_name)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    PersonalCenterFragment.startPersonalCenter(context, mGoodsBean.getUser())
                }
        // 用户关注
        if (mGoodsBean.getUser().getUser_id() == null || mGoodsBean.getUser().getUser_id() != AppApplication.getCurrentUserId()) {
            iv_user_follow.visibility = View.VISIBLE
            updateFollowState()

        } else {
            iv_user_follow.visibility = View.GONE
        }
        RxView.clicks(iv_user_follow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // The presenter flips the follow state and is expected to call
                    // updateFollowState to repaint the button.
                    mPresenter.handleUserFollowState(mGoodsBean.getUser())
                }

        // The banner and the collect button are refreshed only when the goods has at least one
        // photo.
        if (mGoodsBean.getPhotos() != null && !mGoodsBean.getPhotos().isEmpty()) {
            val images = ArrayList<String>()
            val titles = ArrayList<String>()
            mGoodsBean.getPhotos().forEach {
                // Photos without an image are skipped, as in openPhotoGallery, so banner positions
                // match the gallery's.
                if (it.getImage() != null) {
                    images.add(it.getImage()!!.getUrl())
                    // Every slide gets the goods title as its caption.
                    titles.add(mGoodsBean.getTitle())
                }
            }
            item_banner.update(images, titles)
            updateCollectButton()
        }
    }

    /**
     * Picks one of three looks from the seller's flags: both isFollower and isFollowing give the
     * mutual label, isFollower alone gives the followed label, and otherwise the follow label in
     * the highlight color.
     */
    override fun updateFollowState() {
        if (mGoodsBean.getUser().isFollower()) {
            if (mGoodsBean.getUser().isFollowing()) {
                iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
                iv_user_follow.setText(R.string.followed_eachother)
                iv_user_follow.setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
            } else {
                iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
                iv_user_follow.setText(R.string.followed)
                iv_user_follow.setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
            }
        } else {
            iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_follow_stroke)
            iv_user_follow.setText(R.string.follow)
            iv_user_follow.setTextColor(SkinUtils.getColor(R.color.important_for_content))
        }
    }

    /**
     * The icon and the label both follow isLiked, so after updateCollection changes the flag they
     * switch together.
     */
    private fun updateCollectButton() {
        bt_collect.setCompoundDrawables(null,
                UIUtils.getCompoundDrawables(context, if (mGoodsBean.isLiked()) R.mipmap.ico_goods_collected else R.mipmap.ico_goods_collect),
                null, null)
        bt_collect.text = getString(if (mGoodsBean.isLiked()) R.string.dynamic_list_collected_dynamic
        else R.string.dynamic_list_collect_dynamic)
    }

    /**
     * Wires the toolbar, the tab labels, the pull-to-refresh behavior and the bottom buttons; each
     * tap is limited to one per second and tied to the fragment lifecycle so the subscriptions end
     * with it.
     */
    private fun bindClickEvents() {
        RxView.clicks(iv_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this@GoodsDetailContainerFragment.bindToLifecycle<Any>())
                .subscribe {
                    setLeftClick()
                }
        RxView.clicks(iv_more)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this@GoodsDetailContainerFragment.bindToLifecycle<Any>())
                .subscribe {
                    showMoreMenu()
                }
        RxView.clicks(tv_tab_detail)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this@GoodsDetailContainerFragment.bindToLifecycle<Any>())
                .subscribe {
                    // mVpFragment is null until initTabView runs, so tapping a tab label before
                    // the goods is drawn does nothing.
                    mVpFragment?.setCurrentItem(TAB_POSITION_DETAIL, false)
                }
        RxView.clicks(tv_tab_comment)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this@GoodsDetailContainerFragment.bindToLifecycle<Any>())
                .subscribe {
                    mVpFragment?.setCurrentItem(TAB_POSITION_COMMENT, false)
                }
        // 刷新监听
        val appBarLayout = al_appbar
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // The app bar must carry a GoodsDetailBehavior in the layout; otherwise the forced
        // non-null use on the next line throws.
        myAppBarLayoutBehavior = params.behavior as GoodsDetailBehavior?

        myAppBarLayoutBehavior!!.setOnRefreshChangeListener(object : GoodsDetailBehavior.onRefreshChangeListener {

            // Autoplay pauses while the refresh header shows and resumes in doRefresh.
            override fun onRefreshShow() {
                item_banner.stopAutoPlay()
            }

            // Lets the visible tab refresh itself if it implements RefreshListener, asks the
            // presenter to reload the goods, then stops the refresh animation at once instead of
            // waiting for the reload.
            override fun doRefresh() {
                item_banner.startAutoPlay()
                // currentPage is kept by the page change listener set up in initTabView.
                if (mFragmentList[currentPage] is RefreshListener) {
                    (mFragmentList[currentPage] as RefreshListener).onRefresh()
                }
                mPresenter?.updateCurrentGoods(mGoodsBean, false,false)
                stopRefreshAnimation()
            }

            override fun stopRefresh() {
                val animationDrawable = iv_goods_detail_refresh.drawable as AnimationDrawable
                animationDrawable.stop()
                iv_goods_detail_refresh.visibility = View.GONE
            }

            /**
             * 当toolbar显示或者隐藏的时候调用，更改标题栏字体颜色和toolbar颜色
             *
             * @param appbarAlpha       appbar透明度
             * @param statusBarColor    状态栏颜色
             * @param toolBarColor      导航栏颜色
             * @param toolbarFontColor  toolbar title 及按钮颜色
             */
            override fun alphaChange(appbarAlpha: Float, statusBarColor: Int,
                                     toolBarColor: Int, toolbarFontColor: Int) {
                // The title takes the status bar color passed by the behavior, not the toolbar
                // font color.
                tv_name.setTextColor(statusBarColor)

                // Above 0.4 alpha the toolbar is plain white with a divider line; at 0.3, for
                // example, it uses the color the behavior computed and has no divider.
                if (appbarAlpha > 0.4) {
                    rl_toolbar.setBackgroundResource(R.color.white)
                    v_line_toolbar.visibility = View.VISIBLE
                } else {
                    v_line_toolbar.visibility = View.GONE
                    rl_toolbar.setBackgroundColor(toolBarColor)
                }

                // All three toolbar icons are tinted with the same font color so they follow the
                // scroll.
                setToolBarLeftImage(R.mipmap.ico_title_back_white, toolbarFontColor)
                setToolBarRightImage(R.mipmap.topbar_more_white, toolbarFontColor)
                setToolBarRightLeftImage(R.mipmap.music_ico_share, toolbarFontColor)

            }
        })
        RxView.clicks(bt_comment)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this@GoodsDetailContainerFragment.bindToLifecycle<Any>())
                .subscribe {
                    // Only goods that allow a comment go to the presenter check; others get the
                    // tip that one order allows one comment.
                    if (mGoodsBean.isCan_comment()) {
                        mPresenter.checkCanComment(mGoodsBean)
                    }else{
                        showAuditTipPopupWindow(getString(R.string.one_order_can_comment_once))
                    }

                }
        RxView.clicks(bt_chat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this@GoodsDetailContainerFragment.bindToLifecycle<Any>())
                .subscribe {
                    ChatActivity.startChat(mActivity, mGoodsBean.getUser_id().toString(), 1)
                }
        RxView.clicks(bt_collect)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this@GoodsDetailContainerFragment.bindToLifecycle<Any>())
                .subscribe {
                    // An empty deleted_at means the goods still exists; collect and both buy
                    // buttons show the deleted warning otherwise.
                    if (TextUtils.isEmpty(mGoodsBean.getDeleted_at())) {
                        mPresenter.doCollect(mGoodsBean)
                    } else {
                        showSnackWarningMessage(getString(R.string.goods_had_deleted))
                    }
                }
        RxView.clicks(bt_buy_origin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this@GoodsDetailContainerFragment.bindToLifecycle<Any>())
                .subscribe {
                    // Original-price purchase: the order page gets the goods plus is_origin set to
                    // true, while bt_buy below sends the goods without that flag.
                    if (TextUtils.isEmpty(mGoodsBean.getDeleted_at())) {
                        val intent = Intent(mActivity, GoodsOrderActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("goods_data", mGoodsBean!!)
                        bundle.putBoolean("is_origin", true)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    } else {
                        showSnackWarningMessage(getString(R.string.goods_had_deleted))
                    }
                }
        RxView.clicks(bt_buy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this@GoodsDetailContainerFragment.bindToLifecycle<Any>())
                .subscribe {
                    if (TextUtils.isEmpty(mGoodsBean.getDeleted_at())) {
                        val intent = Intent(mActivity, GoodsOrderActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("goods_data", mGoodsBean!!)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    } else {
                        showSnackWarningMessage(getString(R.string.goods_had_deleted))
                    }
                }

    }

    /**
     * 发送动态
     */
    private fun openSendDynamic() {
        // Text dynamic with this goods attached; getPhotoSuccess builds the image version with
        // type 0 and the chosen photos.
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.dynamicBelong = "feed"
        sendDynamicDataBean.dynamicType = 1
        sendDynamicDataBean.goodsBean = mGoodsBean
        SendDynamicActivity.startSendDynamic(context, sendDynamicDataBean)
    }

    /**
     * 发布动态的popwindow
     */
    private fun showPublishPopup() {
        // The popup is built on first use and shown again from the field afterwards.
        if (mRightTopPopWindow != null) {
            mRightTopPopWindow!!.show()
        } else {
            mRightTopPopWindow = ActionPopupWindow.builder()
                    .with(mActivity)
                    .item1Str(getString(R.string.send_word_dynamic))
                    .item2Str(getString(R.string.send_image_dynamic))
                    .item3Str(getString(R.string.send_vidoe))
                    .bottomStr(getString(R.string.cancel))
                    .item1ClickListener(ActionPopupWindow.ActionPopupWindowItem1ClickListener {
                        mRightTopPopWindow!!.hide()
                        openSendDynamic()
                    }).item2ClickListener(ActionPopupWindow.ActionPopupWindowItem2ClickListener {
                        mRightTopPopWindow!!.hide()
                        // Marks this page as the photo requester so
                        // sendDynamicPhotFirstOpenSendDynamicPage acts only on results meant for
                        // it.
                        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = GoodsDetailContainerFragment::class.java.simpleName
                        // Lets the user pick up to 9 photos, which come back through
                        // getPhotoSuccess.
                        mPhotoSelector!!.getPhotoListFromSelector(9, null)
                    }).item3ClickListener(ActionPopupWindow.ActionPopupWindowItem3ClickListener {
                        mRightTopPopWindow!!.hide()
                        // Video needs both camera and microphone; the single granted flag is the
                        // combined result of the request.
                        mRxPermissions
                                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                .subscribe { granted ->
                                    if (granted) {
                                        // Below 100 of free space, as DeviceUtils reports it,
                                        // video recording is refused with an error message.
                                        if (DeviceUtils.getSDCardAvailableSize() < 100) {
                                            showSnackErrorMessage(getString(R.string.storage_no_free))
                                        } else {
                                            // A saved video draft, if any, is stored in shared
                                            // preferences under "video_dynamic".
                                            var sendDynamicBean: SendDynamicDataBean? = SharePreferenceUtils.getObject(mActivity, "video_dynamic") as SendDynamicDataBean?
                                            if (checkVideoDraft(sendDynamicBean)) {  //视频草稿箱不为空
                                                // The draft is reopened with this goods attached, in
                                                // place of the goods it had before.
                                                sendDynamicBean!!.goodsBean = mGoodsBean
                                                SendDynamicActivity.startSendDynamic(context, sendDynamicBean)
                                            } else {
                                                // With no usable draft the video picker opens with
                                                // this goods attached.
                                                VideoSelectActivity.launchWithGoods(mActivity, false, mGoodsBean)
                                            }
                                        }
                                    } else {
                                        showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
                                    }
                                }
                    }).bottomClickListener(ActionPopupWindow.ActionPopupWindowBottomClickListener { mRightTopPopWindow!!.hide() }).build()
            mRightTopPopWindow!!.show()
        }
    }

    /**
     * Called through DynamicFragment.OnCommentClickListener and routes to the publish popup, not
     * to a text comment box.
     */
    override fun goSendComment() {
        showPublishPopup()
    }

    /**
     * 检查视频草稿箱
     *
     * @return true则草稿箱不为空
     */
    private fun checkVideoDraft(draftData: SendDynamicDataBean?): Boolean {
        // True only for a non-null draft whose video file still exists on disk.
        return if (draftData != null) {
            FileUtils.isFileExists(draftData!!.videoInfo!!.path)
        } else {
            false
        }
    }

    /**
     * Presenter callback after a collect request; stores the new flag and repaints the button.
     */
    override fun updateCollection(isLiked: Boolean) {
        mGoodsBean!!.setLiked(isLiked)
        updateCollectButton()
    }

    /**
     * Tinted overloads used by alphaChange while the header scrolls; the one-argument overloads
     * below leave the drawable as it is.
     */
    override fun setToolBarLeftImage(resImg: Int, color: Int) {
        iv_back.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    /**
     * set the right toolbar btn image drawable
     *
     * @param resImg drawable res id
     */
    override fun setToolBarRightImage(resImg: Int, color: Int) {
        iv_more.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightLeftImage(resImg: Int, color: Int) {
        iv_share.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }


    override fun setToolBarLeftImage(resImg: Int) {
        iv_back.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    /**
     * set the right toolbar btn image drawable
     *
     * @param resImg drawable res id
     */
    override fun setToolBarRightImage(resImg: Int) {
        iv_more.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightLeftImage(resImg: Int) {
        iv_share.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    /**
     * Presenter callback with the reloaded goods; whether tabs get built is decided in
     * refreshDetailViews by checking the ViewPager adapter.
     */
    override fun updateCurrentGoods(data: GoodsBean, initTabs: Boolean) {
        mGoodsBean = data
        refreshDetailViews()
    }

    /**
     * Forces a white toolbar with a black back icon so the back button stays visible over the
     * deleted overlay.
     */
    override fun goodsHasBeDeleted() {
        setToolBarLeftImage(R.mipmap.ico_title_back_black, R.color.white)
        rl_toolbar.setBackgroundResource(R.color.white)
        fl_deleted.setVisibility(View.VISIBLE)

    }

    /**
     * Does nothing until bindClickEvents has set the behavior; otherwise it ends the behavior's
     * refresh and hides the spinner, using INVISIBLE so it keeps its layout space.
     */
    fun stopRefreshAnimation() {
        if (myAppBarLayoutBehavior != null) {
            myAppBarLayoutBehavior!!.stopRefreshing()
            (iv_goods_detail_refresh.drawable as AnimationDrawable).stop()
            iv_goods_detail_refresh.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * 根据标志位，调整标题栏高度和内边距以适配状态栏
     */
    private fun adjustToolbarPadding() {
        // For example, a toolbar_height of 48dp and a 24dp status bar make the toolbar 72dp tall
        // with 24dp of top padding.
        if (setUseSatusbar()) {
            (rl_toolbar.layoutParams).height = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
            rl_toolbar.setPadding(
                    rl_toolbar.paddingLeft, DeviceUtils.getStatuBarHeight(mActivity),
                    rl_toolbar.paddingBottom,
                    rl_toolbar.paddingBottom)

        }
    }

    /**
     * init tabs and viewpager
     */
    private fun initTabView(view: View?) {
        // Builds the tab strip and the ViewPager once and records the selected page for doRefresh.
        mTsvToolbar = view!!.findViewById<View>(R.id.tsv_toolbar) as TabSelectView
        mVpFragment = view.findViewById<View>(R.id.vp_fragment) as ViewPager
        mTsvToolbar!!.apply {
            setXOffset(this@GoodsDetailContainerFragment.xOffset)
            setYOffset(this@GoodsDetailContainerFragment.yOffset)
            tabTextSize = tabTextSize
            showDivider(false)
            setDefaultTabLinehegiht(setDefaultTabLineHeight())
            setAdjustMode(this@GoodsDetailContainerFragment.isAdjustMode)
            setTabSpacingStart(tabSpacing())
            setIndicatorMode(this@GoodsDetailContainerFragment.setIndicatorMode())
            setLeftClickListener(this@GoodsDetailContainerFragment, TabSelectView.TabLeftRightClickListener { setLeftClick() })
            // The tab titles come from initTitles and must follow the same order as initFragments.
            initTabView(mVpFragment!!, initTitles())
            setLeftImg(0)
        }
        tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
        tsViewPagerAdapter.bindData(initFragments())
        mVpFragment!!.adapter = tsViewPagerAdapter
        // offsetPage comes from the base class and sets how many neighbouring pages stay alive.
        mVpFragment!!.offscreenPageLimit = offsetPage
        // The detail tab is selected first, so its label starts highlighted.
        updateTabColors(0)//默认选中详情
        mVpFragment!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // 标识当前选中的页面
                currentPage = position
                // Keeps the tab label colors in step with swipes as well as with label taps.
                updateTabColors(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Only the detail and comment positions change colors; any other index leaves both labels as
     * they are.
     */
    private fun updateTabColors(position: Int) {
        when (position) {
            TAB_POSITION_COMMENT -> {
                tv_tab_comment.setTextColor(getColor(R.color.important_for_content))
                tv_tab_detail.setTextColor(getColor(R.color.normal_for_disable_button_b3_text))

            }
            TAB_POSITION_DETAIL -> {
                tv_tab_detail.setTextColor(getColor(R.color.important_for_content))
                tv_tab_comment.setTextColor(getColor(R.color.normal_for_disable_button_b3_text))

            }
        }
    }

    /**
     * Returns the integer resource id itself, which initTabView passes to setDefaultTabLinehegiht.
     */
    override fun setDefaultTabLineHeight(): Int {
        return R.integer.line_height
    }

    /**
     * get fragments added to viewpager
     *
     * @return
     */
    override fun initFragments(): MutableList<Fragment> {
        // The list is built only once, so later calls return the same fragments; index 0 is the
        // detail page and index 1 the comments, matching the TAB_POSITION constants.
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            mFragmentList.add(GoodsDetailFragment.newInstance(mGoodsBean))
            // Requires the goods id to be non-null and passes this fragment to the comment tab,
            // whose dynamics call back showCommentView and goSendComment.
            mFragmentList.add(GoodsCommentDynamicFragment.newInstance(mGoodsBean.getId()!!, this))
        }
        return mFragmentList
    }

    override fun tabSpacing(): Int {
        return resources.getDimensionPixelOffset(R.dimen.spacing_normal)
    }

    /**
     * Returns a dimension resource id, not a pixel size.
     */
    override fun getTabTextSize(): Int {
        return R.dimen.size_content_comment
    }

    /**
     * init tab titles string array
     *
     * @return
     */
    override fun initTitles(): MutableList<String> {
        // Titles come from a string array resource; the array needs one entry per fragment, in the
        // same order.
        val strings = mActivity.resources.getStringArray(R.array.qa_topic_detial_array)
        return Arrays.asList(*strings)
    }


    /**
     * Ignores an index outside 0 to childCount - 1; with two child views, 0 and 1 switch pages and
     * 2 is ignored.
     */
    fun selectPage(index: Int) {
        if (index >= 0 && index <= mVpFragment!!.childCount - 1) {
            mVpFragment!!.setCurrentItem(index, false)
        }
    }

    /**
     * Shows the top loading image and starts its frame animation; hideLeftTopLoading reverses
     * both.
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
     * Results from the camera or album go to the photo selector, which reports back through
     * getPhotoSuccess or getPhotoFailure.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mPhotoSelector != null) {
            mPhotoSelector!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Applies an edit made elsewhere only when the ids match, then redraws this page and hands the
     * new bean to the detail tab.
     */
    @Subscriber(tag = "goods_updated")
    fun goodsEdited(bean: GoodsBean?) {
        // The event bean must carry an id; a null id throws here.
        if (bean != null && mGoodsBean.getId() == bean.getId()!!) {
            updateCurrentGoods(bean, false)
            // Index 0 is the detail tab as built by initFragments; the type check guards against
            // any other first fragment.
            if (mFragmentList != null && mFragmentList.get(0) != null && mFragmentList.get(0) is GoodsDetailFragment) {
                (mFragmentList.get(0) as GoodsDetailFragment).updateGoodsBean(bean)
            }
        }
    }


    /**
     * Album results that arrive as an event are replayed into the selector as a successful
     * REQUEST_ALBUM result, but only when this page started the request.
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent) {
        if (mPhotoSelector != null && GoodsDetailContainerFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            mPhotoSelector!!.onActivityResult(PhotoSelectorImpl.REQUEST_ALBUM, Activity.RESULT_OK, data)
        }
    }

    /**
     * Image dynamic with the chosen photos and this goods attached, opened on the send page.
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.dynamicBelong = "feed"
        sendDynamicDataBean.dynamicPrePhotos = photoList
        sendDynamicDataBean.dynamicType = 0
        sendDynamicDataBean.goodsBean = mGoodsBean
        SendDynamicActivity.startSendDynamic(context, sendDynamicDataBean)
    }

    /**
     * A failed photo pick is ignored and nothing is shown.
     */
    override fun getPhotoFailure(errorMsg: String) {
    }

    override fun onButtonMenuShow(isShow: Boolean) {

    }

    /**
     * 显示评论列表
     *
     * @param bean                          动态
     * @param position                      当前位置
     * @param onCommentCountUpdateListener
     */
    override fun showCommentView(bean: DynamicDetailBean?, position: Int, onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener) {

        // A missing dynamic or a dynamic without an id leaves the comment sheet as it is.
        if (bean == null || bean.getId() == null) {
            return
        }

        if (mCommentFragment == null) {// 初始化后会一直保存
            val bundle = Bundle()
            bundle.putParcelable("dynamic", bean)
            mCommentFragment = DynamicCommentFragment.newInstance(bundle)
        } else {
            // The reused sheet is pointed at the new dynamic before it is shown again.
            mCommentFragment!!.dynamicDetail = bean
        }
        // Listeners are set on every call, so the sheet always reports to the list that opened it
        // last.
        mCommentFragment!!.apply {
            setOnCommentCountUpdateListener(onCommentCountUpdateListener)
            setOnCommentHideListener(this@GoodsDetailContainerFragment)
            setBottomSheetCallback(BottomSheetCallback())
        }


        val fm = fragmentManager
        if (fm != null) {
            // The first call adds the sheet into comment_content; later calls only show it again
            // and refresh its comments.
            if (!mCommentFragment!!.isAdded) {// 没有添加的时候，添加
                fm.beginTransaction()
                        .add(R.id.comment_content, mCommentFragment!!)
                        .commit()
            } else {// 显示评论
                fm.beginTransaction()
                        .show(mCommentFragment!!)
                        .commit()
                // 更新Detail
                if (mLastDynamicId != bean.id) {
                    mCommentFragment!!.updateDynamicDetail(bean)
                }
                mCommentFragment!!.refreshComments()
            }
            // The id is remembered only when a fragment manager was available and the sheet was
            // shown.
            mLastDynamicId = bean.id!!
        }
    }

    override fun onCommentHide() {

    }


    /**
     * 更多操作的popwindow
     */
    private fun showMoreMenu() {
        // The menu is rebuilt on each open because its items depend on ownership, shop admin
        // rights and the current top flags.
        val isMySelf = mGoodsBean.getUser_id() == AppApplication.getCurrentUserId().toLong()
        val hasShopAdmin = TSUerPerMissonUtil.getInstance().hasShopAdmin()
        val showDelete = isMySelf || hasShopAdmin
        val isTopped = !mGoodsBean.getTopped_at().isNullOrEmpty()
        val isCategoryTopped = !mGoodsBean.getCategory_topped_at().isNullOrEmpty()

        // Items that do not apply get an empty label: edit for the owner, delete for the owner or
        // an admin, report for everyone else, and the two top options only for admins.
        mPublishPopWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(if (isMySelf) R.string.edit else R.string.empty))
                .item2Str(getString(if (showDelete) R.string.delete else R.string.empty))
                .item3Str(getString(if (isMySelf || hasShopAdmin) R.string.empty else R.string.report))
                .item4Str(if (hasShopAdmin) getString(if (isTopped) R.string.cancel_goods_top_to_all else R.string.goods_top_to_all) else "")
                .item5Str(if (hasShopAdmin) getString(if (isCategoryTopped) R.string.cancel_goods_top_to_classify else R.string.goods_top_to_classify) else "")
                .item1ClickListener(ActionPopupWindow.ActionPopupWindowItem1ClickListener {
                    mPublishPopWindow!!.dismiss()
                    // The edit page opens with REQUEST_CODE_EDIT_GOODS as its request code.
                    SendGoodsActivity.startForEdit(mActivity, mGoodsBean, REQUEST_CODE_EDIT_GOODS)
                })
                .item2ClickListener(ActionPopupWindow.ActionPopupWindowItem2ClickListener {
                    mPublishPopWindow!!.dismiss()
                    showDeleteTipPopupWindow(getString(R.string.delete_goods),
                            ActionPopupWindow.ActionPopupWindowItem1ClickListener {
                                // After confirmation the presenter deletes the goods and is told
                                // whether the user acts as shop admin.
                                mPresenter.deleteGoods(mGoodsBean, hasShopAdmin)

                            },
                            true)
                })
                .item3ClickListener(ActionPopupWindow.ActionPopupWindowItem3ClickListener {
                    // The report uses the first photo's URL; with no photos, or a photo without an
                    // image, the exception is caught and the URL stays empty.
                    var imageUrl = ""
                    try {
                        imageUrl = mGoodsBean.getPhotos().get(0).getImage()!!.getUrl()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    ReportActivity.startReport(context, ReportResourceBean(mGoodsBean.getUser(),
                            mGoodsBean.getId()!!.toString() + "",
                            mGoodsBean.getTitle(),
                            imageUrl,
                            mGoodsBean.getTop_text(), ReportType.GOODS))
                    mPublishPopWindow!!.dismiss()
                })
                .item4ClickListener(ActionPopupWindow.ActionPopupWindowItem4ClickListener {
                    // isTopped was read when the menu was built, so the presenter gets the state
                    // the label showed.
                    mPresenter.topAllOrCancel(isTopped, mGoodsBean)
                    mPublishPopWindow!!.dismiss()
                })
                .item5ClickListener(ActionPopupWindow.ActionPopupWindowItem5ClickListener {
                    mPresenter.topClassifyOrCancel(isCategoryTopped, mGoodsBean)
                    mPublishPopWindow!!.dismiss()
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(ActionPopupWindow.ActionPopupWindowBottomClickListener { mPublishPopWindow!!.dismiss() })
                .build()
        mPublishPopWindow!!.show()

    }

    /**
     * Closes the page once the success snack for a deletion times out; the match depends on the
     * message equalling the delete_success text.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        if (mActivity != null && prompt === Prompt.SUCCESS && getString(R.string.delete_success) == message) {
            mActivity.finish()
        }
    }

    /**
     * Replaces the bean without a redraw, unlike updateCurrentGoods.
     */
    override fun updateCurrentGoodsData(goodsBean: GoodsBean) {
        mGoodsBean = goodsBean
    }

    // BottomSheet 隐藏/显示回调
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        /**
         * When the sheet is fully hidden the comment fragment is hidden too;
         * commitAllowingStateLoss lets this run even after the fragment's state has been saved.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {

            if (mCommentFragment != null && newState == BottomSheetBehavior.STATE_HIDDEN) {
                val fm = fragmentManager
                if (fm != null) {
                    fm.beginTransaction()
                            .hide(mCommentFragment!!)
                            .commitAllowingStateLoss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Only the exact offsets 0 and 1 trigger anything; offsets between them are ignored.
            if (slideOffset == 0f) {
                onCommentHide()
                if (mCommentFragment != null) {
                    mCommentFragment!!.onSheetCollapsed()
                }
            } else if (slideOffset == 1f) {// 完全展开的回调
                if (mCommentFragment != null) {
                    mCommentFragment!!.onSheetExpanded()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Autoplay is paused while the page is off screen and restarted in onResume.
        item_banner.stopAutoPlay()
    }

    override fun onResume() {
        super.onResume()
        item_banner.startAutoPlay()
        // Reloads the goods on every resume, so changes made on another page show up on return.
        mPresenter.updateCurrentGoods(mGoodsBean, false,false)
    }


    /**
     * 需要刷新的页面
     */
    interface RefreshListener {
        /**
         * doRefresh calls this on the visible tab fragment when it implements the interface.
         */
        fun onRefresh()
    }

    /**
     * Dismisses both popups and drops the comment sheet with its callback, so a new view starts
     * with a fresh sheet.
     */
    override fun onDestroyView() {

        dismissPop(mPublishPopWindow)
        dismissPop(mRightTopPopWindow)
        if (mCommentFragment != null) {
            mCommentFragment!!.setBottomSheetCallback(null)
            mCommentFragment = null
        }
        mCommentFragment = null
        super.onDestroyView()

    }


    companion object {
        /**
         * Positions follow the order of initFragments: the detail page is 0 and the comment list
         * is 1.
         */
        const val TAB_POSITION_COMMENT = 1// tab 显示第二页，动态评论列表
        private const val TAB_POSITION_DETAIL = 0// tab 显示第一页，动态详情
        /**
         * Request code passed to SendGoodsActivity.startForEdit when editing the goods.
         */
        private const val REQUEST_CODE_EDIT_GOODS = 1058
        /**
         * The bundle is used as given and must hold the goods under "bundle_data_goods" for
         * initData.
         */
        fun newInstance(arguments: Bundle?): GoodsDetailContainerFragment {
            val args = arguments
            val fragment = GoodsDetailContainerFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
