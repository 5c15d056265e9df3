/*
 * Lets a question pass between Android components as a Parcelable. Id and type go as ints, then
 * the title and the four option texts as strings, and the Parcel constructor reads them back in
 * the same order through CREATOR.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A question of an exam. type: 1 single choice, 2 multiple choice, 3 indefinite choice, 4
 * true or false; a to d are the texts of the options.
 */
public class SubjectBean implements Parcelable {
    private int id;
    private int type;
    private String title;
    private String a;
    private String b;
    private String c;
    private String d;

    /**
     * Must follow writeToParcel exactly. Since title and a to d are all strings, a misordered line
     * still reads without error but shows the wrong text.
     */
    protected SubjectBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        a = in.readString();
        b = in.readString();
        c = in.readString();
        d = in.readString();
    }

    public static final Creator<SubjectBean> CREATOR = new Creator<SubjectBean>() {
        @Override
        public SubjectBean createFromParcel(Parcel in) {
            return new SubjectBean(in);
        }

        @Override
        public SubjectBean[] newArray(int size) {
            return new SubjectBean[size];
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
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
    }

    public int getId() {
        return id;
    }

    /**
     * type is passed through as it was received; nothing here checks that it lies in 1 to 4.
     */
    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }
}
