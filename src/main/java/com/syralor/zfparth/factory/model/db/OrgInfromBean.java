/*
 * Holds one notice and passes it through a Parcel. The Parcel constructor reads id, title and
 * create_time in the order writeToParcel writes them, so changing one order without the other
 * shifts the values.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notice shown on the organisation home page.
 */
public class OrgInfromBean implements Parcelable {
    private int id;
    private String title;
    /**
     * Given in seconds; multiply it by 1000 for APIs that take milliseconds.
     */
    private int create_time;

    protected OrgInfromBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        create_time = in.readInt();
    }

    /**
     * Android finds this field through the name CREATOR.
     */
    public static final Creator<OrgInfromBean> CREATOR = new Creator<OrgInfromBean>() {
        @Override
        public OrgInfromBean createFromParcel(Parcel in) {
            return new OrgInfromBean(in);
        }

        @Override
        public OrgInfromBean[] newArray(int size) {
            return new OrgInfromBean[size];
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
}
