/*
 * A read-only pair of id and name. It is Serializable so that it can be stored inside a serialized
 * ExpressInfoBean.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * An express company that goods can be shipped with.
 */
public class ExpressCompany implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
