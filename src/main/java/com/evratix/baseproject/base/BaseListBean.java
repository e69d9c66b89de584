/*
 * Keeps the paging cursor that list beans share, and carries it both through Java serialization
 * and through Android parcels. The Parcel constructor must read back exactly what writeToParcel
 * wrote, in the same order. Subclasses call both before they handle their own fields.
 */
package com.evratix.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Base of the beans shown in list screens. maxId is the paging cursor a list asks the server with
 * for the next page; subclasses put their own fields in the parcel after this part and give
 * their own CREATOR.
 */
public class BaseListBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    protected Long maxId;

    public BaseListBean() {
    }

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.maxId);
    }

    protected BaseListBean(Parcel in) {
        // readValue reads back the type tag that writeValue stored, so a null cursor comes back as
        // null rather than 0.
        this.maxId = (Long) in.readValue(Long.class.getClassLoader());
    }
}
