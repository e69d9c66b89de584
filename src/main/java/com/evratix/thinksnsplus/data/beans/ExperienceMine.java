/*
 * One profile entry that travels between components as a Parcel by running the whole object,
 * nested beans included, through Java serialization. Only id and title can be changed here; type,
 * stime, educational and experience_type have getters and no setters in this class. Because
 * writeToParcel and CREATOR both rely on serialization, every field type, including
 * EducationalBean and ExperienceType, must stay Serializable.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One education (type 1, with its school in educational) or work (title) entry on a user's
 * profile; stime is the period, "start-end". It travels in a Parcel in its serialized form.
 */
public class ExperienceMine implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String title;
    /**
     * Primitive, so a missing value reads as 0 and never as null, unlike id.
     */
    private int type;
    private String stime;
    private EducationalBean educational;
    /**
     * Must stay Serializable, as ExperienceType is, or writeToParcel fails when it serializes this
     * object.
     */
    private ExperienceType experience_type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getStime() {
        return stime;
    }

    public EducationalBean getEducational() {
        return educational;
    }

    public ExperienceType getExperience_type() {
        return experience_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole object as one serialized value, nested beans included; flags are not
        // used.
        dest.writeSerializable(this);
    }

    public static final Creator<ExperienceMine> CREATOR = new Creator<ExperienceMine>() {
        @Override
        public ExperienceMine createFromParcel(Parcel source) {
            // Reads back the single value that writeToParcel wrote, so the cast holds for parcels
            // produced by this class.
            return (ExperienceMine) source.readSerializable();
        }

        @Override
        public ExperienceMine[] newArray(int size) {
            return new ExperienceMine[size];
        }
    };

    /**
     * A school.
     */
    public static class EducationalBean implements Serializable {
        /**
         * A fixed serialVersionUID lets serialized entries still be read after compatible changes
         * to this nested class.
         */
        private static final long serialVersionUID = 1L;

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
