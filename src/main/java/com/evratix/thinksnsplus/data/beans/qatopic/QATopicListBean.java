/*
 * A question topic that can travel as a Parcelable or through Java serialization. writeToParcel
 * writes id, title, images, description, user and join_count in that order, and the Parcel
 * constructor reads them back in the same order. CREATOR calls that constructor. Changing the
 * order on one side without the other shifts every later field and corrupts the read.
 */
package com.evratix.thinksnsplus.data.beans.qatopic;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;

/**
 * A question topic: its title, description and picture (images), its sender (user) and how many
 * users have joined its discussion.
 */
public class QATopicListBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String title;
    private String images;
    private String description;
    private UserInfoBean user;
    private int join_count;

    public QATopicListBean() {
    }

    /**
     * Builds a topic from its id, title and image only; description and user stay null and
     * join_count stays 0.
     */
    public QATopicListBean(Long id, String title, String images) {
        this.id = id;
        this.title = title;
        this.images = images;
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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public int getJoin_count() {
        return join_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id through the Parcel; a plain writeLong could not.
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeString(this.images);
        dest.writeString(this.description);
        // writeParcelable writes the user's class name before its fields, or a null marker when
        // user is null, so readParcelable can rebuild it or return null.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.join_count);
    }

    protected QATopicListBean(Parcel in) {
        // This loader is passed to readValue, which needs it only for types it must look up by
        // name; a Long is read without it.
        ClassLoader loader = QATopicListBean.class.getClassLoader();
        this.id = (Long) in.readValue(loader);
        this.title = in.readString();
        this.images = in.readString();
        this.description = in.readString();
        // UserInfoBean's class loader resolves the class name that writeParcelable stored.
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.join_count = in.readInt();
    }

    public static final Creator<QATopicListBean> CREATOR = new Creator<QATopicListBean>() {
        @Override
        public QATopicListBean createFromParcel(Parcel source) {
            return new QATopicListBean(source);
        }

        @Override
        public QATopicListBean[] newArray(int size) {
            return new QATopicListBean[size];
        }
    };
}
