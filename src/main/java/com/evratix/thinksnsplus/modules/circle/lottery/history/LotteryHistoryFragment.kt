/*
 * Shows the lottery prize history as a list. Each row is labelled with its week, converted by
 * ConvertUtils.numberToCH, and holds a nested grid of that entry's winners, five per row. Tapping
 * a winner opens their personal center. TSListFragment supplies the mListDatas list and the
 * presenter. The outer adapter binds each PacketInfo and gives its grid a fresh UserWinnerAdapter
 * on every bind.
 */
package com.evratix.thinksnsplus.modules.circle.lottery.history

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.bigkoo.pickerview.R as PickerR
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.recycleviewdecoration.TGridDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.RedPacketBean
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class LotteryHistoryFragment : TSListFragment<LotteryHistoryContract.Presenter, RedPacketBean.PacketInfo>(),
    LotteryHistoryContract.View {

    /**
     * Column count of the winners grid: with 7 winners, GridLayoutManager puts 5 on the first row
     * and 2 on the second.
     */
    private val ITEM_USER_COUT = 5

    override fun setCenterTitle(): String {
        return getString(R.string.lottery_prize_history)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // Both pixel sizes are computed once per adapter and shared by every decoration that
        // convertInfo adds.
        val midding = ConvertUtils.dp2px(mActivity,20f)
        val countPerRow = ConvertUtils.dp2px(mActivity,30f)
        return object : CommonAdapter<RedPacketBean.PacketInfo>(
            mActivity,
            R.layout.item_lottery_history,
            mListDatas) {
            override fun convert(holder: ViewHolder, o: RedPacketBean.PacketInfo, position: Int) {
                convertInfo(holder,o,position)
            }

            protected fun convertInfo(holder: ViewHolder, o: RedPacketBean.PacketInfo, position: Int) {
                holder.setText(R.id.tv_label, ConvertUtils.numberToCH(o.week))
                val rvUser = holder.getView<RecyclerView>(R.id.rv_user)
                // Hidden first so that a recycled row which showed another entry's winners does
                // not keep showing them when this entry's winner list is null.
                rvUser.visibility = View.GONE
                val winners = o.winner
                if (winners != null) {
                    rvUser.visibility = if (winners.isEmpty()) View.GONE else View.VISIBLE
                    // The grid and decoration are set up once per view (the layout gives it a
                    // linear manager) when there are winners; the adapter is replaced on every bind.
                    if (!winners.isEmpty()) {
                        // The type check stops a rebound row from stacking another decoration,
                        // since each addItemDecoration call adds one more.
                        if (rvUser.layoutManager !is GridLayoutManager) {
                            rvUser.layoutManager = GridLayoutManager(mContext, ITEM_USER_COUT)
                            rvUser.addItemDecoration(TGridDecoration(countPerRow,midding,  false))
                        }
                        // o.winner is the same list that was just null-checked as winners.
                        rvUser.adapter = getUserAdapter(o.winner)
                    }
                }
            }
        }

    }

    /**
     * Returns a new adapter on each call, and the outer adapter calls it on every bind that has
     * winners.
     */
    fun getUserAdapter(data: List<RedPacketBean.PacketWinner>): CommonAdapter<RedPacketBean.PacketWinner> {
        return UserWinnerAdapter(mActivity, R.layout.item_lottery_history_user, data)
    }

    /**
     * Binds each winner's avatar and name, and sends taps on the item to that winner's personal
     * center.
     */
    internal class UserWinnerAdapter(context: Context, layoutId: Int, datas: List<RedPacketBean.PacketWinner>) : CommonAdapter<RedPacketBean.PacketWinner>(context, layoutId, datas) {

        override fun convert(holder: ViewHolder, o: RedPacketBean.PacketWinner, position: Int) {
            bindWinner(holder,o,position)
        }

        protected fun bindWinner(holder: ViewHolder, o: RedPacketBean.PacketWinner, position: Int) {
            ImageUtils.loadUserHead(o.user, holder.getView<UserAvatarView>(R.id.iv_head), false)
            holder.setText(PickerR.id.tv_name, o.user.name)
            // A new listener is set on each bind, so a recycled item view always opens the user it
            // currently shows.
            holder.convertView.setOnClickListener(WinnerClickListener(o))
        }


        /**
         * Declared inner so that onClick can reach the adapter's mContext.
         */
        private inner class WinnerClickListener(private val winner: RedPacketBean.PacketWinner) : View.OnClickListener {
            override fun onClick(v: View) {
                PersonalCenterFragment.startToPersonalCenter(mContext, winner.user)
            }
        }
    }

}
