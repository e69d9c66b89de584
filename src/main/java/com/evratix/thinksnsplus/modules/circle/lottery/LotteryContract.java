/*
 * Pairs the lottery screen's view and presenter: the presenter checks for and grabs red packets,
 * and the view shows the packet state, the list of winners and the result of each grab.
 */
package com.evratix.thinksnsplus.modules.circle.lottery;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.LotteryResult;
import com.evratix.thinksnsplus.data.beans.RedPacketBean;

import java.util.List;

public interface LotteryContract {
    interface View extends IBaseView<Presenter>{

        void showLotteryUser(List<RedPacketBean.PacketWinner> userList);

        void initRedPacketView(RedPacketBean data);

        void showLotteryResult(LotteryResult data);
    }


    interface Presenter extends IBaseTouristPresenter{

        void checkRedPacket();

        void grabRedPacket();
    }

}
