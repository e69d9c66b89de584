/*
 * Pairs a circle with its position on the list; neither field has a setter or constructor here, so
 * both are only read.
 */
package com.evratix.thinksnsplus.data.beans.circle_rank;

import com.evratix.thinksnsplus.data.beans.CircleListBean;

/**
 * A circle's place on the weekly rank list.
 */
public class CircleRankListBean {

    private int rank;
    private CircleListBean topic;

    public int getRank() {
        return rank;
    }

    public CircleListBean getTopic() {
        return topic;
    }
}
