package com.evratix.thinksnsplus.data.beans;

/**
 * One reward given in a circle, as the rank and the log list send it. Its fields come in with the callers that read them.
 */
public class RewardLogBean {
}
