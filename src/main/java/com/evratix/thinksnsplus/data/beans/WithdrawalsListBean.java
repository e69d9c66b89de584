/*
 * Withdrawal record whose only settable member is id; value, account and status have getters, but
 * neither a setter nor a constructor sets them.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A withdrawal of the wallet.
 */
public class WithdrawalsListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * The amount in fen, the account it goes to and its state (0 waiting, 1 paid); from the server
     * only, the database keeps the id.
     */
    private long value;
    private String account;
    private int status;

    public WithdrawalsListBean() {
    }

    /**
     * Leaves value, account and status at 0, null and 0; WithdrawalsListBeanDao rebuilds rows
     * through this constructor.
     */
    public WithdrawalsListBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getValue() {
        return value;
    }

    public String getAccount() {
        return account;
    }

    public int getStatus() {
        return status;
    }
}
