/*
 * Collects everything needed to publish one dynamic. Only the first seven fields, id through
 * video, are stored by SendDynamicDataBeanV2Dao and set by the seven-argument constructor; the
 * rest are filled through setters and live only in memory and in a Parcel. writeToParcel and the
 * Parcel constructor move all nineteen fields. Both must keep exactly the same order and the same
 * read method for each field, or every later field is read from the wrong place.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.source.local.converter.GsonConverter;

import java.io.Serializable;
import java.util.List;

/**
 * What is sent to publish a dynamic.
 */
public class SendDynamicDataBeanV2 implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until saved. A null id lets SQLite choose one, and the DAO sets it to the row id after
     * an insert.
     */
    private Long id;
    private String feed_mark;
    private String row_table;
    /**
     * A primitive long, so it is 0 when not set and is always written to the REWARD column.
     */
    private long reward;
    private String reward_text;
    private int plane;
    /**
     * Stored in the VIDEO text column through VideoConverter, and placed in a Parcel as a
     * Serializable value.
     */
    private Video video;
    /**
     * What the send screen fills in: the text, the place (latitude, longitude), the uploaded
     * photos with their tolls, the circles (topics) it goes to by id, the mask it is posted
     * under, who may see it (scope), a video's title (intro), and the dynamic it forwards.
     */
    private String feed_content;
    private String feed_latitude;
    private String feed_longtitude;
    private List<Image> images;
    private List<Long> topics;
    private MaskBean mask;
    private String scope;
    private String intro;
    private String repostable_type;
    /**
     * Only set together with repostable_type, through setRepostable.
     */
    private String repostable_id;
    /**
     * The bought goods or knowledge item that the dynamic reviews.
     */
    private Long commodity_id;
    /**
     * Like commodity_id, a Long, so null can stand for no item.
     */
    private Long knowledge_id;

    /**
     * Leaves every field null or zero; the publish fields are then filled through the setters.
     */
    public SendDynamicDataBeanV2() {
    }

    /**
     * Takes the stored columns in table order. DAO readEntity builds beans with it, which leaves
     * the other twelve fields null.
     */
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

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public void setFeed_latitude(String feed_latitude) {
        this.feed_latitude = feed_latitude;
    }

    public void setFeed_longtitude(String feed_longtitude) {
        this.feed_longtitude = feed_longtitude;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setTopics(List<Long> topics) {
        this.topics = topics;
    }

    public void setMask(MaskBean mask) {
        this.mask = mask;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Sets type and id as one pair, so this setter never leaves one without the other.
     */
    public void setRepostable(String type, String id) {
        this.repostable_type = type;
        this.repostable_id = id;
    }

    public void setCommodity_id(Long commodity_id) {
        this.commodity_id = commodity_id;
    }

    public void setKnowledge_id(Long knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before the value, so a null Long survives the round trip,
        // which writeLong could not do.
        dest.writeValue(this.id);
        dest.writeString(this.feed_mark);
        dest.writeString(this.row_table);
        // reward and plane are primitives, so the plain writeLong and writeInt calls need no null
        // handling.
        dest.writeLong(this.reward);
        dest.writeString(this.reward_text);
        dest.writeInt(this.plane);
        dest.writeValue(this.video);
        dest.writeString(this.feed_content);
        dest.writeString(this.feed_latitude);
        dest.writeString(this.feed_longtitude);
        // images, topics and mask go through writeValue, which needs each value to be a type
        // Parcel handles, such as a List, a Long or a Serializable; Image is Serializable.
        dest.writeValue(this.images);
        dest.writeValue(this.topics);
        dest.writeValue(this.mask);
        dest.writeString(this.scope);
        dest.writeString(this.intro);
        dest.writeString(this.repostable_type);
        dest.writeString(this.repostable_id);
        dest.writeValue(this.commodity_id);
        dest.writeValue(this.knowledge_id);
    }

    @SuppressWarnings("unchecked")
    protected SendDynamicDataBeanV2(Parcel in) {
        // readValue needs a class loader to rebuild Serializable or Parcelable values, so this
        // class's loader is passed for every such read.
        ClassLoader loader = SendDynamicDataBeanV2.class.getClassLoader();
        // Reads follow the exact order of writeToParcel; swapping two lines on only one side
        // breaks every field after them.
        this.id = (Long) in.readValue(loader);
        this.feed_mark = in.readString();
        this.row_table = in.readString();
        this.reward = in.readLong();
        this.reward_text = in.readString();
        this.plane = in.readInt();
        this.video = (Video) in.readValue(loader);
        this.feed_content = in.readString();
        this.feed_latitude = in.readString();
        this.feed_longtitude = in.readString();
        // readValue returns Object, so the list casts are unchecked; the element types are
        // whatever was written.
        this.images = (List<Image>) in.readValue(loader);
        this.topics = (List<Long>) in.readValue(loader);
        this.mask = (MaskBean) in.readValue(loader);
        this.scope = in.readString();
        this.intro = in.readString();
        this.repostable_type = in.readString();
        this.repostable_id = in.readString();
        this.commodity_id = (Long) in.readValue(loader);
        this.knowledge_id = (Long) in.readValue(loader);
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
     * An uploaded photo of a dynamic: the storage node of its file, and its toll (toll_type 0:
     * free, 1: paid to see, 2: paid to download; toll_money in coins).
     */
    public static class Image implements Serializable {
        private static final long serialVersionUID = 1L;

        private String file;
        private int toll_type;
        private long toll_money;

        /**
         * There are no getters, so these three values are only ever set here.
         */
        public Image(String file, int toll_type, long toll_money) {
            this.file = file;
            this.toll_type = toll_type;
            this.toll_money = toll_money;
        }
    }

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

    /**
     * Lets the DAO turn a Video into the text of the VIDEO column and back.
     */
    public static class VideoConverter extends GsonConverter<Video> {
        public VideoConverter() {
            super(Video.class);
        }
    }
}
