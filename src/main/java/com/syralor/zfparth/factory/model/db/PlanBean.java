/*
 * Holds the current study task: a nested InfoBean with its durations and a list of
 * ChaptersInfoBean. It carries both through a Parcel. writeToParcel writes info as a Parcelable
 * together with its class name, then writes the list as a typed list, and the Parcel constructor
 * reads them back in that order with the matching calls.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's current study task: its durations and the courses still to learn.
 */
public class PlanBean implements Parcelable {
    private InfoBean info;
    private List<ChaptersInfoBean> chapters_info;

    protected PlanBean(Parcel in) {
        // readParcelable needs InfoBean's class loader to find the class named in the Parcel. A
        // null info written by writeParcelable comes back as null.
        info = in.readParcelable(InfoBean.class.getClassLoader());
        // createTypedArrayList uses ChaptersInfoBean.CREATOR to build each item. A null list
        // written by writeTypedList comes back as null, and an empty one as an empty list.
        chapters_info = in.createTypedArrayList(ChaptersInfoBean.CREATOR);
    }

    public static final Creator<PlanBean> CREATOR = new Creator<PlanBean>() {
        @Override
        public PlanBean createFromParcel(Parcel in) {
            return new PlanBean(in);
        }

        @Override
        public PlanBean[] newArray(int size) {
            return new PlanBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(info, flags);
        dest.writeTypedList(chapters_info);
    }

    public InfoBean getInfo() {
        return info;
    }

    public List<ChaptersInfoBean> getChapters_info() {
        return chapters_info;
    }

    /**
     * Seconds learned so far and seconds the task asks for.
     */
    public static class InfoBean implements Parcelable {
        private int already_duration;
        private int total_duration;

        /**
         * Reads already_duration and then total_duration, the order writeToParcel uses below.
         */
        protected InfoBean(Parcel in) {
            already_duration = in.readInt();
            total_duration = in.readInt();
        }

        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(already_duration);
            dest.writeInt(total_duration);
        }

        public int getAlready_duration() {
            return already_duration;
        }

        public int getTotal_duration() {
            return total_duration;
        }
    }
}
