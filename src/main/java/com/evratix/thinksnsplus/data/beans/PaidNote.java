/*
 * Read-only flag on a paid node; paid is false until set, so an unset note counts as unpaid.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The paid node of a dynamic's content: whether the logged-in user has paid for it.
 */
public class PaidNote implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean paid;

    public boolean isPaid() {
        return paid;
    }
}
