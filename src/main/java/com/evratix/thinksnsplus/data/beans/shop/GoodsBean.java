/*
 * Goods as shown in the shop; only liked and mall_order_id can change after the bean is filled.
 * The whole object, with its photos, content images, category and seller, goes through a Parcel as
 * one Java-serialized blob via writeToParcel and CREATOR. Every field type must therefore be
 * Serializable. Numeric fields that may be absent are primitives and read 0, while id and
 * mall_order_id are boxed and read null.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods of the shop and the user who sells them. Prices are in fen, score in coins (a price can
 * be paid partly or wholly with them); market_price is the price shown crossed out. The buy
 * limits are 0 when unset. topped_at and category_topped_at are set while the goods are pinned
 * to the top of all goods or of their category; deleted_at once they are deleted. mall_order_id
 * is set on the goods of an order when a dynamic is sent about that order. It travels in a Parcel
 * in its serialized form.
 */
public class GoodsBean extends BaseListBean {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so a missing id is null, while user_id below reads 0.
     */
    private Long id;
    private long user_id;
    private UserInfoBean user;
    private String title;
    /**
     * price and market_price are in fen, so 1999 is shown as 19.99; score is a separate coin
     * amount and is not converted.
     */
    private long price;
    private long score;
    private long market_price;
    /**
     * Each Photo wraps one ImageBean, whereas content_images holds ImageBean objects directly.
     */
    private List<Photo> photos;
    private List<ImageBean> content_images;
    private String top_text;
    private String bottom_text;
    private List<String> options;
    private List<String> remote_areas;
    private String buying_read;
    private int buy_limit_qty;
    private int buy_limit_days;
    private int order_max_qty;
    private int order_min_qty;
    /**
     * A String here, while category.getId() is a Long, so comparing the two means converting one
     * side first.
     */
    private String category_id;
    private GoodsCategoriesBean category;
    /**
     * The only flag with a setter, so a like toggle can update this bean in place.
     */
    private boolean liked;
    private boolean can_comment;
    /**
     * Kept as strings; null is the case where the value is not set, so check for null before
     * parsing.
     */
    private String topped_at;
    private String category_topped_at;
    private String deleted_at;
    /**
     * Boxed so it can stay null until setMall_order_id records an order.
     */
    private Long mall_order_id;

    public Long getId() {
        return id;
    }

    public long getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public long getPrice() {
        return price;
    }

    public long getScore() {
        return score;
    }

    public long getMarket_price() {
        return market_price;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<ImageBean> getContent_images() {
        return content_images;
    }

    public String getTop_text() {
        return top_text;
    }

    public String getBottom_text() {
        return bottom_text;
    }

    public List<String> getOptions() {
        return options;
    }

    public List<String> getRemote_areas() {
        return remote_areas;
    }

    public String getBuying_read() {
        return buying_read;
    }

    public int getBuy_limit_qty() {
        return buy_limit_qty;
    }

    public int getBuy_limit_days() {
        return buy_limit_days;
    }

    public int getOrder_max_qty() {
        return order_max_qty;
    }

    public int getOrder_min_qty() {
        return order_min_qty;
    }

    public String getCategory_id() {
        return category_id;
    }

    public GoodsCategoriesBean getCategory() {
        return category;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isCan_comment() {
        return can_comment;
    }

    public String getTopped_at() {
        return topped_at;
    }

    public String getCategory_topped_at() {
        return category_topped_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public Long getMall_order_id() {
        return mall_order_id;
    }

    public void setMall_order_id(Long mall_order_id) {
        this.mall_order_id = mall_order_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in one go, including the nested Photo, ImageBean, category and user
        // objects; any field whose type is not Serializable would make this throw.
        dest.writeSerializable(this);
    }

    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            // Returns a new GoodsBean built from the bytes, so changes to it do not reach the
            // sender's copy.
            return (GoodsBean) source.readSerializable();
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };

    /**
     * A photo of the goods.
     */
    public static class Photo implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Photo is Serializable so that it can travel inside GoodsBean's serialized form; its only
         * content is this ImageBean.
         */
        private ImageBean image;

        public ImageBean getImage() {
            return image;
        }

        public void setImage(ImageBean image) {
            this.image = image;
        }
    }
}
