/*
 * Carries a published video and its collection state as a Parcelable. The Parcel constructor and
 * writeToParcel share one order of eleven fields. The three setters change the collection count
 * and state on an existing object, and a changed object carries those values when it is parcelled
 * again.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A published video. low_source is its cover picture. is_collection_id is 0 while not
 * collected; collection_id is what cancelling the collection takes.
 */
public class VideoListBean implements Parcelable {
    private int id;
    private String title;
    private String describe;
    private String video_address;
    private String low_source;
    private String username;
    private String head_photo;
    private String org_name;
    private int collection_num;
    private int is_collection_id;
    private String collection_id;

    /**
     * Makes an instance without a Parcel; every field starts at 0 or null.
     */
    public VideoListBean() {
    }

    /**
     * The order is int, seven strings, two ints, one string, as in writeToParcel. collection_id is
     * a string while is_collection_id is an int, so each needs its own read call.
     */
    protected VideoListBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        describe = in.readString();
        video_address = in.readString();
        low_source = in.readString();
        username = in.readString();
        head_photo = in.readString();
        org_name = in.readString();
        collection_num = in.readInt();
        is_collection_id = in.readInt();
        collection_id = in.readString();
    }

    public static final Creator<VideoListBean> CREATOR = new Creator<VideoListBean>() {
        @Override
        public VideoListBean createFromParcel(Parcel in) {
            return new VideoListBean(in);
        }

        @Override
        public VideoListBean[] newArray(int size) {
            return new VideoListBean[size];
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
        dest.writeString(describe);
        dest.writeString(video_address);
        dest.writeString(low_source);
        dest.writeString(username);
        dest.writeString(head_photo);
        dest.writeString(org_name);
        dest.writeInt(collection_num);
        dest.writeInt(is_collection_id);
        dest.writeString(collection_id);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getVideo_address() {
        return video_address;
    }

    public String getLow_source() {
        return low_source;
    }

    public String getUsername() {
        return username;
    }

    public String getHead_photo() {
        return head_photo;
    }

    public String getOrg_name() {
        return org_name;
    }

    public int getCollection_num() {
        return collection_num;
    }

    public int getIs_collection_id() {
        return is_collection_id;
    }

    public String getCollection_id() {
        return collection_id;
    }

    /**
     * Sets the count alone; nothing here ties it to is_collection_id, so each is updated on its
     * own.
     */
    public void setCollection_num(int collection_num) {
        this.collection_num = collection_num;
    }

    public void setIs_collection_id(int is_collection_id) {
        this.is_collection_id = is_collection_id;
    }

    /**
     * Holds the id that cancelling the collection needs. As a String it is written with
     * writeString, so a null value survives parcelling as null.
     */
    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }
}
