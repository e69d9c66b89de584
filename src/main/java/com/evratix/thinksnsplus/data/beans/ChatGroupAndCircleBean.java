/*
 * Pairs one group chat with one circle as Gson fills them from the "group" and "circle" keys of a
 * JSON object; a field stays null when its key is absent.
 */
package com.evratix.thinksnsplus.data.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A group chat together with the circle (organization or topic) it belongs to.
 */
public class ChatGroupAndCircleBean {

    @SerializedName("group")
    private ChatGroupBean chatGroupBean;
    @SerializedName("circle")
    private CircleListBean circleListBean;

    public ChatGroupBean getChatGroupBean() {
        return chatGroupBean;
    }

    public CircleListBean getCircleListBean() {
        return circleListBean;
    }
}
