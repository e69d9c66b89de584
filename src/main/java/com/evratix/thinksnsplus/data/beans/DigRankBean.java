/*
 * Ranking entry reduced to its id, the only field, which DigRankBeanDao stores as the table's
 * primary key and fills in after an insert.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A user on the like ranking.
 */
public class DigRankBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public DigRankBean() {
    }

    public DigRankBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
