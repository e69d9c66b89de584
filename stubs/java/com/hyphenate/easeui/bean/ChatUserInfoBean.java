package com.hyphenate.easeui.bean;

import java.io.Serializable;

/**
 * Stand-in for the chat UI kit's user bean (the kit served is AndroidX and lacks this class):
 * who a chat row's user is, as the row shows them.
 */
public class ChatUserInfoBean implements Serializable {

    private long user_id;
    private String name;
    private String avatar;

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
