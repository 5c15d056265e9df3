package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class (category) of a module. Publicity classes carry class_name and status (1 or 4
 * news, 2 albums, 3 videos; 4 is the red-star news); meeting and document classes carry name;
 * study classes carry type.
 */
public class ClassBean implements Parcelable {
    private int id;
    private String class_name;
    private String name;
    private int status;
    private int type;

    protected ClassBean(Parcel in) {
        id = in.readInt();
        class_name = in.readString();
        name = in.readString();
        status = in.readInt();
        type = in.readInt();
    }

    public static final Creator<ClassBean> CREATOR = new Creator<ClassBean>() {
        @Override
        public ClassBean createFromParcel(Parcel in) {
            return new ClassBean(in);
        }

        @Override
        public ClassBean[] newArray(int size) {
            return new ClassBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(class_name);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeInt(type);
    }

    public int getId() {
        return id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
