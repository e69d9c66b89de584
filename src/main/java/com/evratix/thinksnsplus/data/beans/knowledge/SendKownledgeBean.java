/*
 * A request body for creating or editing a knowledge item, filled through setters. Every field is
 * boxed so it can be null. Only status and the two pinning flags have getters, so callers can
 * check those before the body is sent.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import java.io.Serializable;

/**
 * The body of a knowledge create or edit; fields left null are not sent, so an edit changes only what is set.
 */
public class SendKownledgeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An Integer rather than an int, so a status that was never set is null, not 0.
     */
    private Integer status;
    private Boolean topped;
    private Boolean category_topped;
    private String title;
    private String subtitle;
    private String intro;
    /** In fen. */
    private Long price;
    private Long score;
    private Long category_id;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getTopped() {
        return topped;
    }

    public void setTopped(Boolean topped) {
        this.topped = topped;
    }

    public Boolean getCategory_topped() {
        return category_topped;
    }

    public void setCategory_topped(Boolean category_topped) {
        this.category_topped = category_topped;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Expects fen: a price of 12.50 yuan is passed as 1250L.
     */
    public void setPrice(Long price) {
        this.price = price;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }
}
