/*
 * Describes one advert, with its picture nested in data, then image. RealAdvertListBeanDao stores
 * only id, title, type, space_id and sort, so an advert read back from the table has no data. The
 * five-argument constructor is the one the DAO uses to rebuild rows.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * One advert in an advert space.
 */
public class RealAdvertListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String title;
    private String type;
    /**
     * A primitive, so it is never null: an unset space id is 0, and the DAO's column for it is NOT
     * NULL.
     */
    private long space_id;
    private int sort;
    /** What the advert shows: its picture. */
    private AdvertFormat data;

    public RealAdvertListBean() {
    }

    public RealAdvertListBean(Long id, String title, String type, long space_id, int sort) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.space_id = space_id;
        this.sort = sort;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getSpace_id() {
        return space_id;
    }

    public void setSpace_id(long space_id) {
        this.space_id = space_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Returns the data field under another name; it is null when unset, so callers check it before
     * calling getImage.
     */
    public AdvertFormat getAdvertFormat() {
        return data;
    }

    /**
     * An advert's format: an image advert.
     */
    public static class AdvertFormat implements Serializable {
        private static final long serialVersionUID = 1L;

        private Image image;

        public Image getImage() {
            return image;
        }
    }

    /**
     * An image advert: the picture (a URL, or base64 data), and where a tap leads.
     */
    public static class Image implements Serializable {
        private static final long serialVersionUID = 1L;

        private String image;
        /**
         * Nothing here chooses between image and base64Image or checks that either one is set; the
         * reader has to.
         */
        private String base64Image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getBase64Image() {
            return base64Image;
        }

        public String getLink() {
            return link;
        }
    }
}
