/*
 * Collects a goods form across screens: each setter stores one field, and getters return null for
 * anything not yet filled. The whole bean, lists included, goes through a Parcel by Java
 * serialization, so it can travel in an Intent or Bundle as one object and be read back by
 * CREATOR. Setters keep the caller's list references without copying them.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.impl.photoselector.ImageBean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods as the user fills them in to publish or change them (see GoodsBean for the fields; null
 * is unset). goodsId is the goods being changed (null for new goods) or deleted (deleted);
 * netPhotos and netContentImages are the images the goods already have on the server. It travels
 * in a Parcel in its serialized form.
 */
public class SendGoodsDataBean implements Parcelable, Serializable {
    /**
     * Kept fixed so the serialized form stays readable as the set of fields changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so null can mark goods not yet on the server; a primitive would read 0.
     */
    private Long goodsId;
    /**
     * Primitive, so it starts false and never reads as unset.
     */
    private boolean deleted;
    private String title;
    /**
     * Integer, not int, so an untouched price stays null and can be told apart from a price of 0.
     */
    private Integer price;
    private Integer score;
    private Integer market_price;
    private Integer category_id;
    private String buying_read;
    private String top_text;
    private String bottom_text;
    /**
     * Stored as given; the list must be a serializable implementation such as ArrayList, or
     * writeToParcel throws.
     */
    private List<String> options;
    private List<String> remote_areas;
    private Integer buy_limit_qty;
    private Integer buy_limit_days;
    /**
     * Nothing here ties order_max_qty, order_min_qty and buy_limit_qty together; any range check
     * has to come from the code that fills the form.
     */
    private Integer order_max_qty;
    private Integer order_min_qty;
    /**
     * GoodsBean.Photo and ImageBean elements are written along with the bean, so they too must be
     * Serializable.
     */
    private List<GoodsBean.Photo> netPhotos;
    private List<ImageBean> netContentImages;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getMarket_price() {
        return market_price;
    }

    public void setMarket_price(Integer market_price) {
        this.market_price = market_price;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public String getBuying_read() {
        return buying_read;
    }

    public void setBuying_read(String buying_read) {
        this.buying_read = buying_read;
    }

    public String getTop_text() {
        return top_text;
    }

    public void setTop_text(String top_text) {
        this.top_text = top_text;
    }

    public String getBottom_text() {
        return bottom_text;
    }

    public void setBottom_text(String bottom_text) {
        this.bottom_text = bottom_text;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public List<String> getRemote_areas() {
        return remote_areas;
    }

    public void setRemote_areas(List<String> remote_areas) {
        this.remote_areas = remote_areas;
    }

    public Integer getBuy_limit_qty() {
        return buy_limit_qty;
    }

    public void setBuy_limit_qty(Integer buy_limit_qty) {
        this.buy_limit_qty = buy_limit_qty;
    }

    public Integer getBuy_limit_days() {
        return buy_limit_days;
    }

    public void setBuy_limit_days(Integer buy_limit_days) {
        this.buy_limit_days = buy_limit_days;
    }

    public Integer getOrder_max_qty() {
        return order_max_qty;
    }

    public void setOrder_max_qty(Integer order_max_qty) {
        this.order_max_qty = order_max_qty;
    }

    public Integer getOrder_min_qty() {
        return order_min_qty;
    }

    public void setOrder_min_qty(Integer order_min_qty) {
        this.order_min_qty = order_min_qty;
    }

    public List<GoodsBean.Photo> getNetPhotos() {
        return netPhotos;
    }

    public void setNetPhotos(List<GoodsBean.Photo> netPhotos) {
        this.netPhotos = netPhotos;
    }

    public List<ImageBean> getNetContentImages() {
        return netContentImages;
    }

    public void setNetContentImages(List<ImageBean> netContentImages) {
        this.netContentImages = netContentImages;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Hands all field handling to Java serialization, so adding a field needs no change here.
        dest.writeSerializable(this);
    }

    public static final Creator<SendGoodsDataBean> CREATOR = new Creator<SendGoodsDataBean>() {
        @Override
        public SendGoodsDataBean createFromParcel(Parcel source) {
            // The cast holds because writeToParcel writes this object.
            return (SendGoodsDataBean) source.readSerializable();
        }

        @Override
        public SendGoodsDataBean[] newArray(int size) {
            return new SendGoodsDataBean[size];
        }
    };
}
