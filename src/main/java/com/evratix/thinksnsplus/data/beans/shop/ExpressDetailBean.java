/*
 * One tracking step; it is Serializable because ExpressInfoBean's list of steps is serialized
 * along with it.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/**
 * One step of a shipment's tracking: what happened and when; status 3 is delivered.
 */
public class ExpressDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String content;
    private String time;
    /**
     * A primitive, so an absent status reads 0, which never matches the delivered value.
     */
    private int status;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }
}
