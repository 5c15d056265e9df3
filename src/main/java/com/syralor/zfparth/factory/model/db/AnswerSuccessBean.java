/*
 * Carries the result of a submitted exam: overall totals and timing as ints, plus four SingleBean
 * tallies, one for each of single, many, indefinite and judge. It is Parcelable, and the Parcel
 * constructor reads the six ints and then the four nested objects in the same order that
 * writeToParcel writes them. The same SingleBean type is reused for all four kinds, so each one
 * holds correct, error and entire sums.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 答案提交成功
 */
public class AnswerSuccessBean implements Parcelable {

    /**
     * test_total : 4
     * exam_total : 6
     * pass_grade : 3
     * time_consuming : 1
     * total_item : null
     * answer_item : null
     * single : {"correct_sum":1,"error_sum":1,"entire_sum":2}
     * many : {"correct_sum":0,"error_sum":0,"entire_sum":0}
     * indefinite : {"correct_sum":1,"error_sum":0,"entire_sum":1}
     * judge : {"correct_sum":0,"error_sum":1,"entire_sum":1}
     */

    private int test_total;
    private int exam_total;
    private int pass_grade;
    private int time_consuming;
    private int total_item;
    private int answer_item;
    /**
     * In the sample above each tally satisfies correct_sum + error_sum = entire_sum, for example
     * single gives 1 + 1 = 2 and judge gives 0 + 1 = 1; nothing in this class checks or enforces
     * that.
     */
    private SingleBean single;
    private SingleBean many;
    private SingleBean indefinite;
    private SingleBean judge;

    /**
     * Order matters: the six ints are read first, then single, many, indefinite and judge.
     * Swapping two readParcelable calls would put one kind's tally into another kind's field
     * without any error, because all four share the SingleBean type.
     */
    protected AnswerSuccessBean(Parcel in) {
        test_total = in.readInt();
        exam_total = in.readInt();
        pass_grade = in.readInt();
        time_consuming = in.readInt();
        total_item = in.readInt();
        answer_item = in.readInt();
        // Each call reads either a null marker or a SingleBean, using SingleBean's class loader so
        // that its nested CREATOR can be found.
        single = in.readParcelable(SingleBean.class.getClassLoader());
        many = in.readParcelable(SingleBean.class.getClassLoader());
        indefinite = in.readParcelable(SingleBean.class.getClassLoader());
        judge = in.readParcelable(SingleBean.class.getClassLoader());
    }

    public static final Creator<AnswerSuccessBean> CREATOR = new Creator<AnswerSuccessBean>() {
        @Override
        public AnswerSuccessBean createFromParcel(Parcel in) {
            return new AnswerSuccessBean(in);
        }

        @Override
        public AnswerSuccessBean[] newArray(int size) {
            return new AnswerSuccessBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // i carries the write flags on to each nested writeParcelable; the ints ahead of them are
        // written as plain values.
        parcel.writeInt(test_total);
        parcel.writeInt(exam_total);
        parcel.writeInt(pass_grade);
        parcel.writeInt(time_consuming);
        parcel.writeInt(total_item);
        parcel.writeInt(answer_item);
        parcel.writeParcelable(single, i);
        parcel.writeParcelable(many, i);
        parcel.writeParcelable(indefinite, i);
        parcel.writeParcelable(judge, i);
    }

    public int getTest_total() {
        return test_total;
    }

    public void setTest_total(int test_total) {
        this.test_total = test_total;
    }

    public int getExam_total() {
        return exam_total;
    }

    public void setExam_total(int exam_total) {
        this.exam_total = exam_total;
    }

    public int getPass_grade() {
        return pass_grade;
    }

    public void setPass_grade(int pass_grade) {
        this.pass_grade = pass_grade;
    }

    public int getTime_consuming() {
        return time_consuming;
    }

    public void setTime_consuming(int time_consuming) {
        this.time_consuming = time_consuming;
    }

    public int getTotal_item() {
        return total_item;
    }

    public void setTotal_item(int total_item) {
        this.total_item = total_item;
    }

    public int getAnswer_item() {
        return answer_item;
    }

    public void setAnswer_item(int answer_item) {
        this.answer_item = answer_item;
    }

    public SingleBean getSingle() {
        return single;
    }

    public void setSingle(SingleBean single) {
        this.single = single;
    }

    public SingleBean getMany() {
        return many;
    }

    public void setMany(SingleBean many) {
        this.many = many;
    }

    public SingleBean getIndefinite() {
        return indefinite;
    }

    public void setIndefinite(SingleBean indefinite) {
        this.indefinite = indefinite;
    }

    public SingleBean getJudge() {
        return judge;
    }

    public void setJudge(SingleBean judge) {
        this.judge = judge;
    }
}
