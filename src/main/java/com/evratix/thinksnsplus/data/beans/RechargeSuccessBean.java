/*
 * Pairs a stored id with bill details that have getters only. A bill built through the id
 * constructor, as the DAO builds them, has title null and amount, type and action 0.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A bill entry of the wallet.
 */
public class RechargeSuccessBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * What the bill is for, its amount (fen, or coins), its kind (1 the wallet's money, 0 coins)
     * and its way (1 in, -1 out); from the server only, the database keeps the id.
     */
    private String title;
    /**
     * Example: for a money bill, an amount of 1050 fen is 10.50 yuan; for a coin bill it is 1050
     * coins.
     */
    private long amount;
    private int type;
    private int action;

    public RechargeSuccessBean() {
    }

    public RechargeSuccessBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public long getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public int getAction() {
        return action;
    }
}
