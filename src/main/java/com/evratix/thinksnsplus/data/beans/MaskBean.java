/*
 * Holds a mask's id, name and icon and carries them between Android components as a Parcelable.
 * writeToParcel writes the base fields first and then id, mask_name and icon, and the Parcel
 * constructor reads them back in that same order; the two must stay in step. MaskBeanDao stores
 * the same three fields in a table.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;

import com.evratix.baseproject.base.BaseListBean;

/**
 * A mask: a name and icon a user can post under instead of their own.
 */
public class MaskBean extends BaseListBean {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed so it can be null, which MaskBeanDao treats as a mask that has no row yet.
     */
    private Long id;
    private String mask_name;
    private String icon;

    public MaskBean() {
    }

    public MaskBean(Long id, String mask_name, String icon) {
        this.id = id;
        this.mask_name = mask_name;
        this.icon = icon;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMask_name() {
        return mask_name;
    }

    public void setMask_name(String mask_name) {
        this.mask_name = mask_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue, unlike writeLong, can also carry a null id, so the read side has to use
        // readValue to match.
        dest.writeValue(this.id);
        dest.writeString(this.mask_name);
        dest.writeString(this.icon);
    }

    protected MaskBean(Parcel in) {
        super(in);
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.mask_name = in.readString();
        this.icon = in.readString();
    }

    public static final Creator<MaskBean> CREATOR = new Creator<MaskBean>() {
        @Override
        public MaskBean createFromParcel(Parcel source) {
            return new MaskBean(source);
        }

        @Override
        public MaskBean[] newArray(int size) {
            return new MaskBean[size];
        }
    };
}
