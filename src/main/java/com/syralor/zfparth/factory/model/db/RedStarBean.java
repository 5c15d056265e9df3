/*
 * Carries one red-star story as a Parcelable so it can pass between Android components. The Parcel
 * constructor and writeToParcel mirror each other field by field, and CREATOR is the entry Android
 * uses to rebuild an instance or an array.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A red-star story: author, organisation, time (seconds), text and picture addresses.
 */
public class RedStarBean implements Parcelable {
    private int id;
    private String title;
    private String content;
    private String name;
    private String org_name;
    private String head_photo;
    private int create_time;
    private List<String> photo;

    /**
     * Reads in exactly the order writeToParcel writes: int, five strings, int, string list.
     * Reordering one side alone shifts every later field.
     */
    protected RedStarBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        name = in.readString();
        org_name = in.readString();
        head_photo = in.readString();
        create_time = in.readInt();
        // Pairs with writeStringList; a null list written there comes back as null, not as an
        // empty list.
        photo = in.createStringArrayList();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling.
     */
    public static final Creator<RedStarBean> CREATOR = new Creator<RedStarBean>() {
        @Override
        public RedStarBean createFromParcel(Parcel in) {
            return new RedStarBean(in);
        }

        @Override
        public RedStarBean[] newArray(int size) {
            return new RedStarBean[size];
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
        dest.writeString(content);
        dest.writeString(name);
        dest.writeString(org_name);
        dest.writeString(head_photo);
        dest.writeInt(create_time);
        dest.writeStringList(photo);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getHead_photo() {
        return head_photo;
    }

    public int getCreate_time() {
        return create_time;
    }

    public List<String> getPhoto() {
        return photo;
    }
}
