/*
 * Holds an exam's id, title and time window and carries it between components as a Parcel.
 * writeToParcel and the Parcel constructor share the order id, title, create_time, close_time.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An exam: its id, title, and start and close times in seconds.
 */
public class ExamSceneBean implements Parcelable {
    private int id;
    private String title;
    private int create_time;
    /**
     * close_time minus create_time is the exam's window in seconds, e.g. 7200 − 3600 = 3600, one
     * hour.
     */
    private int close_time;

    /**
     * Reads int, string, int, int, mirroring writeToParcel.
     */
    protected ExamSceneBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        create_time = in.readInt();
        close_time = in.readInt();
    }

    public static final Creator<ExamSceneBean> CREATOR = new Creator<ExamSceneBean>() {
        @Override
        public ExamSceneBean createFromParcel(Parcel in) {
            return new ExamSceneBean(in);
        }

        @Override
        public ExamSceneBean[] newArray(int size) {
            return new ExamSceneBean[size];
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
        dest.writeInt(create_time);
        dest.writeInt(close_time);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getClose_time() {
        return close_time;
    }
}
