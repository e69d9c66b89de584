/*
 * Carries a profile change across Android components in a Parcel, from where it is collected to
 * where it is sent. Each setter fills one field. Only name and avatar also have getters; the other
 * fields have no getter here and travel only inside the object's serialized form. The Parcel holds
 * the whole object as one Serializable, so writeToParcel and CREATOR keep no field order that must
 * match.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The profile fields a user changes, as they are sent; fields left null are not changed. avatar
 * is a local file until it is uploaded, then the uploaded file's node. It travels in a Parcel in
 * its serialized form.
 */
public class UpdateUserInfoTaskParams implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String avatar;
    /**
     * Boxed so that it can stay null; an int would always carry a value, 0 when never set.
     */
    private Integer sex;
    private String location;
    private String cname;
    private String bio;
    private String constellation;
    /**
     * Part of the serialized form, so this Video type must itself be Serializable for
     * writeToParcel to succeed.
     */
    private SendDynamicDataBeanV2.Video video;
    /**
     * The node of the uploaded cover picture of the user's page.
     */
    private String cover;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setVideo(SendDynamicDataBeanV2.Video video) {
        this.video = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes every field, video and cover included. A field value that cannot be
        // serialized makes this call throw a RuntimeException.
        dest.writeSerializable(this);
    }

    public static final Creator<UpdateUserInfoTaskParams> CREATOR = new Creator<UpdateUserInfoTaskParams>() {
        @Override
        public UpdateUserInfoTaskParams createFromParcel(Parcel source) {
            // The cast matches the single object that writeToParcel wrote.
            return (UpdateUserInfoTaskParams) source.readSerializable();
        }

        @Override
        public UpdateUserInfoTaskParams[] newArray(int size) {
            return new UpdateUserInfoTaskParams[size];
        }
    };
}
