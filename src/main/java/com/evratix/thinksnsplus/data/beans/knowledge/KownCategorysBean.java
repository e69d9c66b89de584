/*
 * A knowledge category (id, name, sort position) that can travel as a Parcelable or through Java
 * serialization. writeToParcel and the Parcel constructor must handle the fields in the same order
 * (id, name, sort), and CREATOR builds instances through that constructor.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A knowledge category.
 */
public class KownCategorysBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private int sort;

    /**
     * Leaves id and name null and sort at 0.
     */
    public KownCategorysBean() {
    }

    public KownCategorysBean(Long id, String name, int sort) {
        this.id = id;
        this.name = name;
        this.sort = sort;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the Long, so a null id survives the round trip;
        // writeLong could not carry null.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.sort);
    }

    protected KownCategorysBean(Parcel in) {
        // readValue gives back the Long or null exactly as writeValue stored it, and the cast
        // matches that.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.sort = in.readInt();
    }

    public static final Creator<KownCategorysBean> CREATOR = new Creator<KownCategorysBean>() {
        @Override
        public KownCategorysBean createFromParcel(Parcel source) {
            return new KownCategorysBean(source);
        }

        @Override
        public KownCategorysBean[] newArray(int size) {
            return new KownCategorysBean[size];
        }
    };
}
