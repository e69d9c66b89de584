/*
 * A shipment record sent through a Parcel by serializing the whole object. writeToParcel calls
 * writeSerializable(this), and CREATOR casts the result of readSerializable back. Because of this,
 * company and every ExpressDetailBean in infos are serialized too, so they must stay Serializable.
 * The fields have no setters and keep what they were filled with.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;

import com.evratix.baseproject.base.BaseListBean;

import java.util.List;

/**
 * A shipment of an order: the express company, the tracking number, and the tracking steps
 * (infos, null while there are none). It travels in a Parcel in its serialized form.
 */
public class ExpressInfoBean extends BaseListBean {
    private static final long serialVersionUID = 1L;

    private Long id;
    private ExpressCompany company;
    private String number;
    private List<ExpressDetailBean> infos;
    private String created_at;

    public Long getId() {
        return id;
    }

    public ExpressCompany getCompany() {
        return company;
    }

    public String getNumber() {
        return number;
    }

    public List<ExpressDetailBean> getInfos() {
        return infos;
    }

    public String getCreated_at() {
        return created_at;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<ExpressInfoBean> CREATOR = new Creator<ExpressInfoBean>() {
        @Override
        public ExpressInfoBean createFromParcel(Parcel source) {
            // Returns a new instance built from the bytes; the cast holds as long as writeToParcel
            // keeps writing this class.
            return (ExpressInfoBean) source.readSerializable();
        }

        @Override
        public ExpressInfoBean[] newArray(int size) {
            return new ExpressInfoBean[size];
        }
    };
}
