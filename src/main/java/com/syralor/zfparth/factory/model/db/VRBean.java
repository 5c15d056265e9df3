/*
 * Parcels a VR exhibition entry as one int and three strings (id, title, photo, link) and rebuilds
 * it in that order through CREATOR.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A VR exhibition: link is the page it opens.
 */
public class VRBean implements Parcelable {
    private int id;
    private String title;
    private String photo;
    private String link;

    /**
     * The read order must match writeToParcel. Title, photo and link are all strings, so a swap
     * gives wrong values without an error.
     */
    protected VRBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        photo = in.readString();
        link = in.readString();
    }

    public static final Creator<VRBean> CREATOR = new Creator<VRBean>() {
        @Override
        public VRBean createFromParcel(Parcel in) {
            return new VRBean(in);
        }

        @Override
        public VRBean[] newArray(int size) {
            return new VRBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(photo);
        dest.writeString(link);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Returns the page address as stored; the class neither checks nor changes it.
     */
    public String getLink() {
        return link;
    }
}
