package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A withdrawal of the wallet.
 */
public class WithdrawalsListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public WithdrawalsListBean() {
    }

    public WithdrawalsListBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
