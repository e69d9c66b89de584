/*
 * Holds a place as a chain of LocationBean objects linked through parent. It is passed in a Parcel
 * in serialized form, so the whole chain of parents is written and restored with it. getlocation
 * walks that chain to build the full name.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A place picked from the area tree, with the place it lies in (parent: country, province, city).
 * It travels in a Parcel in its serialized form.
 */
public class LocationBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    /**
     * Null for the outermost place, which ends the walk in getlocation.
     */
    private LocationBean parent;

    public String getName() {
        return name;
    }

    public LocationBean getParent() {
        return parent;
    }

    /**
     * The names from the outermost place down to this one, joined with "，", e.g. "中国，广东，深圳".
     */
    public static String getlocation(LocationBean locationBean) {
        // Starts from the place's own name. A null name makes the StringBuilder constructor throw
        // NullPointerException, and so does a null locationBean.
        StringBuilder location = new StringBuilder(locationBean.name);
        for (LocationBean place = locationBean.parent; place != null; place = place.parent) {
            // Each ancestor goes in front of the text built so far, so walking upward yields the
            // outermost place first. For example, a city whose parent is a province, whose parent
            // is a country, gives country, province, city joined by the separator. An ancestor
            // with a null name is inserted as the text null.
            location.insert(0, place.name + "，");
        }
        return location.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the place and all its parents as one serialized value; flags are ignored.
        dest.writeSerializable(this);
    }

    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel source) {
            return (LocationBean) source.readSerializable();
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };
}
