/*
 * Binds knowledge-order message rows into a swipeable RecyclerView list, showing the other party's
 * avatar and name, price, goods details, remarks, shipping address and an optional comment button.
 * CommonAdapter's convert callback funnels each row into bindOrderView. The swipe interfaces are
 * implemented by delegating to one SwipeItemRecyclerMangerImpl, so open and closed state is shared
 * across all rows. Row clicks go through RxView, throttled to one event per second, and reach
 * listeners supplied by the caller. needShowComment is read only while binding, so
 * setIsNeedShowComment affects only rows bound after it is called.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemMangerImpl
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit
import rx.functions.Action1

class KownOrderMsgListAdapter(context: Context, datas: List<KownledgeOrderBean>) :
    CommonAdapter<KownledgeOrderBean>(context, R.layout.item_order_msg, datas), SwipeAdapterInterface, SwipeItemMangerInterface {

    /**
     * Single swipe-state holder behind every SwipeItemMangerInterface override below;
     * bindOrderView registers each row with it.
     */
    private val itemManger : SwipeItemMangerImpl

    private var swipeItemClickListener : MessageAdapterV2.OnSwipeItemClickListener? = null

    private var needShowComment : Boolean = false

    /**
     * Nullable and read at long-click time through a safe call, so an unset listener makes the
     * long press do nothing.
     */
    internal var commentBtClickLisener : OnCommentBtClickLisener? = null

    init {
        // The manager receives this adapter, which supplies the swipe layout id through
        // getSwipeLayoutResourceId.
        itemManger = SwipeItemRecyclerMangerImpl(this)
    }


    override fun convert(holder: ViewHolder?, data: KownledgeOrderBean?, position: Int) {
        // Both arguments are force-unwrapped, so a null holder or item throws
        // NullPointerException.
        bindOrderView(holder!!,data!!,position)
    }

    protected fun bindOrderView(holder : ViewHolder,data : KownledgeOrderBean, position : Int){


        // True when the buyer (data.user) is the current user; the row then shows the author
        // instead, so it always shows the other party. A null user throws.
        val meSelf : Boolean = data.user!!.user_id == AppApplication.getCurrentUserId()

        var swipeLayout : SwipeLayout = (holder.getView<SwipeLayout>(R.id.swipe))


        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown)


        // The attached listener's onOpen is empty, so it has no effect on behaviour.
        swipeLayout.addSwipeListener(KownOrderSwipeListener())

        // Ties this possibly recycled view to the current position, so the open state follows the
        // position rather than the view object.
        itemManger.bindView(holder.convertView, position)

        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(data.created_at))

        // knowledge and cover are force-unwrapped here, so a missing cover throws and is caught,
        // and the row still binds without a picture.
        try {
            ImageUtils.loadImageDefault(holder.getImageViwe(com.youshi8app.youshi.R.id.iv_goods_pic), data.knowledge!!.cover!!.url);
        } catch (e : Exception) {
            e.printStackTrace();
        }


        if (meSelf){
            ImageUtils.loadUserHead(data.author!!,holder.getView<View>(R.id.iv_headpic)!! as UserAvatarView,false)
            holder.setText(R.id.tv_name, data.author!!.name)

        }else{
            ImageUtils.loadUserHead(data.user!!,holder.getView<View>(R.id.iv_headpic)!! as UserAvatarView,false)
            holder.setText(R.id.tv_name, data.user!!.name)

        }

        val context : Context = holder.convertView!!.context
        // Combines total_amount with total_score and the score unit name, using two colour
        // resources; a null total_score throws.
        holder.setText(R.id.tv_price, ShopUtils.convertDisplayPriceWithColorForOrder(context,data.total_amount,data.total_score!!,DynamicRepository.getScoreUnitName(this.context!!.applicationContext), R.color.colorW3, R.color.important_for_content))

        holder.setText(com.youshi8app.youshi.R.id.tv_goods_name, data.knowledge!!.title)
        // The quantity is fixed at one for every knowledge order.
        holder.setText(com.youshi8app.youshi.R.id.tv_goods_num, "x 1")
        if (data.commodity_option.isNullOrEmpty()){
            holder.setVisible(R.id.tv_goods_option, View.GONE)
        }else{
            holder.setText(R.id.tv_goods_option, data.commodity_option)
            holder.setVisible(R.id.tv_goods_option, View.VISIBLE)
        }


        val tv_remarks = holder.getView<TextView>(R.id.tv_remarks)!!
        val tv_comment = holder.getView<View>(R.id.tv_comment)!! as TextView

        // Width used to measure the remark text. It is screen width minus three mid spacings, and
        // also minus order_comment_with when the comment view is visible. For example, with a
        // 1080px screen and 30px spacing, the width is 990. tv_comment's visibility here is what
        // the view held before this bind, because the comment branch below sets it later.
        val width = if (tv_comment.visibility == View.GONE) DeviceUtils.getScreenWidth(this.context) - this.context.resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 3 else DeviceUtils.getScreenWidth(this.context) - this.context.resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 3 - this.context.resources.getDimensionPixelOffset(R.dimen.order_comment_with)

        if (data.user_remark.isNullOrEmpty()){
            tv_remarks.visibility = View.GONE
        }else{
            tv_remarks.visibility = View.VISIBLE
            // Wraps user_remark in the remarks_format string; setCollapsibleText then limits it to
            // one line.
            val title = this.context.getString(R.string.remarks_format, data.user_remark)

            setCollapsibleText(tv_remarks,1,title,width)
        }

        // Province, city and county are added only when non-empty, and detail is always appended.
        // For example, "A", "B", empty and "C" give "ABC". The result is trimmed before
        // formatting.
        if (data.address != null) {
            var addressStr = ""
            if (!data.address!!.province.isNullOrEmpty()){
                addressStr += data.address!!.province.toString()
            }
            if (!data.address!!.city.isNullOrEmpty()){
                addressStr += data.address!!.city.toString()
            }
            if (!data.address!!.county.isNullOrEmpty()){
                addressStr += data.address!!.county.toString()
            }
            addressStr += data.address!!.detail.toString()

            holder.setText(com.youshi8app.youshi.R.id.tv_address, mContext.getString(R.string.recive_goods_address_format, addressStr.trim()))
            holder.setText(R.id.tv_phone, mContext.getString(R.string.recive_goods_phone_format, data.address!!.name, data.address!!.phone))
            holder.getTextView(com.youshi8app.youshi.R.id.tv_address).visibility = View.VISIBLE
            holder.getTextView(R.id.tv_phone).visibility = View.VISIBLE
            // The remarks sit 2dp below the address lines, or 12dp below the content when the
            // address is hidden.
            tv_remarks.setPadding(0,ConvertUtils.dp2px(this.context, 2f),0,0)
        } else {
            holder.getTextView(com.youshi8app.youshi.R.id.tv_address).visibility = View.GONE
            holder.getTextView(R.id.tv_phone).visibility = View.GONE
            tv_remarks.setPadding(0,ConvertUtils.dp2px(this.context, 12f),0,0)

        }

        if (needShowComment) {
            holder.setVisible(R.id.tv_comment, View.VISIBLE)
            // A positive comment_id means the order is already commented. The button turns grey,
            // and clearing both listeners also drops any RxView listener left from an earlier bind
            // of this view.
            if (data.comment_id > 0) {
                holder.setText(R.id.tv_comment, mContext.getString(R.string.had_commentd))
                holder.setBackgroundRes(R.id.tv_comment, R.drawable.shape_circle_box_gray)
                holder.setTextColorRes(R.id.tv_comment, R.color.general_for_loading_more)
                tv_comment.setOnClickListener(null)
                tv_comment.setOnLongClickListener(null)
            } else {
                holder.setText(R.id.tv_comment, mContext.getString(R.string.goods_point_comment))
                holder.setBackgroundRes(R.id.tv_comment, R.drawable.shape_bg_circle_box_themcolor)
                holder.setTextColorRes(R.id.tv_comment, R.color.important_for_content)
                RxView.clicks(holder.getView<View>(R.id.tv_comment))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(KownOrderMsgListAdapterCommentClick(data,this,holder,position))


                RxView.longClicks( holder.getView<View>(R.id.tv_comment))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(object : Action1<Void?> {
                        override fun call(aVoid: Void?) {
                            // Long press forwards only the bound position.
                            commentBtClickLisener?.onCommentBtLongClick(position)
                        }
                    })
            }
        } else {
            holder.setVisible(R.id.tv_comment, View.GONE)
        }




        RxView.clicks(holder.getView<View>(R.id.iv_headpic))//点击头像
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(KownOrderMsgListAdapterAvatarClick(data,meSelf,this,holder,position))

        RxView.clicks(holder.getView<View>(R.id.tv_name))//点击昵称
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(KownOrderMsgListAdapterNameClick(data,meSelf,this,holder,position))

        RxView.clicks(holder.getView<View>(R.id.ll_goods))//点击商品
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(KownOrderMsgListAdapterGoodsClick(data,this,holder,position))


        RxView.clicks(holder.getView<View>(R.id.tv_right))
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(object : Action1<Void?> {
                override fun call(aVoid: Void?) {
                    // Right swipe action: notify the listener if one is set, then close every open
                    // row.
                    if (swipeItemClickListener != null) {
                        swipeItemClickListener!!.onRightClick(position)
                    }
                    itemManger.closeAllItems()
                }
            })

        RxView.clicks(holder.getView<View>(R.id.rl_left))//点击整体
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(object : Action1<Void?> {
                override fun call(aVoid: Void?) {

                    // If any row is open, tapping a row body only closes rows. Otherwise
                    // onLeftClick fires, unless this row itself is open, and all rows are then
                    // closed.
                    if (hasOpenedItem()) {
                        closeAllItems()
                    } else {
                        if (!itemManger.isOpen(position)) {
                            if (swipeItemClickListener != null) {
                                swipeItemClickListener!!.onLeftClick(position)
                            }
                        }
                        itemManger.closeAllItems()
                    }
                }
            })


    }



    /**
     * 最大展示行数
     * @param view
     * @param maxLine
     * @param text
     * @param width
     */
    private fun setCollapsibleText(view: TextView, maxLine: Int, text: String, width: Int) {


        // Collapsed-state suffix: the ellipsis string followed by a "view all" label.
        val ellipsis = context.getString(R.string.ellipsis) + "查看全部"//展开按钮

        val span_start = ContextCompat.getColor(context, R.color.important_for_content)
        val span_suffix = ContextCompat.getColor(context, R.color.important_for_content)


        val textPaint = view.paint
        // Lays the text out with the view's own paint at the given width, with no extra line
        // spacing, only to count lines and find line starts.
        val staticLayout = StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)

        if (staticLayout.lineCount > maxLine) {
            val suffix = "收起全部"
            // Expanded version: the full text plus a coloured "collapse" label.
            val span = SpannableString(text + " " + suffix)
            span.setSpan(ForegroundColorSpan(span_suffix), span.length - suffix.length, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Index of the last character on line maxLine-1. With maxLine 1 and 20 characters on
            // the first line, getLineStart(1) is 20, so end is 19.
            val end = staticLayout.getLineStart(maxLine) - 1
            // Room is made for the suffix when it fits. With a 5-character ellipsis and end 19, 14
            // > 5, so 14 characters are kept. When the text is too short for that, the whole first
            // line is kept and the suffix is appended after it.
            val str = if (end - ellipsis.length > ellipsis.length) {
                text.substring(0, end - ellipsis.length)
            } else {
                text.substring(0, end)
            }
            val endStr = str + ellipsis
            val spanEnd = SpannableString(endStr)

            spanEnd.setSpan(ForegroundColorSpan(span_start), endStr.length - ellipsis.length, endStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = spanEnd

            // The click handler gets both spans, so it can switch between the collapsed and
            // expanded text.
            view.setOnClickListener(KownOrderMsgListAdapterRemarksClick(view,span,spanEnd))

            view.isSelected = true
        } else {
            view.text = text
            // Clears any toggle listener left on a recycled view by an earlier longer remark.
            view.setOnClickListener(null)
        }
    }



    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    override fun openItem(position: Int) {
        itemManger.openItem(position)
    }

    override fun closeItem(position: Int) {
        itemManger.closeItem(position)
    }

    override fun closeAllExcept(layout: SwipeLayout) {
        itemManger.closeAllExcept(layout)
    }

    override fun closeAllItems() {
        itemManger.closeAllItems()
        itemManger.closeAllItems()
    }

    override fun getOpenItems(): MutableList<Int> {
        // Returns the manager's own list, not a copy made here.
        return itemManger.openItems
    }

    override fun getOpenLayouts(): MutableList<SwipeLayout> {
        return itemManger.openLayouts
    }

    override fun removeShownLayouts(layout: SwipeLayout) {
        itemManger.removeShownLayouts(layout)
    }

    override fun isOpen(position: Int): Boolean {
        return itemManger.isOpen(position)
    }

    override fun getMode(): Attributes.Mode {
        return itemManger.mode
    }

    override fun setMode(mode: Attributes.Mode) {
        itemManger.setMode(mode)
    }

    private fun hasOpenedItem(): Boolean {
        // Open items are held as positions. An empty list or a first entry of -1 counts as closed,
        // for example [] gives false, [-1] gives false and [3] gives true.
        val items = itemManger.openItems
        return if (items.isEmpty()) {
            false
        } else {
            items[0] > -1
        }
    }

    fun setOnSwipItemClickListener(onSwipeItemClickListener: MessageAdapterV2.OnSwipeItemClickListener) {
        this.swipeItemClickListener = onSwipeItemClickListener
    }

    internal class KownOrderSwipeListener : SimpleSwipeListener() {

        override fun onOpen(layout: SwipeLayout?) {

        }
    }

    fun setIsNeedShowComment(needShowComment : Boolean){
        this.needShowComment = needShowComment
    }

    fun setOnCommentBtClickLisener(l : OnCommentBtClickLisener){
        this.commentBtClickLisener = l
    }

    /**
     * Callback for the comment button; long presses pass the adapter position bound at the time.
     */
    public interface OnCommentBtClickLisener{
        fun onCommentBtClick(position: Int)

        fun onCommentBtLongClick(position: Int)
    }
}
