/*
 * Bundles what one conversation row needs: the chat key, the chat SDK's conversation object, and
 * the peer's user info or the group info. dealChatGroupNameFace turns the group part into a name
 * and face pair for display, falling back to the key.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.BaseListBean;
import com.hyphenate.chat.EMConversation;

/**
 * A row of the conversation list: the chat (emKey is its id on the chat server) with a user
 * (userInfo) or a group (chatGroupBean).
 */
public class MessageItemBeanV2 extends BaseListBean {
    private static final long serialVersionUID = 1L;

    private String emKey;
    /**
     * transient keeps the SDK conversation out of Java serialization, so a deserialized item has
     * it null until it is set again.
     */
    private transient EMConversation conversation;
    private UserInfoBean userInfo;
    private ChatGroupBean chatGroupBean;

    public String getEmKey() {
        return emKey;
    }

    public void setEmKey(String emKey) {
        this.emKey = emKey;
    }

    public EMConversation getConversation() {
        return conversation;
    }

    public void setConversation(EMConversation conversation) {
        this.conversation = conversation;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public ChatGroupBean getChatGroupBean() {
        return chatGroupBean;
    }

    public void setChatGroupBean(ChatGroupBean chatGroupBean) {
        this.chatGroupBean = chatGroupBean;
    }

    /**
     * The group's name and face, in that order; without group info, the chat id and no face.
     */
    public String[] dealChatGroupNameFace() {
        if (chatGroupBean == null) {
            // Example: with emKey "123" and no group info the result is {"123", null}, so callers
            // must allow a null face.
            return new String[]{emKey, null};
        }
        return new String[]{chatGroupBean.getName(), chatGroupBean.getGroup_face()};
    }
}
