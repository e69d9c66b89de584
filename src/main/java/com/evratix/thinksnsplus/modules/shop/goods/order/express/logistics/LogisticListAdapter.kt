/*
 * Binds each logistics tracking entry to a timeline row made of text, a time, and a dot joined by
 * connector lines. Row 0 is highlighted in the express color with its top line hidden, and its dot
 * depends on status. Later rows use neutral colors, and the last row drops its lower connector
 * lines.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.ExpressDetailBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * @Describe 物流列表
 */
class LogisticListAdapter(context: Context?, layoutId: Int, datas: MutableList<ExpressDetailBean>?) : CommonAdapter<ExpressDetailBean>(context, layoutId, datas) {

    override fun convert(holder: ViewHolder, data: ExpressDetailBean, position: Int) {
        val tvInfo = holder.getView<TextView>(R.id.tv_info)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val viewLineTop = holder.getView<View>(R.id.view_line_top)
        val viewLineEnd = holder.getView<View>(R.id.view_line_end)
        val viewDot = holder.getView<View>(R.id.view_dot)
        val viewLineW = holder.getView<View>(R.id.view_line_w)
        tvInfo.text = data.content
        // Times containing a "T" go through TimeUtils.getNormalTimeClearT; any other time text is
        // shown as received.
        tvTime.text = if (data.time.contains("T")) TimeUtils.getNormalTimeClearT(data.time) else data.time
        if (position == 0) {
            viewLineTop.visibility = View.GONE
            viewLineEnd.visibility = View.VISIBLE
            viewLineW.visibility = View.VISIBLE
            viewLineEnd.setBackgroundResource(R.color.express_color)
            tvInfo.setTextColor(ContextCompat.getColor(tvInfo.context, R.color.express_color))
            tvTime.setTextColor(ContextCompat.getColor(tvInfo.context, R.color.express_color))
            // Status 3 picks the finished icon, and any other status on the first row gets the
            // current icon.
            viewDot.background = if (data.status == 3) ContextCompat.getDrawable(context, R.mipmap.ico_logistics_finished) else ContextCompat.getDrawable(context, R.mipmap.ico_logistics_current)
        } else {
            if (position == 1) {
                // Row 1's top line takes the express color, so the segment joining it to the
                // highlighted first row matches.
                viewLineTop.setBackgroundResource(R.color.express_color)
            } else {
                viewLineTop.setBackgroundResource(R.color.colorW4)
            }
            // Visibility is set again on every bind because holders are reused. Without this, a
            // row that was once first or last would keep its lines hidden.
            viewLineTop.visibility = View.VISIBLE
            viewLineEnd.visibility = View.VISIBLE
            viewLineW.visibility = View.VISIBLE
            viewDot.background = ContextCompat.getDrawable(context, R.mipmap.ico_logistics)
            tvInfo.setTextColor(ContextCompat.getColor(tvInfo.context, R.color.colorW3))
            tvTime.setTextColor(ContextCompat.getColor(tvInfo.context, R.color.colorW3))
        }
        // This check runs after the branches, so it overrides them. With three items, row 2 loses
        // both lower lines, and a single item shows none of the three lines.
        if (itemCount - 1 == position) {
            viewLineEnd.visibility = View.GONE
            viewLineW.visibility = View.GONE
        }

    }
}
