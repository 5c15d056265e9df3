/*
 * Holds one picture with its caption and passes it through a Parcel. The Parcel constructor and
 * writeToParcel move id, photo_address, photo and describe in the same order. A no-argument
 * constructor and setters let code build or edit a picture, but photo has no setter in this class.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture: photo_address in albums, photo in red-star drafts; describe is its caption.
 */
public class PhotoAddressBean implements Parcelable {
    private int id;
    private String photo_address;
    private String photo;
    private String describe;

    /**
     * Leaves id at 0 and all three strings null until they are set.
     */
    public PhotoAddressBean() {
    }

    protected PhotoAddressBean(Parcel in) {
        id = in.readInt();
        photo_address = in.readString();
        photo = in.readString();
        describe = in.readString();
    }

    public static final Creator<PhotoAddressBean> CREATOR = new Creator<PhotoAddressBean>() {
        @Override
        public PhotoAddressBean createFromParcel(Parcel in) {
            return new PhotoAddressBean(in);
        }

        @Override
        public PhotoAddressBean[] newArray(int size) {
            return new PhotoAddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(photo_address);
        dest.writeString(photo);
        dest.writeString(describe);
    }

    public int getId() {
        return id;
    }

    public String getPhoto_address() {
        return photo_address;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDescribe() {
        return describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets only photo_address; photo stays as it was.
     */
    public void setPhoto_address(String photo_address) {
        this.photo_address = photo_address;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
