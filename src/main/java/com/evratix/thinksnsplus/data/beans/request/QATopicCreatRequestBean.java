/*
 * The constructor takes the title and description; images is optional and stays null until
 * setImages is called. With no getters, the fields are read only by reflection.
 */
package com.evratix.thinksnsplus.data.beans.request;

/**
 * What is sent to create or change a Q&A topic; images is the node of its uploaded image.
 */
public class QATopicCreatRequestBean {

    private String title;
    private String description;
    private String images;

    public QATopicCreatRequestBean(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
