package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 描述	      ${创建圈子}
 */

public class ModelCircle implements Parcelable, Serializable {
    /**
     * Parcelable and Serializable. Parcelling covers all five fields, including the nested circle
     * list.
     */
    private int typeId;// 小标题
    private int circleId;
    private boolean isSelect;
    private String name;
    private List<ModelCircle> mCircles;// 小标题下的圈子

    public ModelCircle(int typeId, boolean isSelect, String name) {
        this.typeId = typeId;
        this.isSelect = isSelect;
        this.name = name;
    }

    public ModelCircle(int typeId, int circleId, boolean isSelect, String name) {
        this.typeId = typeId;
        this.circleId = circleId;
        this.isSelect = isSelect;
        this.name = name;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ModelCircle> getmCircles() {
        return mCircles;
    }

    public void setmCircles(List<ModelCircle> mCircles) {
        this.mCircles = mCircles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.typeId);
        dest.writeInt(this.circleId);
        // The boolean travels as one byte, 1 or 0; the read side treats any non-zero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        // A null list is written as a -1 length, and createTypedArrayList then returns null, so a
        // null list stays null rather than becoming empty.
        dest.writeTypedList(this.mCircles);
    }

    protected ModelCircle(Parcel in) {
        this.typeId = in.readInt();
        this.circleId = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.name = in.readString();
        // Nested entries are rebuilt through this class's own CREATOR, so the list can hold
        // further levels of circles.
        this.mCircles = in.createTypedArrayList(ModelCircle.CREATOR);
    }

    public static final Parcelable.Creator<ModelCircle> CREATOR = new Parcelable.Creator<ModelCircle>() {
        @Override
        public ModelCircle createFromParcel(Parcel source) {
            return new ModelCircle(source);
        }

        @Override
        public ModelCircle[] newArray(int size) {
            return new ModelCircle[size];
        }
    };
}
