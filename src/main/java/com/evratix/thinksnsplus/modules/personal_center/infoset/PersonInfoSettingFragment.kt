/*
 * Shows and edits one friend's settings: tags, remark, blacklist, the "不看他", "不看我" and semi-friend
 * switches, and deleting the friend. initView reads the UserInfoBean from the arguments. initData
 * then asks the presenter for fresh user info and the friend settings, and attaches the click
 * listeners. Presenter callbacks write results back into fields that mirror each switch, and into
 * the CombinationButton rows. Each toggle sends the negated mirrored flag, so these fields must
 * stay in step with the server results. After a deletion succeeds, the timeout of its success
 * snackbar posts an EventBus update and closes the activity.
 */
package com.evratix.thinksnsplus.modules.personal_center.infoset

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.button.CombinationButton
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.FriendSetBean
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.register.additional.intro.PersonIntroActivity
import com.evratix.thinksnsplus.modules.talk.contact.groups.GroupListActivity
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_person_info_setting.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import rx.functions.Action1

class PersonInfoSettingFragment : TSFragment<PersonInfoSettingContract.Presenter>(), PersonInfoSettingContract.View {

    /**
     * Stays null until the presenter calls setFriendSetInfo. initConfig, getGroupIds and the
     * remark click dereference it with !!, so they assume the settings have already loaded.
     */
    var mFriendSetBean: FriendSetBean? = null

    /**
     * Set from the arguments in initView and replaced by setUserInfo when the server copy arrives.
     * Its blacked flag decides both the blacklist image and which blacklist request a click sends.
     */
    lateinit var mUserInfo: UserInfoBean
    // 删除好友
    lateinit var mDeleteFriendPopupWindow: ActionPopupWindow
    // 是否已删除好友
    var isDelFriend: Boolean = false
    /**
     * “不看他”开关是否打开
     */
    var mShield_it: Boolean = false

    /**
     * “不看我”开关是否打开
     */
    var mShiled_me: Boolean = false

    /**
     * 是否开启半好友
     */
    var mSemi: Boolean = false

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_person_info_setting
    }

    override fun setCenterTitle(): String {
        return getString(R.string.info_setting)
    }

    /**
     * Both requests use the user id read in initView, so initView must run first. The listeners
     * are attached after the requests start, so a click can arrive before mFriendSetBean is set.
     */
    override fun initData() {
        // 获取用户名片信息
        if (mUserInfo != null) {
            mPresenter.getUserInfoByServer(mUserInfo!!.user_id)
            //获取好友设置信息
            mPresenter.getFriendSetInfo(mUserInfo!!.user_id)
        }
        initListener()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // The screen depends on newInstance receiving a bundle that holds BUNDLE_FRIEND_INFO.
        // Without it, mUserInfo is never assigned.
        arguments?.let {
            mUserInfo = it.getParcelable<UserInfoBean>(PersonInfoSettingFragment.Companion.BUNDLE_FRIEND_INFO)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }


    /**
     * 更新好友标签
     *
     * @param str eventbus
     */
    @Subscriber(tag = "event_update_friend_tags")
    fun updateFriendInfo(str: String) {
        // The string payload is ignored. Refetching the whole settings object rebuilds the tag row
        // through setFriendSetInfo and initConfig.
        mPresenter.getFriendSetInfo(mUserInfo!!.user_id)
    }

    /**
     * 更新好友备注信息
     *
     * @param str 备注信息
     */
    @Subscriber(tag = "event_update_friend_remarks")
    fun updateFriendRemarks(str: String) {
        // Only the row text changes. mFriendSetBean is left as it is.
        sw_remark.setRightText(str)
    }

    /**
     * A null result is ignored, so the copy from the arguments stays in use.
     */
    override fun setUserInfo(userInfoBean: UserInfoBean?) {
        if (userInfoBean != null) {
            mUserInfo = userInfoBean
        }
    }

    override fun setFriendSetInfo(info: FriendSetBean) {
        mFriendSetBean = info
        initConfig()
    }

    /**
     * Tag row example: groups [A, B, C] show "A...", [A] shows "A", and an empty or null list
     * shows the prompt to choose a tag. Each follow flag counts as on only when it equals 1; 0 or
     * any other value shows the switch as off.
     */
    private fun initConfig() {
        val friendSetBean = mFriendSetBean!!
        if (friendSetBean.group != null) {
            if (friendSetBean.group.size > 0) {
                val groupBuffer = if (friendSetBean.group.size == 1) {
                    (friendSetBean.group[0] as FriendSetBean.GroupBean).title
                } else {
                    (friendSetBean.group[0] as FriendSetBean.GroupBean).title + "..."
                }
                sw_tag.setRightText(groupBuffer)
            } else {
                sw_tag.setRightText("请选择好友标签")
            }
        } else {
            sw_tag.setRightText("请选择好友标签")
        }
        // The blacklist state comes from mUserInfo, not from the settings bean.
        val resId = if (mUserInfo.blacked) R.mipmap.switch_on else R.mipmap.switch_off
        sw_black_list.setRightImage(resId)
        // 好友备注
        val follow = friendSetBean.follow
        if (follow.remark != null) {
            sw_remark.setRightText(follow.remark)
        }
        mShield_it = follow.shield_it == 1
        swichImage(sw_not_look_he, mShield_it)
        mShiled_me = follow.shield_me == 1
        swichImage(sw_not_look_me, mShiled_me)
        mSemi = follow.semi == 1
        swichImage(sw_not_half_friend, mSemi)

    }

    /**
     * 删除好友弹框
     * @param item2 操作描述字符串
     * @param dec 确认信息
     */
    private fun initDeletePopupWindow(item2: String, dec: String) {
        // The window is rebuilt on every delete click, and each build replaces the instance held
        // in the field. item2 confirms the deletion and the bottom item cancels.
        mDeleteFriendPopupWindow = ActionPopupWindow.builder()
                .item1Str(getString(R.string.prompt))
                .item2Str(item2)
                .desStr(dec)
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(activity)
                .item2ClickListener(object : ActionPopupWindow.ActionPopupWindowItem2ClickListener {
                    override fun onItemClicked() {
                        // The outcome comes back through delFriendResult. The popup hides at once
                        // and does not wait for that result.
                        mPresenter.delFriend(mUserInfo!!)
                        mDeleteFriendPopupWindow!!.hide()
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ActionPopupWindowBottomClickListener {
                    override fun onItemClicked() {
                        mDeleteFriendPopupWindow!!.hide()
                    }
                })
                .build()
        mDeleteFriendPopupWindow!!.show()
    }

    private fun initListener() {

        // throttleFirst drops taps that come within one second of an accepted tap, so a fast
        // double tap cannot open two dialogs or send duplicate requests.
        RxView.clicks(tv_del_friend)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                    override fun call(aVoid: Void?) {
                        initDeletePopupWindow(getString(R.string.sure), getString(R.string.tips_resure_del_friend))

                    }
                })
        // 备注信息
        RxView.clicks(sw_remark)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                    override fun call(aVoid: Void?) {

                        // Opens the editor prefilled with the stored remark and this user's id. It
                        // needs mFriendSetBean to be loaded.
                        PersonIntroActivity.start(activity, 3, mFriendSetBean!!.follow.remark,
                                mUserInfo.user_id, 0)
                    }
                })
        //黑名单
        RxView.clicks(sw_black_list)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                    override fun call(aVoid: Void?) {
                        // isJoin means the user is currently blacked, so the image flips to the
                        // opposite state before any request is sent. The diableUser call runs only
                        // when adding and canDisableUser allows it, and it runs in addition to the
                        // presenter call. The presenter then reports the new state through
                        // updateUserBlackStatus.
                        val isJoin = mUserInfo.blacked
                        val resId = if (isJoin) R.mipmap.switch_off else R.mipmap.switch_on
                        sw_black_list.setRightImage(resId)
                        val mTSUerPerMissonUtil = TSUerPerMissonUtil.getInstance()
                        if (!isJoin && mTSUerPerMissonUtil.canDisableUser()) {
                            mTSUerPerMissonUtil.
                                    diableUser(mActivity, mUserInfo.user_id,
                                            object : TSUerPerMissonUtil.TaskListener() {
                                                override fun onSuccess(data: Any) {
                                                    showSnackSuccessMessage(getString(R.string.add_black_list_success))
                                                }

                                                override fun onFailure(message: String, code: Int) {
                                                    showSnackErrorMessage(message)
                                                }
                                            })
                        }

                        if (isJoin) {
                            mPresenter.removeBlackLIst(mUserInfo!!)
                        } else {
                            mPresenter.addToBlackList(mUserInfo!!)
                        }
                    }
                })
        // 不看他
        RxView.clicks(sw_not_look_he.combinedButtonImgRight)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                    override fun call(aVoid: Void?) {
                        // Only one of the three flags is non-null, and setFriendResult applies
                        // only the non-null ones. Example: mShield_it is false, so true is sent;
                        // when true comes back, the switch turns on.
                        mPresenter.setFriendInfo(mUserInfo.user_id, !mShield_it, null, null)
                    }
                })
        // 不看我
        RxView.clicks(sw_not_look_me.combinedButtonImgRight)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                    override fun call(aVoid: Void?) {
                        mPresenter.setFriendInfo(mUserInfo.user_id, null, !mShiled_me, null)
                    }
                })
        RxView.clicks(sw_not_half_friend.combinedButtonImgRight)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                    override fun call(aVoid: Void?) {
                        mPresenter.setFriendInfo(mUserInfo.user_id, null, null, !mSemi)
                    }
                })
        // 好友标签
        RxView.clicks(sw_tag)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                    override fun call(aVoid: Void?) {
                        var bundle = Bundle()
                        // Sends the current group ids as a comma-separated string, built by
                        // getGroupIds.
                        bundle.putString("bundle_group_ids", getGroupIds())
                        bundle.putLong("bundle_friend_id", mUserInfo.user_id)
                        bundle.putInt("bundle_group_type", 2)
                        GroupListActivity.start(context, bundle)
                    }
                })
    }

    /**
     * Example: groups with ids 4 and 9 first build "4,9," and then lose the trailing comma to give
     * "4,9". A null or empty list gives "".
     */
    private fun getGroupIds(): String {
        val friendSetBean = mFriendSetBean!!
        val group = StringBuilder()
        if (friendSetBean.group != null) {
            if (friendSetBean.group.size > 0) {
                for (i in 0 until friendSetBean.group.size) {
                    val groupBean = friendSetBean.group[i]
                    group.append((groupBean as FriendSetBean.GroupBean).follow_group_id)
                    group.append(",")
                }

                // At least one id and one comma were appended, so length - 1 is at least 1.
                return group.toString().substring(0, group.length - 1)
            }
        }
        return ""
    }

    /**
     * 根据开关值，重置view
     *
     * @param switch
     * @param setting
     */
    fun swichImage(switch: CombinationButton, setting: Boolean) {
        switch.setRightImage(if (setting) R.mipmap.switch_on else R.mipmap.switch_off)
    }

    /**
     * Does not close the screen here. Closing waits for this success snackbar to time out.
     */
    override fun delFriendResult() {
        isDelFriend = true
        showSnackSuccessMessage(getString(R.string.tips_del_friend_sus))
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt?) {
        super.snackViewDismissWhenTimeOut(prompt)
        // Requires a SUCCESS prompt after a deletion. It posts an empty string under the update
        // tag so subscribers refresh, then finishes the activity.
        if (mActivity != null && prompt == Prompt.SUCCESS && isDelFriend) {
            EventBus.getDefault().post("", "event_del_friend_update_info")
            mActivity!!.finish()
        }
    }

    /**
     * A null argument means that setting was not part of the request. Its field and switch stay
     * unchanged.
     */
    override fun setFriendResult(shield_it: Boolean?, shield_me: Boolean?, semi: Boolean?) {
        if (shield_it != null) {
            mShield_it = shield_it
            swichImage(sw_not_look_he, mShield_it)

        }
        if (shield_me != null) {
            mShiled_me = shield_me
            swichImage(sw_not_look_me, mShiled_me)
        }
        if (semi != null) {
            mSemi = semi
            swichImage(sw_not_half_friend, mSemi)
        }
    }

    /**
     * Stores the server's blacklist state so the next click picks the right direction. The image
     * is not redrawn here, because the click already flipped it.
     */
    override fun updateUserBlackStatus(b: Boolean) {
        if (mUserInfo != null) {
            mUserInfo.blacked = b
        }
    }

    override fun updateNotifacationSettings(notifationConfigBean: NotifationConfigBean?) {

    }

    override fun SetNotifacationSettingsSuccess() {
        TODO("not implemented")
    }

    companion object {
        /**
         * The arguments key under which newInstance callers must put the UserInfoBean that
         * initView reads.
         */
        const val BUNDLE_FRIEND_INFO = "bundle_friend_info"
        /**
         * Attaches the bundle as arguments. initView reads the UserInfoBean from it later.
         */
        public fun newInstance(bundle: Bundle): PersonInfoSettingFragment {
            val fragment = PersonInfoSettingFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
