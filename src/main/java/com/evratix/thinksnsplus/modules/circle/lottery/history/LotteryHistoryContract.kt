/*
 * Pairs a view and presenter for a list of RedPacketBean.PacketInfo, built on the shared list
 * interfaces.
 */
package com.evratix.thinksnsplus.modules.circle.lottery.history

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.RedPacketBean

interface LotteryHistoryContract{
    interface View:ITSListView<RedPacketBean.PacketInfo,Presenter>{

    }
    interface Presenter:ITSListPresenter<RedPacketBean.PacketInfo>
}
