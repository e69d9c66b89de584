/*
 * The two targets, passed as a Serializable intent extra by RewardActivity.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

/**
 * What a reward is paid to.
 */
public enum RewardType {
    DYNAMIC,
    USER
}
