package com.klinker.android.link_builder;

import java.io.Serializable;

/**
 * Replacement for Link Builder's web link metadata value (not in the served version): the text
 * that holds the web address.
 */
public class NetUrlHandleBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String content;

    public NetUrlHandleBean(String content) {
        this.content = content;
    }
}
