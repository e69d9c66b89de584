/*
 * Holds one friend group as Gson reads it from JSON, where the annotated fields take the keys
 * is_default and users, and carries it between Android components through a Parcel. The Parcel
 * support is built on Java serialization: writeToParcel writes the whole object with
 * writeSerializable, and CREATOR reads it back with readSerializable. Every field therefore has to
 * be serializable for the round trip to work, including the member list, each GroupUserBean and
 * the UserInfoBean inside it. After parsing, only the id, title, action and select can be changed;
 * isDefault and the member list can only be read.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A group the user sorts followed friends into, with the friends in it; isDefault is 0 for the
 * default group, which can't be edited. action tells what happened to it when it is posted as a
 * change (0: deleted, 1: added, 2: renamed, 3: members moved); select marks it picked. It travels
 * in a Parcel in its serialized form.
 */
public class FriendGroup implements Parcelable, Serializable {
    /**
     * Fixed, so that a copy written by writeSerializable is read back as this class; a copy
     * written under a different value fails to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int follow_group_id;
    private String title;
    @SerializedName("is_default")
    private int isDefault;
    /**
     * Stays null when the JSON has no users key, so callers must check it before iterating.
     */
    @SerializedName("users")
    private List<GroupUserBean> groupUsers;
    private int action;
    private boolean select;

    public int getFollow_group_id() {
        return follow_group_id;
    }

    public void setFollow_group_id(int follow_group_id) {
        this.follow_group_id = follow_group_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public List<GroupUserBean> getGroupUsers() {
        return groupUsers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds the serialized bytes of the whole object graph, members included, and
        // flags are ignored.
        dest.writeSerializable(this);
    }

    public static final Creator<FriendGroup> CREATOR = new Creator<FriendGroup>() {
        @Override
        public FriendGroup createFromParcel(Parcel source) {
            // The cast holds because writeToParcel wrote this class; a Parcel holding anything
            // else would throw ClassCastException here.
            return (FriendGroup) source.readSerializable();
        }

        @Override
        public FriendGroup[] newArray(int size) {
            return new FriendGroup[size];
        }
    };

    /**
     * A friend in the group.
     */
    public static class GroupUserBean implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("user")
        private UserInfoBean userInfoBean;

        public UserInfoBean getUserInfoBean() {
            return userInfoBean;
        }
    }
}
