/*
 * Holds one banner and carries it between components as a Parcel. writeToParcel and the Parcel
 * constructor share the order id, title, photo, link, and CREATOR is what Android calls to rebuild
 * it.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A banner picture; link, when not empty, is the page it opens.
 */
public class BannerBean implements Parcelable {
    private int id;
    private String title;
    private String photo;
    private String link;

    /**
     * Reads one int and three strings in writeToParcel's order, so link comes last on both sides;
     * a new field has to go into both at the same position.
     */
    protected BannerBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        photo = in.readString();
        link = in.readString();
    }

    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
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

    public String getLink() {
        return link;
    }
}
