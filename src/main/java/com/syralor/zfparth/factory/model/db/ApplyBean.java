/*
 * Holds one activity open for enrolment from the list calls and passes it between screens through
 * a Parcel. Field order is the contract: writeToParcel writes id, title, photo, address,
 * create_time, deadline and status. The Parcel constructor reads them back in that same sequence,
 * using readInt or readString as each field's type needs.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An activity open for enrolment, as listed (activity_list, home page, search). status: 1
 * ended, 2 already enrolled, 3 open. Times are in seconds.
 */
public class ApplyBean implements Parcelable {
    private int id;
    private String title;
    private String photo;
    private String activity_address;
    private int create_time;
    /**
     * Seconds, as with create_time; whether the activity has ended, is already joined or is still
     * open is held separately in status.
     */
    private int deadline;
    private int status;

    /**
     * Must read in writeToParcel's order, because reading an int where a string was written
     * misaligns every field after it.
     */
    protected ApplyBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        photo = in.readString();
        activity_address = in.readString();
        create_time = in.readInt();
        deadline = in.readInt();
        status = in.readInt();
    }

    public static final Creator<ApplyBean> CREATOR = new Creator<ApplyBean>() {
        @Override
        public ApplyBean createFromParcel(Parcel in) {
            return new ApplyBean(in);
        }

        @Override
        public ApplyBean[] newArray(int size) {
            return new ApplyBean[size];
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
        dest.writeString(photo);
        dest.writeString(activity_address);
        dest.writeInt(create_time);
        dest.writeInt(deadline);
        dest.writeInt(status);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getActivity_address() {
        return activity_address;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getDeadline() {
        return deadline;
    }

    public int getStatus() {
        return status;
    }
}
