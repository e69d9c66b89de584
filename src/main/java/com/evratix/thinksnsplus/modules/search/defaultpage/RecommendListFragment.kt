/*
 * Shows the search page's default recommendations, a mixed list of users and circles, with sticky
 * headers that group each kind. Each row's binding picks the user or circle layout by the item's
 * exact class. User rows open the profile or an add-friend popup, and circle rows open circle
 * detail or ask the presenter to follow or unfollow. The popup is built once and reused: each
 * opening records the target user in mCurrentUserInfoBean, which the shared confirm handler reads.
 * The popup then appears at the screen bottom, and a posted ShowKeyboardTask raises the keyboard.
 */
package com.evratix.thinksnsplus.modules.search.defaultpage

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.BaseListBean
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.recycleviewdecoration.StickySectionDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.widget.CommonPopupWindow
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rx.functions.Action1
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RecommendListFragment : TSListFragment<RecommendListContract.Presenter, BaseListBean>(), RecommendListContract.View {

    @Inject
    lateinit var recommendListPresenter: RecommendListPresenter
    private var mInputPopupWindow : CommonPopupWindow? = null
    // 当前弹窗对应的用户，弹窗复用时随每次打开更新
    private var mCurrentUserInfoBean : UserInfoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects the @Inject fields right after super.onCreate, so they are set before the
        // adapter or popup can use them.
        RecommendListComponentImpl.builder()
                .appComponent(AppApplication.AppComponentCompanion.getmAppComponent())
                .module(RecommendListModule(this))
                .build().inject(this)
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return object : CommonAdapter<BaseListBean>(mActivity, R.layout.item_search_recommend, mListDatas) {
            protected override fun convert(holder: ViewHolder, o: BaseListBean, position: Int) {
                // Matching is by exact class, not by is, so a subclass of either bean falls into
                // neither branch and its row's views are not touched.
                if (o::class.java == UserInfoBean::class.java){
                    val o = o as UserInfoBean
                    holder.setVisible(R.id.include_user, View.VISIBLE)
                    holder.setVisible(R.id.include_circle, View.GONE)
                    holder.setVisible(R.id.iv_sex, View.GONE)
                    val userAvatarView = holder.getView<View>(R.id.iv_headpic) as UserAvatarView
                    ImageUtils.loadUserHead(o, userAvatarView, false)
                    holder.setText(R.id.tv_name, o.name)
                    holder.setText(R.id.tv_des, o.intro)
                    val textView = holder.getTextView(R.id.tv_agree)
                    // Hides the add-friend button when the row is the signed-in user or someone
                    // already followed.
                    textView.visibility = if (AppApplication.getMyUserIdWithdefault() == o.user_id || o.following) View.GONE else View.VISIBLE
                    // throttleFirst keeps only the first tap in each one-second window, so a
                    // double tap opens the popup once.
                    RxView.clicks(textView).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                        override fun call(aVoid: Void?) {
                            // mRootView is passed only as the view used to hide and show the
                            // keyboard; the popup itself is anchored to the activity's decor view.
                            showInputpopupWindow(mRootView, context!!, o)
                        }
                    })
                    RxView.clicks(holder.getConvertView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                        override fun call(aVoid: Void?) {
                            PersonalCenterFragment.startToPersonalCenter(mActivity, o)
                        }
                    })
                }else if (o::class.java == CircleListBean::class.java){
                    val circle = o as CircleListBean
                    holder.setVisible(R.id.include_user, View.GONE)
                    holder.setVisible(R.id.include_circle, View.VISIBLE)
                    ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_circle_head), circle.logoFormatUrl)
                    holder.setText(R.id.tv_circle_name, circle.name)
                    holder.setText(R.id.tv_circle_dec, circle.desc)
                    holder.setText(R.id.tv_circle_fans, getString(R.string.circle_fans, circle.followers_count.toString()))

                    // The circle's creator gets no join button on their own circle.
                    holder.setVisible(R.id.iv_circle_follow, if (AppApplication.getMyUserIdWithdefault() == circle.creator_user_id) View.GONE else View.VISIBLE)
                    // The icon reflects the current isFollowTopic flag, so it shows the new state
                    // once the row is rebound after the presenter changes it.
                    holder.setImageResource(R.id.iv_circle_follow, if (circle.isFollowTopic) R.mipmap.group_joined else R.mipmap.group_join)
                    holder.setOnClickListener(R.id.iv_circle_follow) {
                        mPresenter.dealFollowCircle(position, circle)
                    }
                    holder.getConvertView().setOnClickListener { v -> CircleDetailActivityV2.start(mActivity, circle) }
                }
            }
        }
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        // Supplies a group for each position so that the decoration can draw a sticky header per
        // section.
        val decoration = StickySectionDecoration(mActivity, object : StickySectionDecoration.GroupInfoCallback {
            override fun getGroupInfo(position: Int): StickySectionDecoration.GroupInfo? {
                // Returns null for an empty list or an out-of-range position, so no header is
                // drawn there.
                if (mListDatas.isEmpty() || position >= mListDatas.size) {
                    return null
                }
                var groupInfo: StickySectionDecoration.GroupInfo? = null
                val targetObject = mListDatas.get(position)
                // Users go to group 0 and any other bean to group 1. For example, with [user,
                // user, circle], position 2 yields group 1 "推荐的圈子", position 2 and groupLength 3;
                // groupLength is always the whole list's size, not the section's size.
                groupInfo = StickySectionDecoration.GroupInfo(if (targetObject is UserInfoBean) 0 else 1, if (targetObject is UserInfoBean) "推荐的人" else "推荐的圈子")
                groupInfo.position = position
                groupInfo.groupLength = mListDatas.size
                return groupInfo
            }


        })
        // Shifts the header text 15dp to the right.
        decoration.textExtraOffsetX = ConvertUtils.dp2px(mActivity, 15F)
        return decoration
    }

    //添加好友输入弹窗
    fun showInputpopupWindow(v: View, context: Context, mUserInfoBean: UserInfoBean) {
        // The popup's listeners are created only once, so the confirm button reads the target user
        // from this field rather than from the parameter.
        mCurrentUserInfoBean = mUserInfoBean
        if (mInputPopupWindow == null) {
            // Built lazily on the first call, with width set to the screen width minus 20dp; later
            // calls reuse it, keeping the context and view captured on that first call.
            mInputPopupWindow = CommonPopupWindow.Builder(context)
                    .setView(R.layout.pop_add_friend)
                    .setViewOnclickListener(object : CommonPopupWindow.ViewInterface {
                        override fun getChildView(view: View, layoutResId: Int) {
                            val cancel = view.findViewById<TextView>(R.id.tv_cancel)
                            val name = view.findViewById<EditText>(R.id.et_name)
                            // Prefills the input with any remark saved under "add_friend_remark"
                            // and puts the cursor at its end; the hint names the signed-in user.
                            val content = SharePreferenceUtils.getString(context, "add_friend_remark")
                            name.hint = getString(R.string.add_friend_hint, AppApplication.getmCurrentLoginAuth().user.getName())
                            if (!TextUtils.isEmpty(content)) {
                                name.setText(content)
                                name.setSelection(content.length)
                            }
                            val sure = view.findViewById<TextView>(R.id.tv_sure)
                            cancel.setOnClickListener { mInputPopupWindow!!.dismiss() }
                            sure.setOnClickListener {
                                // Sends the trimmed text with fromType "other"; the !! makes a
                                // null user_id throw instead of sending a request.
                                mPresenter.addFriendRequest(name.text.toString().trim(), mCurrentUserInfoBean!!.user_id!!, "other")
                                DeviceUtils.hideSoftKeyboard(this@RecommendListFragment.context, v)
                                mInputPopupWindow!!.dismiss()
                            }

                        }
                    })
                    .setWidthAndHeight(DeviceUtils.getScreenWidth(this.context!!) - ConvertUtils.dp2px(this.context!!, 20f), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create()
        }
        val mPopup = mInputPopupWindow
        mPopup!!.setBackGroundLevel(0.85f)
        // Precondition: context must be an Activity, or this cast throws ClassCastException.
        val window = (context as Activity).window
        val rootView = window.decorView
        // Shown at the bottom of the window, lifted 10dp above the screen edge.
        mPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, ConvertUtils.dp2px(this.context!!, 10f))
        // Posting defers the keyboard toggle until the view's message queue runs it, which is
        // after showAtLocation has returned.
        v.post(ShowKeyboardTask(v))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
