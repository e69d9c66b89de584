/*
 * Holds an image's url and vendor, and moves them through a Parcel field by field rather than by
 * serialization. The url can be set alone through the one-argument constructor, leaving vendor
 * null.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An uploaded image (avatar, cover, logo) as the server describes it.
 */
public class Avatar implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private String vendor;

    public Avatar() {
    }

    public Avatar(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The storage the file is kept in, which decides how its url is resized.
     */
    public String getVendor() {
        return vendor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: url first, then vendor.
        dest.writeString(this.url);
        dest.writeString(this.vendor);
    }

    /**
     * Reads in the order writeToParcel wrote; either string may come back null.
     */
    protected Avatar(Parcel in) {
        this.url = in.readString();
        this.vendor = in.readString();
    }

    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel source) {
            return new Avatar(source);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };
}
