/*
 * Renders every DynamicDetailBean as one card of a two-column video grid, since isForViewType
 * accepts all items. convert sizes the card from the screen width and the cover's aspect ratio,
 * loads the cover with Glide, and fills the description, the intro line and the location and like
 * icons. getDynamicType is an open hook: when it returns 2, the intro text, location icon and map
 * extras come from the first topic instead of the feed. Like taps go to the listener set through
 * setOnLikeClickLisenler, and location taps open LookLocationActivity.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.chat.location.look.LookLocationActivity
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

open class DynamicVideoListAdapter : IItemViewDelegate<DynamicDetailBean> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_flex_video_list
    }

    override fun isForViewType(item: DynamicDetailBean?, position: Int): Boolean {
        return true
    }

    override fun convert(holder: ViewHolder, dynamicBean: DynamicDetailBean, lastT: DynamicDetailBean?, position: Int, itemCounts: Int) {
        val screenWidth = DeviceUtils.getScreenWidth(holder.getConvertView().context)
        // Three spacings cover the left edge, the gap between columns and the right edge. For
        // example, a 1080 px screen with 30 px spacing gives (1080 - 90) / 2 = 495 px.
        val itemWidth = (screenWidth - holder.getConvertView().context.resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 3) / 2
        val defaultWidth = 400
        val defaultHeight = 300
        val video = dynamicBean.video
        val cover = video.cover
        // A missing cover or a zero dimension falls back to 400x300, so the division below never
        // divides by zero.
        val width = if (cover != null && cover.width != 0) cover.width else defaultWidth
        val height = if (cover != null && cover.height != 0) cover.height else defaultHeight
        // Integer math scales the cover height to itemWidth; multiplying before dividing keeps
        // precision.
        var itemHeight = height * itemWidth / width
        val ivHead = holder.getImageViwe(R.id.iv_tag_head)
        // Covers taller than 3:4 are cut down to 3:4 and cropped
        if (itemHeight.toFloat() / itemWidth > 4.0 / 3) {
            // For example, a 720x1280 cover at width 495 gives 880 px, a ratio of about 1.78, so
            // the height becomes 660.
            itemHeight = itemWidth * 4 / 3
            ivHead.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            ivHead.scaleType = ImageView.ScaleType.FIT_XY
        }
        val container = holder.getView<View>(R.id.ll_flex_video_item_container)
        container!!.layoutParams.width = itemWidth
        ivHead.layoutParams.width = itemWidth
        ivHead.layoutParams.height = itemHeight
        // Recycled holders keep their old params, so a relayout is needed for the new size to take
        // effect.
        ivHead.requestLayout()

        val content = dynamicBean.friendlyContent
        holder.setText(R
                .id.tv_video_des, if (content.isNullOrEmpty()) container.context.getString(R.string.video_dynamic_placeholder) else content)
        // getDynamicType returns Int?, so anything other than exactly 2, including null, selects
        // feed mode.
        val isTopicType = getDynamicType() == 2
        var introText: String? = if (dynamicBean.intro == null) "" else dynamicBean.intro
        if (isTopicType) {
            introText = if (dynamicBean.topics == null || dynamicBean.topics.isEmpty()) "" else dynamicBean.topics[0].name
            holder.setOnClickListener(R.id.tv_user_name, object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Topics are checked again at click time because the name can be shown empty
                    // when no topic exists.
                    if (dynamicBean.topics == null || dynamicBean.topics.isEmpty()) return
                    CircleDetailActivityV2.start(v!!.getContext(), dynamicBean.topics[0]);
                }

            })
        }
        holder.setText(R.id.tv_user_name, introText)
        Glide.with(holder.getConvertView().context)
                .load(if (cover == null) "" else cover.url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(itemWidth, itemHeight)
                .placeholder(R.mipmap.img_bg_video_loading)
                .centerCrop()
                .error(R.mipmap.img_bg_video_loading)
                .into(ivHead)


        if (isTopicType) {
            // In topic mode the icon appears only when the first topic has a non-blank location;
            // in feed mode it depends on a non-blank latitude.
            val location = if (dynamicBean.getTopics() == null || dynamicBean.getTopics().isEmpty()) null else dynamicBean.getTopics()[0].location
            holder.setVisible(R.id.iv_location, if (location == null || location.isBlank()) View.GONE else View.VISIBLE)
        } else {
            val lat = dynamicBean.feed_latitude
            holder.setVisible(R.id.iv_location, if (lat == null || lat.isBlank()) View.GONE else View.VISIBLE)
        }
        holder.setOnClickListener(R.id.iv_location, object : View.OnClickListener{
            override fun onClick(v: View?) {
                goShowMapPage(v!!.getContext(), dynamicBean);
            }

        })
        val ivLike = holder.getView<LottieAnimationView>(R.id.iv_like)
        // The icon reflects whether the current user has already liked the dynamic.
        ivLike.setImageResource(if (dynamicBean.isHas_digg) R.mipmap.ico_video_zan_on else R.mipmap.ico_video_zan)
        holder.setOnClickListener(R.id.iv_like, object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Sends the position captured at bind time. Nothing happens if no listener is set.
                mOnLikeClickLisenler?.onLikeClicked(ivLike, position, dynamicBean)
            }

        })
    }

    override fun convert(holder: ViewHolder?, t: DynamicDetailBean?, lastT: DynamicDetailBean?, position: Int, itemCounts: Int, payloads: MutableList<Any>?) {
    }

    /**
     * Override point: the base class returns 0 (feed mode), and 2 switches to topic mode.
     */
    open fun getDynamicType(): Int? {
        return 0
    }


    private fun goShowMapPage(context: Context, dynamicDetailBean: DynamicDetailBean) {
        val isTopicType = getDynamicType() == 2
        val lookLocationIntent = Intent(context, LookLocationActivity::class.java)
        val bundle = Bundle()
        try {
            // Any parse failure, such as a null or non-numeric string, is swallowed. If latitude
            // fails, longitude is skipped and both keys stay unset.
            bundle.putDouble("latitude", if (isTopicType) java.lang.Double.parseDouble(dynamicDetailBean.getTopics()[0].latitude) else java.lang.Double.parseDouble(dynamicDetailBean.feed_latitude))
            bundle.putDouble("longitude", if (isTopicType) java.lang.Double.parseDouble(dynamicDetailBean.getTopics()[0].longtitude) else java.lang.Double.parseDouble(dynamicDetailBean.feed_longtitude))
        } catch (e: Exception) {
        }

        // The address comes from the first topic in topic mode. Otherwise it is derived from the
        // bean's geohash.
        val location = if (isTopicType) dynamicDetailBean.getTopics()[0].location else DynamicDetailBean.praseGeoHash2Str(dynamicDetailBean)
        bundle.putString("address", location)
        bundle.putString("title", "")
        bundle.putBoolean("is_video_look", true)
        lookLocationIntent.putExtras(bundle)
        context.startActivity(lookLocationIntent)
    }

    interface OnLikeClickLisenler {
        /**
         * The Lottie view is passed so the handler can animate or change the like icon itself.
         */
        fun onLikeClicked(view: LottieAnimationView, position: Int, data: DynamicDetailBean)
    }

    private var mOnLikeClickLisenler: OnLikeClickLisenler? = null

    fun setOnLikeClickLisenler(l: OnLikeClickLisenler) {
        mOnLikeClickLisenler = l
    }
}
