/*
 * Read-only: with no setters or constructor, both fields are filled by reflection and stay null
 * when the body lacks them.
 */
package com.evratix.thinksnsplus.data.beans.shop;

/**
 * The error body the server answers a refused goods order with: why (error_type, e.g.
 * "score_not_enough", "unsupported_area") and its message.
 */
public class BuyGoodsFailBean {

    private String error_type;
    private String message;

    public String getError_type() {
        return error_type;
    }

    public String getMessage() {
        return message;
    }
}
