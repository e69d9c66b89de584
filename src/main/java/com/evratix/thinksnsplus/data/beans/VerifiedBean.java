/*
 * Plain certification record that crosses a Parcel by writing itself whole as a Serializable.
 * writeToParcel calls writeSerializable on this, and CREATOR reads the object back and casts it.
 * Every field must therefore stay Serializable, and serialVersionUID stays fixed so that both
 * sides agree on the class.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A user's certification: its type, review status, icon and description. It travels in a Parcel
 * in its serialized form.
 */
public class VerifiedBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The status of a user who never applied; 0 is an application waiting for review, 1 passed,
     * 2 refused.
     */
    public static final int STATUS_NOT_APPLIED = -1;

    private String type;
    /**
     * A new bean holds status 0, not STATUS_NOT_APPLIED, until setStatus is called.
     */
    private int status;
    private String icon;
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<VerifiedBean> CREATOR = new Creator<VerifiedBean>() {
        @Override
        public VerifiedBean createFromParcel(Parcel source) {
            // The cast holds because writeToParcel only ever writes a VerifiedBean.
            return (VerifiedBean) source.readSerializable();
        }

        @Override
        public VerifiedBean[] newArray(int size) {
            return new VerifiedBean[size];
        }
    };
}
