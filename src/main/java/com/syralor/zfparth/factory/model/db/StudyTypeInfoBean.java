/*
 * Carries a video or audio course with its chapter list as a Parcelable. The Parcel constructor
 * and writeToParcel keep one field order, and the chapters travel as typed Parcelables of
 * ChaptersBean.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A video or audio course in detail with its chapters; is_subscribe is 0 while not
 * subscribed.
 */
public class StudyTypeInfoBean implements Parcelable {
    private int id;
    private int type;
    private String title;
    private String photo;
    private String content;
    private int people_num;
    private int is_subscribe;
    private List<ChaptersBean> chapters;

    /**
     * The order is int, int, three strings, int, int, chapter list, the same as in writeToParcel.
     * A change on one side only corrupts every later field.
     */
    protected StudyTypeInfoBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        photo = in.readString();
        content = in.readString();
        people_num = in.readInt();
        is_subscribe = in.readInt();
        // Each chapter is rebuilt through ChaptersBean.CREATOR, so the chapter's own fields follow
        // that class's write and read order.
        chapters = in.createTypedArrayList(ChaptersBean.CREATOR);
    }

    public static final Creator<StudyTypeInfoBean> CREATOR = new Creator<StudyTypeInfoBean>() {
        @Override
        public StudyTypeInfoBean createFromParcel(Parcel in) {
            return new StudyTypeInfoBean(in);
        }

        @Override
        public StudyTypeInfoBean[] newArray(int size) {
            return new StudyTypeInfoBean[size];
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
        dest.writeString(content);
        dest.writeInt(people_num);
        dest.writeInt(is_subscribe);
        // writeTypedList writes each chapter with its own writeToParcel; a null list reads back as
        // null in the constructor.
        dest.writeTypedList(chapters);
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

    public String getContent() {
        return content;
    }

    public int getPeople_num() {
        return people_num;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public List<ChaptersBean> getChapters() {
        return chapters;
    }
}
