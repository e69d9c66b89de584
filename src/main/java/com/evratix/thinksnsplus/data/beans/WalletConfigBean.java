/*
 * Carries only a nullable id, which WalletConfigBeanDao stores as the table's sole column and
 * fills in after an insert.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The wallet settings.
 */
public class WalletConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public WalletConfigBean() {
    }

    public WalletConfigBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
