/*
 * One mechanism backs both Parcelable and Serializable: writeToParcel puts the whole object into
 * the Parcel through Java serialization, and CREATOR reads it back as a new object. The Parcel
 * form and the serialized form therefore cannot drift apart, and no field needs its own write or
 * read step.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.fenrerix.shortvideo.media.VideoInfo;

import java.io.Serializable;
import java.util.List;

/**
 * What the send-dynamic screen starts from: where the dynamic goes (dynamicBelong: "feed",
 * "organize", "video"; dynamicChannlId), its kind (dynamicType 0: photos, 1: text, 2: video), the
 * photos or video picked for it, the goods or knowledge it is about, and plane (1: sent as a
 * paper plane). The video draft kept on the device is one of these. It travels in a Parcel in its
 * serialized form.
 */
public class SendDynamicDataBean implements Parcelable, Serializable {
    /**
     * The Parcel form is Java serialization, so this id must stay fixed for data serialized before
     * a field change to still read back.
     */
    private static final long serialVersionUID = 1L;

    private String dynamicBelong;
    private int dynamicType;
    private long dynamicChannlId;
    /**
     * Like every field here, the list and its elements go through Java serialization, so their
     * types must be Serializable whenever they are non-null, or writing fails.
     */
    private List<ImageBean> dynamicPrePhotos;
    private VideoInfo videoInfo;
    private GoodsBean goodsBean;
    private KownledgeBean mKownledgeBean;
    private int plane;

    public String getDynamicBelong() {
        return dynamicBelong;
    }

    public void setDynamicBelong(String dynamicBelong) {
        this.dynamicBelong = dynamicBelong;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public long getDynamicChannlId() {
        return dynamicChannlId;
    }

    public void setDynamicChannlId(long dynamicChannlId) {
        this.dynamicChannlId = dynamicChannlId;
    }

    public List<ImageBean> getDynamicPrePhotos() {
        return dynamicPrePhotos;
    }

    public void setDynamicPrePhotos(List<ImageBean> dynamicPrePhotos) {
        this.dynamicPrePhotos = dynamicPrePhotos;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public KownledgeBean getmKownledgeBean() {
        return mKownledgeBean;
    }

    public void setmKownledgeBean(KownledgeBean mKownledgeBean) {
        this.mKownledgeBean = mKownledgeBean;
    }

    public int getPlane() {
        return plane;
    }

    public void setPlane(int plane) {
        this.plane = plane;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the complete object graph in one call and ignores flags. A field value that is
        // not serializable makes Parcel throw a RuntimeException.
        dest.writeSerializable(this);
    }

    public static final Creator<SendDynamicDataBean> CREATOR = new Creator<SendDynamicDataBean>() {
        @Override
        public SendDynamicDataBean createFromParcel(Parcel source) {
            // Reads back what writeToParcel wrote and casts it; a Parcel written any other way
            // would make this read or cast fail.
            return (SendDynamicDataBean) source.readSerializable();
        }

        @Override
        public SendDynamicDataBean[] newArray(int size) {
            return new SendDynamicDataBean[size];
        }
    };
}
