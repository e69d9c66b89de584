/*
 * Holds what is known of one video file and carries it between Android components by wrapping the
 * whole object as a Serializable inside the Parcel. writeToParcel and CREATOR are the two halves
 * of that round trip. One writes the object with writeSerializable, and the other reads it back
 * with readSerializable and casts it, so every field travels without per-field parcel code.
 */
package com.fenrerix.shortvideo.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A video file: its path, the picture made as its cover, and what its metadata tells of it
 * (rotation in degrees, size, duration in milliseconds). It travels in a Parcel in its serialized
 * form.
 */
public class VideoInfo implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public String path;
    public String coverPath;
    public int rotation;
    public int width;
    public int height;
    public int duration;

    public String getPath() {
        return path;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * No file descriptors travel in the Parcel, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel source) {
            return (VideoInfo) source.readSerializable();
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
