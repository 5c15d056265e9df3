/*
 * Pairs a task_id with a task_course_id and implements Parcelable, so Android can flatten an
 * instance into a Parcel and rebuild it. writeToParcel writes the two ints, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.syralor.zfparth.factory.model.api.study;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 学习计划实体
 */
public class StudyPlan implements Parcelable{
    private int task_id;
    private int task_course_id;

    public StudyPlan(int task_id, int task_course_id) {
        this.task_id = task_id;
        this.task_course_id = task_course_id;
    }

    public StudyPlan() {
    }

    /**
     * Reads must follow writeToParcel's order, task_id then task_course_id; changing either side
     * alone would swap the two values.
     */
    protected StudyPlan(Parcel in) {
        task_id = in.readInt();
        task_course_id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(task_id);
        dest.writeInt(task_course_id);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only two ints and no file descriptors.
        return 0;
    }

    public static final Creator<StudyPlan> CREATOR = new Creator<StudyPlan>() {
        @Override
        public StudyPlan createFromParcel(Parcel in) {
            return new StudyPlan(in);
        }

        @Override
        public StudyPlan[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new StudyPlan[size];
        }
    };

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getTask_course_id() {
        return task_course_id;
    }

    public void setTask_course_id(int task_course_id) {
        this.task_course_id = task_course_id;
    }
}
