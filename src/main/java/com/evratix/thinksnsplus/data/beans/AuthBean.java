/*
 * Carries a login result between screens and into storage. Both Parcelable and Serializable are
 * implemented, but the Parcel form simply wraps Java serialization of the whole object. So every
 * field, including the nested UserInfoBean, must itself be serializable, and the bean read back is
 * a new instance, not the one written.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * What a login answers: the access token the requests carry, and the logged-in user; iconurl is
 * the avatar of the third-party account signed in with, if any. It travels in a Parcel in its
 * serialized form.
 */
public class AuthBean implements Parcelable, Serializable {
    /**
     * A fixed serialVersionUID keeps beans serialized into a Parcel readable after fields are
     * added.
     */
    private static final long serialVersionUID = 1L;

    private String access_token;
    private String token_type;
    private long expires_in;
    private UserInfoBean user;
    private String iconurl;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public String getIconurl() {
        return iconurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole bean, user included, as one Java-serialized object; if UserInfoBean
        // stopped being Serializable, this write would throw.
        dest.writeSerializable(this);
    }

    public static final Creator<AuthBean> CREATOR = new Creator<AuthBean>() {
        @Override
        public AuthBean createFromParcel(Parcel source) {
            // Deserializes and casts; the object returned is a fresh copy of what was written.
            return (AuthBean) source.readSerializable();
        }

        @Override
        public AuthBean[] newArray(int size) {
            return new AuthBean[size];
        }
    };
}
