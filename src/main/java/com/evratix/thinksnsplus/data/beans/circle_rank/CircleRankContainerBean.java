/*
 * Wraps the list of ranked circles; getTopics returns the field itself, which is null unless
 * filled when the object is built from data, since no setter or constructor sets it.
 */
package com.evratix.thinksnsplus.data.beans.circle_rank;

import java.util.List;

/**
 * The circle rank lists the server sends for one rank request. Its fields come in with the callers that read them.
 */
public class CircleRankContainerBean {

    /**
     * The ranked circles, when the request asked for them (CircleClient.RANK_WITH_CIRCLES).
     */
    private List<CircleRankListBean> topics;

    public List<CircleRankListBean> getTopics() {
        return topics;
    }
}
