/*
 * Holds one pending course of the study plan, tying the plan's task and task course ids to the
 * course it opens, and carries it through a Parcel. writeToParcel writes four ints then two
 * strings, and the Parcel constructor reads them back in that order. CREATOR rebuilds single
 * objects and arrays.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course still to learn in the study plan: the task and task course ids (see StudyPlan)
 * and the course it opens.
 */
public class ChaptersInfoBean implements Parcelable {
    private int task_id;
    private int task_course_id;
    /**
     * The course's own id, while task_id and task_course_id identify the plan entry rather than
     * the course.
     */
    private int id;
    private int type;
    private String title;
    private String photo;

    /**
     * The order must match writeToParcel, with the task ids first, then the course id and type.
     */
    protected ChaptersInfoBean(Parcel in) {
        task_id = in.readInt();
        task_course_id = in.readInt();
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        photo = in.readString();
    }

    public static final Creator<ChaptersInfoBean> CREATOR = new Creator<ChaptersInfoBean>() {
        @Override
        public ChaptersInfoBean createFromParcel(Parcel in) {
            return new ChaptersInfoBean(in);
        }

        @Override
        public ChaptersInfoBean[] newArray(int size) {
            return new ChaptersInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(task_id);
        dest.writeInt(task_course_id);
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(photo);
    }

    public int getTask_id() {
        return task_id;
    }

    public int getTask_course_id() {
        return task_course_id;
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
