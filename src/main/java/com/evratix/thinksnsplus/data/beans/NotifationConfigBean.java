package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

public class NotifationConfigBean implements Serializable{

    /**
     * The fixed serialVersionUID lets stored settings stay readable after fields are added.
     */
    private static final long serialVersionUID = 105L;

    /*是否接受打赏提示*/
    private boolean reward = true;
    /*是否接受评论提示*/
    private boolean comment = true;
    /*是否接受消息提示*/
    private boolean chat = true;
    /*是否打开消息提示声音：默认开启*/
    private boolean sound = true;
    /**
     * Java deserialization does not run these "= true" initializers. A field missing from an older
     * stream comes back false, not true.
     */
    private boolean mall_selling_commodity = true;
    private boolean selling_knowledge = true;

    public boolean isReward() {
        return reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public boolean isChat() {
        return chat;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public boolean isMall_selling_commodity() {
        return mall_selling_commodity;
    }

    public void setMall_selling_commodity(boolean mall_selling_commodity) {
        this.mall_selling_commodity = mall_selling_commodity;
    }

    public boolean isSelling_knowledge() {
        return selling_knowledge;
    }

    public void setSelling_knowledge(boolean selling_knowledge) {
        this.selling_knowledge = selling_knowledge;
    }
}
