/*
 * Holds a module's id and title, fixed by the constructor, along with a topic id and creator id
 * that can only be set afterwards; only id and title have getters.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * A module (sub-section) of a circle: its id, title, the circle it belongs to and its creator.
 */
public class CircleDetailModuleBean {
    private long id;
    private String title;
    private long topic_id;
    private long user_id;

    public CircleDetailModuleBean(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTopic_id(long topic_id) {
        this.topic_id = topic_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
