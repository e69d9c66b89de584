/*
 * Read-only result with no setters: both fields come only from whatever builds it from the answer,
 * and either may be null.
 */
package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/**
 * The server's answer to creating or changing a circle: its messages and the circle's id.
 */
public class CreateCircleResultBean {
    private List<String> message;
    private Long id;

    public List<String> getMessage() {
        return message;
    }

    public Long getId() {
        return id;
    }
}
