/*
 * Holds the content of a share card. Name, content and type are set only by the constructor; id,
 * dynamic_type, image and message are optional, set afterwards, and stay null until then. The card
 * crosses components as a Parcelable built on Java serialization: writeToParcel writes the whole
 * object, and CREATOR casts the value back. All the fields are Strings, so serialization needs
 * nothing beyond this class.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A card that shares something (a dynamic: type "dynamic" or "feeds", with its id and
 * dynamic_type) in a chat: the name and content shown on it, its image, and a note sent after it.
 * It travels in a Parcel in its serialized form.
 */
public class Letter implements Parcelable, Serializable {
    /**
     * Fixed, so a serialized card is read back as this class.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String content;
    private String type;
    private String id;
    private String dynamic_type;
    private String image;
    private String message;

    /**
     * This is the only constructor and the only place name, content and type are set, so they
     * cannot change afterwards.
     */
    public Letter(String name, String content, String type) {
        this.name = name;
        this.content = content;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDynamic_type() {
        return dynamic_type;
    }

    public void setDynamic_type(String dynamic_type) {
        this.dynamic_type = dynamic_type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are ignored; the Parcel gets all seven fields as one serialized value, nulls
        // included.
        dest.writeSerializable(this);
    }

    public static final Creator<Letter> CREATOR = new Creator<Letter>() {
        @Override
        public Letter createFromParcel(Parcel source) {
            // The cast matches writeToParcel; a Parcel holding another type would throw
            // ClassCastException.
            return (Letter) source.readSerializable();
        }

        @Override
        public Letter[] newArray(int size) {
            return new Letter[size];
        }
    };
}
