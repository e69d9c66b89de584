/*
 * Chapter record that crosses Parcels field by field: writeToParcel writes every field in a fixed
 * order, and the protected Parcel constructor reads them back in that same order, with CREATOR
 * calling that constructor. Nested values travel whole: the knowledge item as a KownledgeBean
 * Parcelable, and the neighbouring chapters as ChapterBean Parcelables with their own fields. Only
 * id, title, sequence, published and has_paid_content have setters; the other fields are read-only
 * here.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A chapter of a knowledge item; with its item and the chapters before and after it when asked.
 */
public class ChapterBean implements Serializable, Parcelable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String title;
    private int sequence;
    private boolean published;
    private boolean has_paid_content;
    private Long knowledge_id;
    private String free_content;
    /** Sent only to the knowledge item's author and to a user who has bought it. */
    private String paid_content;
    private KownledgeBean knowledge;
    private ChapterBean prev;
    private ChapterBean next;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public boolean getPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public boolean getHas_paid_content() {
        return has_paid_content;
    }

    public void setHas_paid_content(boolean has_paid_content) {
        this.has_paid_content = has_paid_content;
    }

    public Long getKnowledge_id() {
        return knowledge_id;
    }

    public String getFree_content() {
        return free_content;
    }

    public String getPaid_content() {
        return paid_content;
    }

    public KownledgeBean getKnowledge() {
        return knowledge;
    }

    public ChapterBean getPrev() {
        return prev;
    }

    public ChapterBean getNext() {
        return next;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null Long as null, which writeLong could not, so a chapter without an
        // id still has id null after the trip.
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeInt(sequence);
        // Each boolean goes as one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte(published ? (byte) 1 : 0);
        dest.writeByte(has_paid_content ? (byte) 1 : 0);
        dest.writeValue(knowledge_id);
        dest.writeString(free_content);
        dest.writeString(paid_content);
        // prev and next also go through writeParcelable, so each nested chapter carries its own
        // knowledge, prev and next as well.
        dest.writeParcelable(knowledge, flags);
        dest.writeParcelable(prev, flags);
        dest.writeParcelable(next, flags);
    }

    protected ChapterBean(Parcel in) {
        // Each read must match the write at the same position; adding a field to only one of the
        // two methods shifts every later value onto the wrong field.
        id = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        sequence = in.readInt();
        published = in.readByte() != 0;
        has_paid_content = in.readByte() != 0;
        knowledge_id = (Long) in.readValue(Long.class.getClassLoader());
        free_content = in.readString();
        paid_content = in.readString();
        // The class loader lets the Parcel create the nested type through its CREATOR.
        knowledge = in.readParcelable(KownledgeBean.class.getClassLoader());
        prev = in.readParcelable(ChapterBean.class.getClassLoader());
        next = in.readParcelable(ChapterBean.class.getClassLoader());
    }

    /**
     * Leaves every field at null, 0 or false.
     */
    public ChapterBean() {
    }

    public static final Creator<ChapterBean> CREATOR = new Creator<ChapterBean>() {
        @Override
        public ChapterBean createFromParcel(Parcel source) {
            return new ChapterBean(source);
        }

        @Override
        public ChapterBean[] newArray(int size) {
            return new ChapterBean[size];
        }
    };
}
