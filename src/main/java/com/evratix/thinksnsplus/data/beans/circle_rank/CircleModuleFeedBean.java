/*
 * Groups a feed response into two lists of DynamicDetailBean: pinned items, which Gson fills from
 * the JSON key top or its alternate pinneds, and ordinary items from list. Either list stays null
 * when its key is absent.
 */
package com.evratix.thinksnsplus.data.beans.circle_rank;

import com.google.gson.annotations.SerializedName;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.util.List;

/**
 * @Describe 圈子中的子模块置顶和普通动态分组
 */
public class CircleModuleFeedBean {

    /**
     * 动态置顶
     */
    @SerializedName(value = "top", alternate = {"pinneds"})
    List<DynamicDetailBean> top;
    /**
     * 动态列表
     */
    List<DynamicDetailBean> list;

    public List<DynamicDetailBean> getTop() {
        return top;
    }

    public void setTop(List<DynamicDetailBean> top) {
        this.top = top;
    }

    public List<DynamicDetailBean> getList() {
        return list;
    }

    public void setList(List<DynamicDetailBean> list) {
        this.list = list;
    }
}
