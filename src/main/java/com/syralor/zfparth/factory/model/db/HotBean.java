/*
 * Holds one listed course and carries it between Android components through a Parcel. The Parcel
 * constructor and writeToParcel must handle the five fields in the same order, or every later
 * value lands in the wrong field.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course (video, audio or special) as listed; type tells the kind; people_num is how many
 * have learned it.
 */
public class HotBean implements Parcelable {
    private int id;
    private int type;
    private String title;
    private String photo;
    private int people_num;

    protected HotBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        photo = in.readString();
        people_num = in.readInt();
    }

    /**
     * Android finds this field by its name CREATOR when it rebuilds a HotBean from a Parcel.
     * newArray only makes an empty array of the given size.
     */
    public static final Creator<HotBean> CREATOR = new Creator<HotBean>() {
        @Override
        public HotBean createFromParcel(Parcel in) {
            return new HotBean(in);
        }

        @Override
        public HotBean[] newArray(int size) {
            return new HotBean[size];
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
        dest.writeInt(people_num);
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

    public int getPeople_num() {
        return people_num;
    }
}
