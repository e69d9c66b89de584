/*
 * Shows mask notifications as a refreshable list. Each row binds the sender's avatar, name and
 * friendly time, then branches on p_index. A value of 0 is a request to remove the mask: it shows
 * accept and refuse buttons, their look comes from bean.state, and their clicks go to the
 * presenter's dealApply. Any other value reads as a mask already removed, and the buttons are
 * hidden. Below that, the row previews the linked feed's text and one image or video cover, and
 * tapping it opens the feed detail screen.
 */
package com.evratix.thinksnsplus.modules.home.message.messagemask

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.MessageMaskNotifyBean
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import javax.inject.Inject

/**
 * @Describe 面具消息fragment
 */
class MessageMaskFragment : TSListFragment<MessageMaskContract.Presenter, MessageMaskNotifyBean>(), MessageMaskContract.View {


    @Inject
    lateinit var mMessageMaskPresenter: MessageMaskPresenter

    override fun setCenterTitle(): String = getString(R.string.take_face_down)

    /**
     * Starts a refresh only once a presenter is attached, so the first load does not run against a
     * null presenter.
     */
    override fun initData() {
        if (mPresenter != null) {
            onRefresh(mRefreshlayout)
        }
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // The adapter is built over mListDatas, the base fragment's list, so the rows bind
        // whatever is loaded into that list.
        return object : CommonAdapter<MessageMaskNotifyBean>(activity, R.layout.item_message_mask, mListDatas) {

            override fun convert(holder: ViewHolder, data: MessageMaskNotifyBean, position: Int) {
                bindItem(holder, data, position)
            }

            protected fun bindItem(holder: ViewHolder, bean: MessageMaskNotifyBean, pos: Int) {
                ImageUtils.loadUserHead(bean.user, holder.getView(R.id.iv_user_avatar) as UserAvatarView, false)
                val user = bean.user
                holder.setText(R.id.tv_user_name, user?.name)
                holder.setText(R.id.tv_apply_time, TimeUtils.getTimeFriendlyNormal(bean.created_at))

                // Only p_index 0 counts as a request; every other value takes the already-removed
                // layout.
                val isMaskRequest = bean.p_index == 0

                if (isMaskRequest) {
                    // 申请摘面具
                    holder.setVisible(R.id.ll_action_container, View.VISIBLE)
                } else {
                    // 摘面具
                    holder.setVisible(R.id.ll_action_container, View.GONE)
                }

                if (isMaskRequest) {
                    holder.setText(R.id.tv_content, "请求摘除你的面具")
                } else {
                    holder.setText(R.id.tv_content, "摘掉了面具")
                }

                if (isMaskRequest) {
                    val mHandingBtn = holder.getTextView(R.id.tv_accept)
                    val mRefuseBtn = holder.getTextView(R.id.tv_refuse)
                    // Each handled state sets both buttons' visibility and enabled flags. State 1
                    // shows both buttons active. State 3 leaves only a disabled refused label, and
                    // state 4 only a disabled accepted label, each coloured with colorW4.
                    when (bean.state) {
                        1 -> {
                            mHandingBtn.visibility = View.VISIBLE
                            mRefuseBtn.visibility = View.VISIBLE
                            mHandingBtn.text = "接受"
                            mRefuseBtn.text = "拒绝"
                            mHandingBtn.isEnabled = true
                            mRefuseBtn.isEnabled = true
                        }
                        3 -> {
                            mHandingBtn.visibility = View.GONE
                            mRefuseBtn.visibility = View.VISIBLE
                            mRefuseBtn.text = "已拒绝"
                            mRefuseBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorW4))
                            mHandingBtn.isEnabled = false
                            mRefuseBtn.isEnabled = false
                        }
                        4 -> {
                            mHandingBtn.visibility = View.VISIBLE
                            mRefuseBtn.visibility = View.GONE
                            mHandingBtn.text = "已接受"
                            mHandingBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorW4))
                            mHandingBtn.isEnabled = false
                            mRefuseBtn.isEnabled = false

                        }
                    }

                    // Listeners are set on every bind so the captured bean and pos belong to the
                    // row's current item, not one it showed before recycling.
                    mHandingBtn.setOnClickListener { mPresenter.dealApply(true, bean, pos) }
                    mRefuseBtn.setOnClickListener { mPresenter.dealApply(false, bean, pos) }
                }

                val feedBean = bean.feed
                if (feedBean != null) {
                    val isHaveFeedContent = !feedBean.feed_content.isNullOrEmpty()
                    // A null or empty image list counts as no images, so images!![0] below is
                    // reached only when there is at least one entry.
                    val isHaveImages = if (feedBean.images != null) !feedBean.images.isEmpty() else false
                    val isHaveVideo = if (feedBean.video != null) true else false
                    // 动态内容
                    holder.setText(R.id.tv_feed_content, if (isHaveFeedContent) feedBean.feed_content else "")
                    // 图片视频内容区域的显示隐藏
                    if (isHaveVideo || isHaveImages) {
                        // Video takes priority over images: a feed with a video and three images
                        // shows the video cover with the play icon, not the first image.
                        holder.setVisible(R.id.fl_image_copntent, View.VISIBLE)
                        if (isHaveVideo) {// 视频
                            holder.setVisible(R.id.iv_video_icon, View.VISIBLE)
                            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_feed), feedBean.video!!.cover?.url)
                        } else {
                            holder.setVisible(R.id.iv_video_icon, View.GONE)
                            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_feed), feedBean.images!![0].url)
                        }
                    } else {
                        holder.setVisible(R.id.fl_image_copntent, View.GONE)
                    }
                    // The listener sits on the whole feed block and passes feed_id, widened to
                    // Long, to the detail screen.
                    holder.getView<View>(R.id.ll_feed_content).setOnClickListener { DynamicDetailActivity.startDynamicDetailActivity(context, bean.feed_id.toLong()) }

                } else {
                    // Without a feed, the text, media block and click listener are all cleared, so
                    // a recycled row keeps nothing from its previous item.
                    holder.setText(R.id.tv_feed_content, "")
                    holder.setVisible(R.id.fl_image_copntent, View.GONE)
                    holder.getView<View>(R.id.ll_feed_content).setOnClickListener(null)
                }
            }

        }
    }

    /**
     * Asks the base fragment to reload whenever the screen is entered, in addition to the refresh
     * in initData.
     */
    override fun isNeedRefreshDataWhenComeIn(): Boolean = true
}
