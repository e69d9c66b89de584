/*
 * Holds a history list of RedPacketBean.PacketInfo entries in its data field, exposed through a
 * plain getter and setter.
 */
package com.evratix.thinksnsplus.data.beans.circle_rank;

import com.evratix.thinksnsplus.data.beans.RedPacketBean;

import java.util.List;

public class LotteryHistoryBean {

    private List<RedPacketBean.PacketInfo> data;

    public List<RedPacketBean.PacketInfo> getData() {
        return data;
    }

    public void setData(List<RedPacketBean.PacketInfo> data) {
        this.data = data;
    }

}
