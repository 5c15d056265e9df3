/*
 * Packs four option counts into a Parcel as four ints, a then b, c and d, and rebuilds them
 * through CREATOR in the same order.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Counts of one kind of question in an exam result, for the options A to D.
 */
public class SingleBean implements Parcelable {
    private int a;
    private int b;
    private int c;
    private int d;

    /**
     * The order a, b, c, d must match writeToParcel; swapping two lines silently swaps those
     * counts.
     */
    protected SingleBean(Parcel in) {
        a = in.readInt();
        b = in.readInt();
        c = in.readInt();
        d = in.readInt();
    }

    public static final Creator<SingleBean> CREATOR = new Creator<SingleBean>() {
        @Override
        public SingleBean createFromParcel(Parcel in) {
            return new SingleBean(in);
        }

        @Override
        public SingleBean[] newArray(int size) {
            return new SingleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c);
        dest.writeInt(d);
    }

    /**
     * getA to getD return the counts for options A to D. There are no setters, so the values stay
     * as they were read.
     */
    public int getA() {
        return a;
    }

    public int getB() {
        return b;
    }

    public int getC() {
        return c;
    }

    public int getD() {
        return d;
    }
}
