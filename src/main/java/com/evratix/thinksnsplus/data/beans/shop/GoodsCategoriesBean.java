/*
 * A goods category with id, name, icon and sort, plus an isChoosed flag that stays false until
 * setIsChoosed(true) is called. Every field has a getter and a setter. It is Serializable so that
 * it can travel inside a serialized GoodsBean.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import com.evratix.thinksnsplus.data.beans.Avatar;

import java.io.Serializable;

/**
 * A goods category.
 */
public class GoodsCategoriesBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private Avatar icon;
    private int sort;
    /**
     * Neither constructor sets it, so it starts false; its getter is named getIsChoosed, not
     * isChoosed.
     */
    private boolean isChoosed;

    public GoodsCategoriesBean() {
    }

    /**
     * Leaves isChoosed false; the no-arg constructor leaves every field at its default value.
     */
    public GoodsCategoriesBean(Long id, String name, Avatar icon, int sort) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.sort = sort;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Avatar getIcon() {
        return icon;
    }

    public void setIcon(Avatar icon) {
        this.icon = icon;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean getIsChoosed() {
        return isChoosed;
    }

    public void setIsChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }
}
