/*
 * Shows payment options as tappable tags in a flow layout and keeps one of them chosen. The chosen
 * index starts from the constructor, and getView styles each tag by comparing its position with
 * that index. A click on another tag stores the new index, redraws all tags and then tells the
 * listener, if one is set.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.util.concurrent.TimeUnit

class ChoosePayOptionsAdapter(context: Context, datas: MutableList<String>,choosedPosition:Int) : TagAdapter<String>(datas) {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mChoosedPosition = choosedPosition
    private var mOnItemChoosedListener: OnItemChoosedListener? = null

    override fun getView(parent: FlowLayout, position: Int, data: String): View {
        val tv = mInflater.inflate(R.layout.item_pay_choose_options, parent, false) as TextView
        tv.text = data
        // Only the text color sets the chosen tag apart, and a choosedPosition outside the list,
        // such as -1, leaves every tag unchosen.
        if (mChoosedPosition == position) {
            tv.setBackgroundResource(R.drawable.shape_goods_categories_unchoose)
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.important_for_content))
        } else {
            tv.setBackgroundResource(R.drawable.shape_goods_categories_unchoose)
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.colorW3))
        }
        // Taps within one second of the last accepted tap are dropped, and tapping the tag that is
        // already chosen does nothing.
        RxView.clicks(tv).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe {
                    if (position != mChoosedPosition) {
                        mChoosedPosition = position
                        notifyDataChanged()
                        mOnItemChoosedListener?.onItemChoosed(position, data)
                    }
                }
        return tv
    }

    fun setOnItemChoosedListener(l: OnItemChoosedListener) {
        this.mOnItemChoosedListener = l
    }

    interface OnItemChoosedListener {
        fun onItemChoosed(position: Int, data: String)
    }
}
