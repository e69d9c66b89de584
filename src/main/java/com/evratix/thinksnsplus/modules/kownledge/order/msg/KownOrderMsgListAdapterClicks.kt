/*
 * Click handlers for a knowledge order row. The comment, avatar, name and item clicks are RxJava
 * Action1 callbacks built for each row, and the remark toggle is a plain click listener. Each
 * handler keeps the row's order, adapter, holder and position from when it was made.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.zhy.adapter.recyclerview.base.ViewHolder
import rx.functions.Action1

/**
 * The order row's review button: hands the row to the page's listener.
 */
class KownOrderMsgListAdapterCommentClick(private val data: KownledgeOrderBean, private val adapter: KownOrderMsgListAdapter,
                                          private val holder: ViewHolder, private val position: Int) : Action1<Void?> {
    /**
     * Does nothing when the adapter has no comment listener; only the position is passed on.
     */
    override fun call(aVoid: Void?) {
        adapter.commentBtClickLisener?.onCommentBtClick(position)
    }
}

/**
 * The order row's avatar: opens the other party's page (the author for the buyer, else the buyer).
 */
class KownOrderMsgListAdapterAvatarClick(private val data: KownledgeOrderBean, private val meSelf: Boolean, private val adapter: KownOrderMsgListAdapter,
                                         private val holder: ViewHolder, private val position: Int) : Action1<Void?> {
    override fun call(aVoid: Void?) {
        // meSelf picks the side: true opens data.author, false opens data.user; the context comes
        // from the row's view.
        PersonalCenterFragment.startToPersonalCenter(holder.convertView.context, if (meSelf) data.author else data.user)
    }
}

/**
 * The order row's name: opens the other party's page, as the avatar does.
 */
class KownOrderMsgListAdapterNameClick(private val data: KownledgeOrderBean, private val meSelf: Boolean, private val adapter: KownOrderMsgListAdapter,
                                       private val holder: ViewHolder, private val position: Int) : Action1<Void?> {
    override fun call(aVoid: Void?) {
        // Makes the same choice as the avatar click, so both targets open the same page.
        PersonalCenterFragment.startToPersonalCenter(holder.convertView.context, if (meSelf) data.author else data.user)
    }
}

/**
 * The order row's item: opens the knowledge item's detail.
 */
class KownOrderMsgListAdapterGoodsClick(private val data: KownledgeOrderBean, private val adapter: KownOrderMsgListAdapter,
                                        private val holder: ViewHolder, private val position: Int) : Action1<Void?> {
    override fun call(aVoid: Void?) {
        // Passes the order's knowledge item as it was held when the handler was built.
        KownledgeDetailActivity.startKownledgeDetailActivity(holder.convertView.context, data.knowledge)
    }
}

/**
 * A long remark: a tap shows it whole (span), another folds it again (spanEnd).
 */
class KownOrderMsgListAdapterRemarksClick(private val view: TextView, private val span: SpannableString,
                                          private val spanEnd: SpannableString) : View.OnClickListener {
    override fun onClick(v: View?) {
        // isSelected holds the state. From unselected, a tap sets spanEnd and selects; the next
        // tap sets span and unselects. The first text is whatever the binder set.
        view.text = if (view.isSelected) span else spanEnd
        view.isSelected = !view.isSelected
    }
}
