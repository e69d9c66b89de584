/*
 * Holds one advert space row: its id, its space and alias strings, and its adverts.
 * AllAdverListBeanDao keeps the whole advert list in one TEXT column as a single string made by
 * RealAdvertListBeenConverter, so the list is always read and written as a unit, never item by
 * item.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.data.source.local.converter.GsonConverter;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * An advert space (such as the boot screen) with the adverts it shows.
 */
public class AllAdverListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String space;
    private String alias;
    private List<RealAdvertListBean> mRealAdvertListBeen;

    public AllAdverListBean() {
    }

    public AllAdverListBean(Long id, String space, String alias, List<RealAdvertListBean> mRealAdvertListBeen) {
        this.id = id;
        this.space = space;
        this.alias = alias;
        this.mRealAdvertListBeen = mRealAdvertListBeen;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public List<RealAdvertListBean> getMRealAdvertListBeen() {
        return mRealAdvertListBeen;
    }

    public void setMRealAdvertListBeen(List<RealAdvertListBean> mRealAdvertListBeen) {
        this.mRealAdvertListBeen = mRealAdvertListBeen;
    }

    /**
     * The anonymous TypeToken subclass captures the full generic type List<RealAdvertListBean>,
     * which erasure would otherwise lose, so the converter is given the element type and not just
     * List.
     */
    public static class RealAdvertListBeenConverter extends GsonConverter<List<RealAdvertListBean>> {
        public RealAdvertListBeenConverter() {
            super(new TypeToken<List<RealAdvertListBean>>() {
            }.getType());
        }
    }
}
