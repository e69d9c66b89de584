/*
 * Shows the current user's organizations in a list screen built on the circle-choosing fragment it
 * extends, reusing that parent's activity, list data and setup, and overriding only the titles,
 * row layout, list type and empty view. Each row shows a logo and the name with its follower
 * count. Tapping a row either opens the organization's dynamic feed or, when real-name
 * verification is required, shows a bottom popup that can lead to the real-name screen. The popup
 * is held in a field shared by the row click handler and the popup's own buttons, which dismiss
 * it.
 */
package com.evratix.thinksnsplus.modules.organize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.annotation.RequiresApi
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.modules.dynamic.circle.ChooseCircleFragment
import com.evratix.thinksnsplus.modules.home.mine2.realname.RealNameActivity
import com.evratix.thinksnsplus.modules.organize.dynamic.OrgDynamicListActivity
import com.evratix.thinksnsplus.modules.organize.dynamic.OrgDynamicListFragment
import com.evratix.thinksnsplus.widget.CommonPopupWindow
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

@RequiresApi(Build.VERSION_CODES.KITKAT)
class MineOrgListFragment: ChooseCircleFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): MineOrgListFragment {
            // The bundle is set as arguments unchanged, so a null bundle simply leaves the
            // fragment without arguments.
            val fragment = MineOrgListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null until the first row tap that needs verification, then the same popup is reused
     * for every later tap.
     */
    var mOrgRealNamePopwindow: CommonPopupWindow?=null

    /**
     * 隐藏同步话题提示
     *
     * @param rootView
     */
    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Runs after super.initView so the parent's setup is finished before the inherited sync
        // tip is hidden.
        view!!.findViewById<TextView>(R.id.tv_sync_topic_tip).visibility = View.GONE
    }

    override fun setCenterTitle(): String {
        return getString(R.string.mine_original)
    }

    override fun setRightTitle(): String {
        return ""
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return object : CommonAdapter<CircleListBean>(mActivity, R.layout.item_mine_orgnazation_list, mListDatas) {
            /**
             * 绑定圈子数据
             *
             * @param holder
             * @param circleListBean
             * @param position
             */
            override fun convert(holder: ViewHolder, circleListBean: CircleListBean, position: Int) {
                // Picks the first usable logo source: logoUrl when it is non-empty, otherwise
                // logo.url when a logo object exists, otherwise an empty string; for example, an
                // empty logoUrl with a non-null logo loads logo.url.
                val logoUrl = if (TextUtils.isEmpty(circleListBean.logoUrl)) (if (circleListBean.logo != null) circleListBean.logo.url else "") else circleListBean.logoUrl
                // The same assistant icon is used while loading and when loading fails.
                Glide.with(activity).load(logoUrl)
                        .placeholder(R.mipmap.ico_ts_assistant)
                        .error(R.mipmap.ico_ts_assistant)
                        .into(holder.getImageViwe(R.id.iv_circle_logo))
                // For example, a name of "Reading" with 12 followers is shown as "Reading (12)".
                holder.setText(R.id.tv_circle_name, circleListBean.name + " (" + circleListBean.followers_count + ")")
                holder.convertView.setOnClickListener {
                    // The check runs on every tap, so a user who becomes verified later goes
                    // straight to the feed.
                    if (isNeedRealVerify(circleListBean)){
                        this@MineOrgListFragment.showOrgRealNamePopupWindow(this@MineOrgListFragment.context!!,circleListBean.name)
                    }else{
                        val intent = Intent(mActivity, OrgDynamicListActivity::class.java)
                        // The cast picks the Parcelable overload of putExtra; the organization
                        // travels under OrgDynamicListFragment's BUNDLE_ORG_DATA key.
                        intent.putExtra(OrgDynamicListFragment.BUNDLE_ORG_DATA, circleListBean as Parcelable)
                        mActivity.startActivity(intent)
                    }

                }
            }
        }
    }

    /**
     * 判断是否需要实名认证：组织开启了实名认证、当前用户不是创建者、且当前用户未通过认证
     */
    fun isNeedRealVerify(circleListBean: CircleListBean): Boolean{

        // All three must hold: is_realname 1, another creator and verified status 0 gives true,
        // while status 1 or being the creator gives false.
        return (circleListBean.is_realname == 1)
                && (circleListBean.creator_user_id != AppApplication.getMyUserIdWithdefault())
                && (AppApplication.getmCurrentLoginAuth().user.verified.status!=1)
    }

    private fun showOrgRealNamePopupWindow(context: Context, orgName: String) {

        // The popup is built once and cached in mOrgRealNamePopwindow; each call names its
        // organization in the tip, resets the dim level and shows it again.
        if (mOrgRealNamePopwindow==null){
            // The width is the screen width minus 20dp; if 20dp converts to 60px on a 1080px
            // screen, the popup is 1020px wide.
            mOrgRealNamePopwindow = CommonPopupWindow.Builder(context)
                    .setView(R.layout.pop_org_realname)
                    .setViewOnclickListener { view, layoutResId ->
                        val tvSure: TextView = view.findViewById(R.id.tv_sure)
                        val tvCancel: TextView = view.findViewById(R.id.tv_cancel)
                        tvSure.setOnClickListener {
                            val bundle = Bundle().apply {
                                // Passes the logged-in user's verified record to the real-name
                                // screen under "bundle_data".
                                putParcelable("bundle_data",AppApplication.getmCurrentLoginAuth().user.verified)
                            }
                            RealNameActivity.startRealNameActivity(getContext(),bundle)
                            // The popup is dismissed after the real-name screen is started.
                            mOrgRealNamePopwindow!!.dismiss()
                        }

                        tvCancel.setOnClickListener {
                            mOrgRealNamePopwindow!!.dismiss()
                        }

                    }
                    .setWidthAndHeight(DeviceUtils.getScreenWidth(getContext()) - ConvertUtils.dp2px(getContext(), 20f),ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create()
        }

        // The tip text is set on every call because the cached popup is shared by all
        // organizations.
        val tvRealNameTips: TextView = mOrgRealNamePopwindow!!.contentView.findViewById(R.id.tv_real_name_tips)
        tvRealNameTips.text = context.getString(R.string.tips_org_real_name_check_des,orgName)
        // Sets the dim level again on each show, as the overview comment above requires.
        mOrgRealNamePopwindow!!.setBackGroundLevel(0.85f)
        // The context must be an Activity, because the popup is anchored to its window's decor
        // view, 10dp up from the bottom.
        mOrgRealNamePopwindow!!.showAtLocation((context as Activity).window.decorView, Gravity.BOTTOM, 0, ConvertUtils.dp2px(getContext(), 10f))
    }

    override fun getType(): String {
        return "organize"
    }

    override fun setEmptView(): Int {
        // This image is shown when the list has no organizations.
        return R.mipmap.img_default_nothing
    }

    override fun setEmptViewErrorMsg(): String {
        // The empty view shows no error text.
        return ""
    }
}
