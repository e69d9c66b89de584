package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A bill entry of the wallet.
 */
public class RechargeSuccessBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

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
}
