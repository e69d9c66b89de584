/*
 * A delivery address that is edited through setters and passed between screens as one serialized
 * blob in a Parcel. id has no setter, so it keeps whatever was read in. province, city and county
 * are separate strings, each set on its own. is_default can be changed locally through its setter.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;

import com.evratix.baseproject.base.BaseListBean;

/**
 * An address goods are delivered to; id is 0 for one not saved yet. It travels in a Parcel in
 * its serialized form.
 */
public class GoodsAddressBean extends BaseListBean {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int, so an unset id cannot be null; callers compare it with 0 instead.
     */
    private int id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String detail;
    private String postcode;
    /**
     * The field keeps its underscore name, so the bean getter becomes isIs_default.
     */
    private boolean is_default;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes every field at once, so adding a field needs no change here, but the new
        // field's type must be Serializable or writing fails.
        dest.writeSerializable(this);
    }

    public static final Creator<GoodsAddressBean> CREATOR = new Creator<GoodsAddressBean>() {
        @Override
        public GoodsAddressBean createFromParcel(Parcel source) {
            // Returns a new copy rebuilt from the bytes; edits to it do not reach the sender's
            // object.
            return (GoodsAddressBean) source.readSerializable();
        }

        @Override
        public GoodsAddressBean[] newArray(int size) {
            return new GoodsAddressBean[size];
        }
    };
}
