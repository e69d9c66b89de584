/*
 * Holds the values of a third-party sign-in as read-only fields. There are getters but no setters
 * or constructors taking values, so the private fields can only be set by reflection-based
 * deserialization or by Java deserialization. The Parcel carries the whole object as one
 * serialized value, so adding a field needs no change to writeToParcel or CREATOR.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A third-party account the user signed in with: the platform (provider) and its access token,
 * and the name, location and avatar (iconurl) the platform gives. It travels in a Parcel in its
 * serialized form.
 */
public class ThridInfoBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private String provider;
    private String access_token;
    private String name;
    private String location;
    private String iconurl;

    public String getProvider() {
        return provider;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getIconurl() {
        return iconurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five fields are Strings, so the object always serializes, null fields included.
        dest.writeSerializable(this);
    }

    public static final Creator<ThridInfoBean> CREATOR = new Creator<ThridInfoBean>() {
        @Override
        public ThridInfoBean createFromParcel(Parcel source) {
            // Reads back the single value written by writeToParcel and casts it; a Parcel holding
            // another type would throw ClassCastException here.
            return (ThridInfoBean) source.readSerializable();
        }

        @Override
        public ThridInfoBean[] newArray(int size) {
            return new ThridInfoBean[size];
        }
    };
}
