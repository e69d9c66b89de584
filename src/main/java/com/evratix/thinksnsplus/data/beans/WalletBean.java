/*
 * Plain holder of a wallet row's id, owner id and balance, filled through the constructor or
 * setters and stored by WalletBeanDao.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A user's wallet: its balance in fen.
 */
public class WalletBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null for a bean that has not yet been inserted; WalletBeanDao's insert fills it from the new
     * row id.
     */
    private Long id;
    private long user_id;
    private long balance;

    public WalletBean() {
    }

    public WalletBean(Long id, long user_id, long balance) {
        this.id = id;
        this.user_id = user_id;
        this.balance = balance;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }
}
