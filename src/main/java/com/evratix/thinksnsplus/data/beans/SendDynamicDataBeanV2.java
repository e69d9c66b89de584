package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.source.local.converter.GsonConverter;

import java.io.Serializable;

/**
 * What is sent to publish a dynamic.
 */
public class SendDynamicDataBeanV2 implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String feed_mark;
    private String row_table;
    private long reward;
    private String reward_text;
    private int plane;
    private Video video;

    public SendDynamicDataBeanV2() {
    }

    public SendDynamicDataBeanV2(Long id, String feed_mark, String row_table, long reward,
            String reward_text, int plane, Video video) {
        this.id = id;
        this.feed_mark = feed_mark;
        this.row_table = row_table;
        this.reward = reward;
        this.reward_text = reward_text;
        this.plane = plane;
        this.video = video;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(String feed_mark) {
        this.feed_mark = feed_mark;
    }

    public String getRow_table() {
        return row_table;
    }

    public void setRow_table(String row_table) {
        this.row_table = row_table;
    }

    public long getReward() {
        return reward;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }

    public String getReward_text() {
        return reward_text;
    }

    public void setReward_text(String reward_text) {
        this.reward_text = reward_text;
    }

    public int getPlane() {
        return plane;
    }

    public void setPlane(int plane) {
        this.plane = plane;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.feed_mark);
        dest.writeString(this.row_table);
        dest.writeLong(this.reward);
        dest.writeString(this.reward_text);
        dest.writeInt(this.plane);
        dest.writeValue(this.video);
    }

    protected SendDynamicDataBeanV2(Parcel in) {
        ClassLoader loader = SendDynamicDataBeanV2.class.getClassLoader();
        this.id = (Long) in.readValue(loader);
        this.feed_mark = in.readString();
        this.row_table = in.readString();
        this.reward = in.readLong();
        this.reward_text = in.readString();
        this.plane = in.readInt();
        this.video = (Video) in.readValue(loader);
    }

    public static final Creator<SendDynamicDataBeanV2> CREATOR = new Creator<SendDynamicDataBeanV2>() {
        @Override
        public SendDynamicDataBeanV2 createFromParcel(Parcel source) {
            return new SendDynamicDataBeanV2(source);
        }

        @Override
        public SendDynamicDataBeanV2[] newArray(int size) {
            return new SendDynamicDataBeanV2[size];
        }
    };

    /**
     * The uploaded video of a dynamic: the storage nodes of its cover and of its file.
     */
    public static class Video implements Serializable {
        private static final long serialVersionUID = 1L;

        private String cover;
        private String resource;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getResource() {
            return resource;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }
    }

    public static class VideoConverter extends GsonConverter<Video> {
        public VideoConverter() {
            super(Video.class);
        }
    }
}
