/*
 * Holds a pushed message's id and type; JpushMessageBeanDao stores it in a table, and it is passed
 * between components as a Parcelable. It writes its fields to the Parcel one at a time, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A pushed message: its type says what it is about.
 */
public class JpushMessageBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String type;

    public JpushMessageBean() {
    }

    public JpushMessageBean(Long id, String type) {
        this.id = id;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because id may be null; it records the value's type, so readValue can
        // restore either null or a Long.
        dest.writeValue(this.id);
        dest.writeString(this.type);
    }

    protected JpushMessageBean(Parcel in) {
        // The class loader is passed to readValue to restore the boxed Long; the cast fails if the
        // Parcel was written in a different field order.
        ClassLoader loader = JpushMessageBean.class.getClassLoader();
        this.id = (Long) in.readValue(loader);
        this.type = in.readString();
    }

    public static final Creator<JpushMessageBean> CREATOR = new Creator<JpushMessageBean>() {
        @Override
        public JpushMessageBean createFromParcel(Parcel source) {
            return new JpushMessageBean(source);
        }

        @Override
        public JpushMessageBean[] newArray(int size) {
            return new JpushMessageBean[size];
        }
    };
}
