/*
 * Passes an exam's four rule numbers between Android components as a Parcelable, each as an int in
 * the fixed order fraction, question_num, pass_grade, duration.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An exam's rules: full score, number of questions, pass mark and duration in seconds.
 */
public class TestInfoBean implements Parcelable {
    private int fraction;
    private int question_num;
    private int pass_grade;
    private int duration;

    /**
     * Reads the four ints in writeToParcel's order. Because all are ints, a swap would not fail
     * but would mix up score, count, pass mark and duration.
     */
    protected TestInfoBean(Parcel in) {
        fraction = in.readInt();
        question_num = in.readInt();
        pass_grade = in.readInt();
        duration = in.readInt();
    }

    public static final Creator<TestInfoBean> CREATOR = new Creator<TestInfoBean>() {
        @Override
        public TestInfoBean createFromParcel(Parcel in) {
            return new TestInfoBean(in);
        }

        @Override
        public TestInfoBean[] newArray(int size) {
            return new TestInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because there are no file descriptors among the fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fraction);
        dest.writeInt(question_num);
        dest.writeInt(pass_grade);
        dest.writeInt(duration);
    }

    public int getFraction() {
        return fraction;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public int getPass_grade() {
        return pass_grade;
    }

    public int getDuration() {
        return duration;
    }
}
