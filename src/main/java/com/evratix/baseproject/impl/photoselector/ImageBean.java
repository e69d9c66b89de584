package com.evratix.baseproject.impl.photoselector;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.Serializable;

/**
 * An image: a local file (imgUrl) or one stored on the server (url, with its storage id and
 * vendor), its size and mime type, and the toll (paid access) set on it.
 */
public class ImageBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String imgUrl;
    private String url;
    private String imgMimeType;
    private String vendor;
    private int storage_id;
    private double width;
    private double height;
    private int dynamicPosition;
    private int toll_type;
    private Toll toll;
    /**
     * The url that list images load from, with its cache key; not kept when serialized.
     */
    private transient GlideUrl listCacheUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgMimeType() {
        return imgMimeType;
    }

    public void setImgMimeType(String imgMimeType) {
        this.imgMimeType = imgMimeType;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public int getStorage_id() {
        return storage_id;
    }

    public void setStorage_id(int storage_id) {
        this.storage_id = storage_id;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getDynamicPosition() {
        return dynamicPosition;
    }

    public void setDynamicPosition(int dynamicPosition) {
        this.dynamicPosition = dynamicPosition;
    }

    public int getToll_type() {
        return toll_type;
    }

    public void setToll_type(int toll_type) {
        this.toll_type = toll_type;
    }

    public Toll getToll() {
        return toll;
    }

    public void setToll(Toll toll) {
        this.toll = toll;
    }

    public GlideUrl getListCacheUrl() {
        return listCacheUrl;
    }

    public void setListCacheUrl(GlideUrl listCacheUrl) {
        this.listCacheUrl = listCacheUrl;
    }

    /**
     * The paid access set on an image, as the server sends it: its type and its price.
     */
    public static class Toll implements Serializable {
        private static final long serialVersionUID = 1L;

        private int toll_type;
        private long toll_money;

        public int getToll_type() {
            return toll_type;
        }

        public long getToll_money() {
            return toll_money;
        }

        public void setToll_type(int toll_type) {
            this.toll_type = toll_type;
        }

        public void setToll_money(long toll_money) {
            this.toll_money = toll_money;
        }
    }
}
