package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * Describe 信息接口返回的各项信息的对象，包括数目，有关话题的具体信息
 */

public class NotifyCount implements Serializable {
    /**
     * Fixed serialVersionUID, so earlier serialized counts stay readable after compatible field
     * changes. Counts never set stay at 0.
     */
    public static final long serialVersionUID = 1368710083L;

    private int emGroupCount;//从环信获取未读的群消息数量

    private int topics_count;   // 互动消息

    private int organizes_count; // 新邀请数

    private int applies_count;   // 新申请数Group

    public int getEmGroupCount() {
        return emGroupCount;
    }

    public void setEmGroupCount(int emGroupCount) {
        this.emGroupCount = emGroupCount;
    }


    public int getTopics_count() {
        return topics_count;
    }

    public void setTopics_count(int topics_count) {
        this.topics_count = topics_count;
    }

    public int getOrganizes_count() {
        return organizes_count;
    }

    public void setOrganizes_count(int organizes_count) {
        this.organizes_count = organizes_count;
    }

    public int getApplies_count() {
        return applies_count;
    }

    public void setApplies_count(int applies_count) {
        this.applies_count = applies_count;
    }
}
