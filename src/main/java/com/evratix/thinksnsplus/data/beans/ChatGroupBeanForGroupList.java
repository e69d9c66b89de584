/*
 * Adds nothing to ChatGroupBean; it differs only in type and in its own serialization version.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * A group chat as the server lists the user's groups: the same thing as ChatGroupBean.
 */
public class ChatGroupBeanForGroupList extends ChatGroupBean {
    private static final long serialVersionUID = 1L;
}
