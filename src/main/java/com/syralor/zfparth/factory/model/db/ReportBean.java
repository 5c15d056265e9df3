/*
 * Moves a sent report between Android components as a Parcelable. It writes id, title, content,
 * creation time and the picture list, and reads them back in that same order through CREATOR.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A report the user sent, with its picture addresses. Times are in seconds.
 */
public class ReportBean implements Parcelable {
    private int id;
    private String title;
    private String content;
    private int create_time;
    private List<String> picture;

    /**
     * Mirrors writeToParcel: int, two strings, int, string list. Both sides must change together.
     */
    protected ReportBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        create_time = in.readInt();
        // Gives a new ArrayList matching what writeStringList wrote, or null if null was written.
        picture = in.createStringArrayList();
    }

    public static final Creator<ReportBean> CREATOR = new Creator<ReportBean>() {
        @Override
        public ReportBean createFromParcel(Parcel in) {
            return new ReportBean(in);
        }

        @Override
        public ReportBean[] newArray(int size) {
            return new ReportBean[size];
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
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(create_time);
        dest.writeStringList(picture);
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

    public int getCreate_time() {
        return create_time;
    }

    public List<String> getPicture() {
        return picture;
    }
}
