/*
 * Groups an exam scene, its test settings and the list of subjects into one Parcelable, so an
 * exam's data can be passed in a Parcel. writeToParcel and the Parcel constructor keep the same
 * order: exam_scene, then test_info, then the subject list.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 考试返回参数
 */
public class AnswerInfoBean implements Parcelable {

    /**
     * exam_scene : {"id":11,"title":"【活动】党员资格考试","exam_time":"2019-05-29 10:03:00","deadline":"2019-06-12 00:00:00","total_item":5,"time_consuming":30,"total_fraction":100,"item_time_consuming":6}
     * test_info : {"id":4,"examination":11,"item_id":4,"single":2,"Many":1,"indefinite":0,"Judge":2}
     */

    private ExamSceneBean exam_scene;
    private TestInfoBean test_info;
    /**
     * The empty-list initializer runs before the constructor body and is then overwritten with the
     * list read from the Parcel, which is null if a null list was written, so getSubject can still
     * return null.
     */
    private List<SubjectBean> subject = new ArrayList<>();

    protected AnswerInfoBean(Parcel in) {
        // readParcelable needs a class loader that can find ExamSceneBean; a null written by
        // writeParcelable comes back as null.
        exam_scene = in.readParcelable(ExamSceneBean.class.getClassLoader());
        test_info = in.readParcelable(TestInfoBean.class.getClassLoader());
        subject = in.createTypedArrayList(SubjectBean.CREATOR);
    }

    public static final Creator<AnswerInfoBean> CREATOR = new Creator<AnswerInfoBean>() {
        @Override
        public AnswerInfoBean createFromParcel(Parcel in) {
            return new AnswerInfoBean(in);
        }

        @Override
        public AnswerInfoBean[] newArray(int size) {
            return new AnswerInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(exam_scene, i);
        parcel.writeParcelable(test_info, i);
        parcel.writeTypedList(subject);
    }

    public ExamSceneBean getExam_scene() {
        return exam_scene;
    }

    public void setExam_scene(ExamSceneBean exam_scene) {
        this.exam_scene = exam_scene;
    }

    public TestInfoBean getTest_info() {
        return test_info;
    }

    public void setTest_info(TestInfoBean test_info) {
        this.test_info = test_info;
    }

    public List<SubjectBean> getSubject() {
        return subject;
    }

    public void setSubject(List<SubjectBean> subject) {
        this.subject = subject;
    }
}
