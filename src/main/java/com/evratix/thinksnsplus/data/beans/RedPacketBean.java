/*
 * Holds the user's red packet state as read from a response: whether there is a packet this week
 * and what stage it is in, how many draws are left, and that week's packet with its winners. Each
 * winner pairs an amount with a user. Only luck_count has a setter, so every other field stays as
 * it was read.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.BaseListBean;

import java.io.Serializable;
import java.util.List;

/**
 * The current user's state in this week's red packet draw.
 */
public class RedPacketBean {
    /**
     * 0: no packet this week, 1: draws are open, 2: the draw has ended and its winners are listed.
     */
    private int has_red_packet;
    /**
     * How many draws the user has left.
     */
    private int luck_count;
    /**
     * Its winner list is what stage 2 of has_red_packet refers to.
     */
    private PacketInfo red_packet_info;

    public int getHas_red_packet() {
        return has_red_packet;
    }

    public int getLuck_count() {
        return luck_count;
    }

    public void setLuck_count(int luck_count) {
        this.luck_count = luck_count;
    }

    public PacketInfo getRed_packet_info() {
        return red_packet_info;
    }

    /**
     * One week's red packet and the users who won from it.
     */
    public static class PacketInfo extends BaseListBean {
        private static final long serialVersionUID = 1L;

        /**
         * The number of the week the packet was given in.
         */
        private int week;
        /**
         * May be null or empty; getWinner returns this list itself, so changing it changes the
         * bean.
         */
        private List<PacketWinner> winner;

        public int getWeek() {
            return week;
        }

        public List<PacketWinner> getWinner() {
            return winner;
        }
    }

    /**
     * A user who won from a red packet, and how much.
     */
    public static class PacketWinner implements Serializable {
        private static final long serialVersionUID = 1L;

        private int money;
        private UserInfoBean user;

        public int getMoney() {
            return money;
        }

        public UserInfoBean getUser() {
            return user;
        }
    }
}
