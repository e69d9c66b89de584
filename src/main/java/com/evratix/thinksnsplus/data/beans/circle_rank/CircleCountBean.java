package com.evratix.thinksnsplus.data.beans.circle_rank;

/**
 * How many circles a user has, as the server counts them. Its fields come in with the callers that read them.
 */
public class CircleCountBean {
}
