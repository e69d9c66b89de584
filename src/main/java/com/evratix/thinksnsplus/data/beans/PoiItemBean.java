package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;
import com.evratix.baseproject.base.BaseListBean;

import java.util.Objects;

public class PoiItemBean extends BaseListBean {
    public static final Parcelable.Creator<PoiItemBean> CREATOR = new Parcelable.Creator<PoiItemBean>() {
        @Override
        public PoiItemBean createFromParcel(Parcel in) {
            return new PoiItemBean(in);
        }

        @Override
        public PoiItemBean[] newArray(int size) {
            return new PoiItemBean[size];
        }
    };
    private PoiItem poiItem;

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItemBean() {
    }

    public PoiItemBean(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    /**
     * The base class part is read first, matching writeToParcel. PoiItem is rebuilt with its own
     * class loader.
     */
    public PoiItemBean(Parcel in) {
        super(in);
        this.poiItem = in.readParcelable(PoiItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.poiItem, flags);
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on poiItem and the exact runtime class, so a subclass instance is
        // never equal to this class. Objects.equals makes two null poiItems equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PoiItemBean that = (PoiItemBean) o;
        return Objects.equals(poiItem, that.poiItem);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps the equals/hashCode contract whatever PoiItem's own hashCode does,
        // since equal objects always share it.
        return 0;
    }
}
