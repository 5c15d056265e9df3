/*
 * Holds an audio course for the home page and moves it through a Parcel. writeToParcel writes id,
 * type, title and photo, the Parcel constructor reads them back in that order, and CREATOR
 * rebuilds single items and arrays.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio course shown on the home page.
 */
public class AudioBean implements Parcelable {
    private int id;
    private int type;
    private String title;
    private String photo;

    /**
     * Reads two ints then two strings to match writeToParcel, so a change to either side must be
     * made to both.
     */
    protected AudioBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        photo = in.readString();
    }

    public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(Parcel in) {
            return new AudioBean(in);
        }

        @Override
        public AudioBean[] newArray(int size) {
            return new AudioBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(photo);
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }
}
