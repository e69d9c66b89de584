package com.evratix.thinksnsplus.data.beans.circle_rank;

/**
 * The circle rank lists the server sends for one rank request. Its fields come in with the callers that read them.
 */
public class CircleRankContainerBean {
}
