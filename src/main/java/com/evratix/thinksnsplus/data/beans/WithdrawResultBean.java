package com.evratix.thinksnsplus.data.beans;

/**
 * The server's answer to a withdrawal request; that it arrives is the success.
 */
public class WithdrawResultBean {
}
