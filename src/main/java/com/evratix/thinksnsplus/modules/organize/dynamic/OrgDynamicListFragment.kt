/*
 * Shows the dynamic feed of one organization by reusing the list logic of DynamicFragment and
 * adding a toolbar with the organization's name and logo, two group chat buttons and a post
 * button. The CircleListBean arrives in the arguments built by newInstance and is read in
 * onCreate. initView draws it, and initData asks the presenter for full info when the bean has no
 * name; any later showCircleInfo call with a bean replaces it. Chat, chat info and posting go
 * ahead only when isHas_followed is true; otherwise a warning snackbar appears. Comments open in
 * one reused DynamicCommentFragment, shown as a bottom sheet inside R.id.home_comment_content.
 */
package com.evratix.thinksnsplus.modules.organize.dynamic

import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.widget.imageview.RoundImageView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.modules.chat.ChatActivity
import com.evratix.thinksnsplus.modules.chat.ChatBaseFragment
import com.evratix.thinksnsplus.modules.chat.info.ChatInfoActivity
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.BaseDynamicPresenter
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import java.util.concurrent.TimeUnit

class OrgDynamicListFragment : DynamicFragment(), CommentFragment.OnCommentCountUpdateListener, CommentFragment.OnCommentHideListener {

    @BindView(R.id.iv_head)
    lateinit var mIvHead: RoundImageView
    @BindView(R.id.iv_send_post)
    lateinit var mIvSendPost: ImageView

    /**
     * Null until onCreate reads the arguments. Later members such as initView, getQATopicId and
     * hasPinnedPermission dereference it with !!, so it must be set before they run.
     */
    var mCircleBean: CircleListBean? = null
    /**
     * Id of the dynamic whose comments were opened last, or 0 before the first opening.
     * onMoreCommentClick compares it with the clicked dynamic to decide whether the comment
     * fragment must switch to a new dynamic.
     */
    private var mLastDynamicId: Long = 0
    /**
     * Built on the first comment click, then reused for every later dynamic.
     */
    private var mCommentFragment: DynamicCommentFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when the fragment has no arguments; newInstance always sets them.
        mCircleBean = arguments!!.getParcelable(BUNDLE_ORG_DATA)
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_organazition_dynamic_list
    }

    override fun setUseStatusView(): Boolean {
        return true
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // The toolbar views must be looked up before initClickListeners binds them and before
        // showCircleInfo writes to them.
        mToolbarLeft = rootView.findViewById(com.fenrerix.video.R.id.tv_toolbar_left) as TextView
        mToolbarCenter = rootView.findViewById(com.fenrerix.video.R.id.tv_toolbar_center) as TextView
        mToolbarRight = rootView.findViewById(R.id.tv_toolbar_right) as TextView
        mToolbarRightLeft = rootView.findViewById(R.id.tv_toolbar_right_left) as TextView
        initClickListeners()
        showCircleInfo(mCircleBean!!)
    }

    override fun initData() {
        super.initData()
        // An empty name is taken to mean the bean holds only an id, so the presenter is asked for
        // the full info. A null bean also passes this check, and then a null id is sent.
        if (TextUtils.isEmpty(mCircleBean?.name)) {
            // 获取组织信息
            (mPresenter as BaseDynamicPresenter<*, *>).requestCircleInfo(mCircleBean?.id)
        }
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    private fun initClickListeners() {
        mToolbarLeft.setOnClickListener { setLeftClick() }
        mToolbarRight.setOnClickListener {
            if (mCircleBean != null && mCircleBean!!.isHas_followed) {
                ChatInfoActivity.startChatInfoActivity(mActivity, mCircleBean!!.im_group_id, ChatBaseFragment.CHAT_TYPE_GROUP, "organize")
            } else {
                showSnackWarningMessage(getString(R.string.snack_pls_join_org))
            }
        }
        mToolbarRightLeft.setOnClickListener {
            if (mCircleBean != null && mCircleBean!!.isHas_followed) {
                ChatActivity.startChatActivity(mActivity, mCircleBean!!.im_group_id, ChatBaseFragment.CHAT_TYPE_GROUP, "organize")
            } else {
                showSnackWarningMessage(getString(R.string.snack_pls_join_org))
            }
        }
        // Each accepted click opens the sender with type 1 and belong set to "organize", and
        // passes the organization so the post is tied to it.
        RxView.clicks(mIvSendPost).throttleFirst(1, TimeUnit.MILLISECONDS).subscribe {
            if (mCircleBean != null && mCircleBean!!.isHas_followed) {
                val sendDynamicDataBean = SendDynamicDataBean()
                sendDynamicDataBean.dynamicBelong = "organize"
                sendDynamicDataBean.dynamicType = 1
                SendDynamicActivity.startToSendDynamicActivity(mActivity, sendDynamicDataBean, mCircleBean)
            } else {
                showSnackWarningMessage(getString(R.string.snack_pls_join_org))
            }
        }
    }

    override fun onMoreCommentClick(view: View?, bean: DynamicDetailBean?) {
        super.onMoreCommentClick(view, bean)
        if (bean != null) {
            // The first click puts the dynamic into the new fragment's arguments. Later clicks
            // hand the bean to the existing instance instead.
            if (mCommentFragment == null) {
                val bundle = Bundle()
                bundle.putParcelable("dynamic", bean)
                mCommentFragment = DynamicCommentFragment.newInstance(bundle)
            } else {
                mCommentFragment!!.setDynamicDetailBean(bean)
            }
            mCommentFragment?.setOnCommentCountUpdateListener(this)
            mCommentFragment?.setOnCommentHideListener(this)
            mCommentFragment?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A hidden sheet hides the fragment with commitAllowingStateLoss, so a hide
                    // that arrives after state saving does not throw.
                    if (mCommentFragment != null && newState == BottomSheetBehavior.STATE_HIDDEN) {
                        val fm = fragmentManager
                        if (fm != null) {
                            val ft = fm.beginTransaction()
                            ft.hide(mCommentFragment!!)
                            ft.commitAllowingStateLoss()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // An offset of exactly 0 counts as collapsed and exactly 1 as expanded. Values
                    // in between trigger nothing.
                    if (slideOffset == 0f) {
                        onCommentHide()
                        if (mCommentFragment != null) {
                            mCommentFragment!!.onCommentViewHidden()
                        }
                    } else if (slideOffset == 1f) {
                        if (mCommentFragment != null) {
                            mCommentFragment!!.onCommentViewExpanded()
                        }
                    }
                }
            })
            val fm = fragmentManager
            if (fm != null) {
                // If the fragment is not yet added, it is added and starts from the bean given
                // above. If it is added, it is shown again and always refreshes its list, but it
                // swaps its dynamic only when the id has changed. For example, opening 7 and then
                // 7 again only refreshes, while opening 9 after 7 also updates the bean.
                if (!mCommentFragment!!.isAdded) {
                    val bt = fm.beginTransaction()
                    bt.add(R.id.home_comment_content, mCommentFragment!!)
                    bt.commit()
                } else {
                    val bt = fm.beginTransaction()
                    bt.show(mCommentFragment!!)
                    bt.commit()
                    if (bean.id != null && mLastDynamicId != bean.id) {
                        mCommentFragment?.updateDynamicDetailBean(bean)
                    }
                    mCommentFragment?.refreshCommentList()
                }
                if (bean.id != null) {
                    mLastDynamicId = bean.id
                }
                // Tints the status bar placeholder with the mask colour while comments are
                // showing.
                if (mStatusPlaceholderView != null) {
                    mStatusPlaceholderView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.masked_color_status_bar))
                }
            }
        }
    }

    /**
     * The organization's id serves as the topic id, so mCircleBean must be set.
     */
    override fun getQATopicId(): Long {
        return mCircleBean!!.id
    }

    override fun onCommentHide() {

    }

    /**
     * Turns off the organization and circle tags on each item, since every item in this list
     * belongs to the same organization.
     */
    override fun setAdapter(adapter: MultiItemTypeAdapter<*>?, dynamicListBaseItem: DynamicListBaseItem?) {
        super.setAdapter(adapter, dynamicListBaseItem)
        dynamicListBaseItem!!.setShowOrgTag(false)
        dynamicListBaseItem.setShowCircleTag(false)
    }

    /**
     * Pinning is allowed for the organization's creator, for any user_level of 2 or more, or
     * whenever the base class grants it.
     */
    override fun hasPinnedPermission(): Boolean {
        return (mCircleBean!!.creator_user_id != null
                && mCircleBean!!.creator_user_id == AppApplication.getCurrentUserId()) || mCircleBean!!.user_level > 1 || super.hasPinnedPermission()
    }

    /**
     * A null bean leaves both the toolbar and mCircleBean unchanged.
     */
    override fun showCircleInfo(bean: CircleListBean?) {
        if (bean != null) {
            mCircleBean = bean
            mToolbarCenter.text = bean!!.name
            mToolbarRight.visibility = View.VISIBLE
            mToolbarCenter.visibility = View.VISIBLE
            mToolbarRightLeft.visibility = View.VISIBLE
            var logo = bean!!.logoUrl
            // logoUrl is preferred, then logo.url, then an empty string. A failed load shows
            // shape_default_image.
            if (TextUtils.isEmpty(logo)) {
                logo = if (bean!!.logo != null) bean!!.logo!!.url else ""
            }
            Glide.with(activity)
                .load(logo)
                .placeholder(R.drawable.shape_default_image)
                .error(R.drawable.shape_default_image)
                .centerCrop()
                .into(mIvHead)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        @JvmField
        val BUNDLE_ORG_DATA = "ORG_DATA"
        @JvmStatic
        fun newInstance(dynamicType: String, circleModuleBean: CircleListBean, listener: DynamicFragment.OnCommentClickListener?): OrgDynamicListFragment {
            val fragment = OrgDynamicListFragment()
            fragment.setOnCommentClickListener(listener)
            val bundle = Bundle()
            bundle.putString("dynamic_type", dynamicType)
            bundle.putParcelable(BUNDLE_ORG_DATA, circleModuleBean)
            fragment.arguments = bundle
            return fragment
        }
    }

}
