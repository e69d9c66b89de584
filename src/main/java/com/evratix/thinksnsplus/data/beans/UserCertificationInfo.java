/*
 * Holds only the id of the current user's certification. UserCertificationInfoDao stores it as a
 * one-column row keyed by that id, and Serializable lets it pass whole.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The current user's certification.
 */
public class UserCertificationInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public UserCertificationInfo() {
    }

    public UserCertificationInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
