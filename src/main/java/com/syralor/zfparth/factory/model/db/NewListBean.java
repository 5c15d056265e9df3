/*
 * Holds one news item of the publicity list and passes it through a Parcel. The Parcel constructor
 * and writeToParcel handle the seven fields in one fixed order, with ints and strings mixed, so a
 * mismatch shifts every later read.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news item of the publicity home page. Times are in seconds.
 */
public class NewListBean implements Parcelable {
    private int id;
    /**
     * type is text here, unlike the int type of HotBean, so compare it as a string.
     */
    private String type;
    private String title;
    private String photo;
    private String org_name;
    /**
     * Given in seconds; multiply it by 1000 for APIs that take milliseconds.
     */
    private int create_time;
    private int collection_num;

    protected NewListBean(Parcel in) {
        id = in.readInt();
        type = in.readString();
        title = in.readString();
        photo = in.readString();
        org_name = in.readString();
        create_time = in.readInt();
        collection_num = in.readInt();
    }

    /**
     * Android looks up this field by its name CREATOR.
     */
    public static final Creator<NewListBean> CREATOR = new Creator<NewListBean>() {
        @Override
        public NewListBean createFromParcel(Parcel in) {
            return new NewListBean(in);
        }

        @Override
        public NewListBean[] newArray(int size) {
            return new NewListBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(photo);
        dest.writeString(org_name);
        dest.writeInt(create_time);
        dest.writeInt(collection_num);
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getOrg_name() {
        return org_name;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getCollection_num() {
        return collection_num;
    }
}
