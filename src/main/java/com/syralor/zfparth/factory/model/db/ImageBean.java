/*
 * Pairs a drawable resource id with a label for one icon cell, and can be passed through a Parcel.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of an icon grid: a drawable and its label.
 */
public class ImageBean implements Parcelable {
    /**
     * Holds a resource id, which means something only inside the same build of the app.
     */
    private int image;
    private String title;

    public ImageBean(int image, String title) {
        this.image = image;
        this.title = title;
    }

    /**
     * Must read image and then title, the order writeToParcel writes them. The public constructor
     * builds entries directly, and this one only rebuilds them from a Parcel.
     */
    protected ImageBean(Parcel in) {
        image = in.readInt();
        title = in.readString();
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(image);
        dest.writeString(title);
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
