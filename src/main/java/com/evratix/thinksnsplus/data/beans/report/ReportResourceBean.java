/*
 * Describes the reported item for the report screen and is passed between screens as a Parcelable.
 * Instead of writing fields one by one, writeToParcel stores the whole object with Java
 * serialization and CREATOR reads it back. Every field, user and type included, must therefore be
 * Serializable, or writing the Parcel fails. Only desCanlook can change after construction.
 */
package com.evratix.thinksnsplus.data.beans.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.beans.Avatar;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.report.ReportType;

import java.io.Serializable;

/**
 * What a report is about, as the report screen shows it: the kind of thing, its id, its owner,
 * and its title, image and description. It travels in a Parcel in its serialized form.
 */
public class ReportResourceBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private UserInfoBean user;
    private String id;
    private String title;
    private String img;
    private String desCription;
    private ReportType type;
    /**
     * Whether the reporter may see the description (false while it is behind a paid node).
     */
    private boolean desCanlook = true;

    /**
     * Takes the image as a URL string that is ready to use; the Avatar overload calls this
     * constructor.
     */
    public ReportResourceBean(UserInfoBean user, String id, String title, String img,
            String desCription, ReportType type) {
        this.user = user;
        this.id = id;
        this.title = title;
        this.img = img;
        this.desCription = desCription;
        this.type = type;
    }

    public ReportResourceBean(UserInfoBean user, String id, String title, Avatar img,
            String desCription, ReportType type) {
        // A null Avatar gives a null img instead of a NullPointerException; otherwise only its URL
        // is kept, and the Avatar itself is not stored.
        this(user, id, title, img == null ? null : img.getUrl(), desCription, type);
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDesCription() {
        return desCription;
    }

    public ReportType getType() {
        return type;
    }

    public boolean isDesCanlook() {
        return desCanlook;
    }

    public void setDesCanlook(boolean desCanlook) {
        this.desCanlook = desCanlook;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole object as one serialized blob, so no field order has to match a reader,
        // and desCanlook is carried along with the rest.
        dest.writeSerializable(this);
    }

    public static final Creator<ReportResourceBean> CREATOR = new Creator<ReportResourceBean>() {
        @Override
        public ReportResourceBean createFromParcel(Parcel source) {
            // readSerializable returns a new object built from the bytes, not the one that was
            // written; the cast matches what writeToParcel stored.
            return (ReportResourceBean) source.readSerializable();
        }

        @Override
        public ReportResourceBean[] newArray(int size) {
            return new ReportResourceBean[size];
        }
    };
}
