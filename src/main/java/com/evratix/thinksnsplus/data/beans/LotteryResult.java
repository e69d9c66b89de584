/*
 * Read-only result of a draw; money stays 0 unless set, so a no-win result reads as 0 coins.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * The outcome of one red packet draw: status 1 is a win of money coins, status 0 no win, with the
 * server's message.
 */
public class LotteryResult {

    private int status;
    private String message;
    private int money;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getMoney() {
        return money;
    }
}
