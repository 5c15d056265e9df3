/*
 * Wraps a submitted exam's summary (an AnswerSuccessBean) together with the per-question answers
 * (a list of AnswerTextBean), and is Parcelable so the whole result can be passed in one Parcel.
 * The summary is written first and the list second, and the Parcel constructor reads them back in
 * that order.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AnswerSuccessResult implements Parcelable {

    /**
     * data : {"test_total":4,"exam_total":6,"pass_grade":3,"time_consuming":1,"total_item":null,"answer_item":null,"single":{"correct_sum":1,"error_sum":1,"entire_sum":2},"many":{"correct_sum":0,"error_sum":0,"entire_sum":0},"indefinite":{"correct_sum":1,"error_sum":0,"entire_sum":1},"judge":{"correct_sum":0,"error_sum":1,"entire_sum":1}}
     * answer : [{"id":29,"item_id":3,"test_info":13,"text":"选择题","score":2.5,"answer":"A、B、C、D","correct_answer":"A、B、C、D","status":"1"},{"id":50,"item_id":3,"test_info":13,"text":"是非题","score":2.5,"answer":"B","correct_answer":"A","status":"3"},{"id":71,"item_id":2,"test_info":13,"text":"不定项选择题1234","score":2.5,"answer":"A、B、C","correct_answer":"A、B","status":"2"},{"id":92,"item_id":1,"test_info":13,"text":"单选选择题","score":2.5,"answer":"A","correct_answer":"A","status":"1"}]
     */

    private AnswerSuccessBean data;
    /**
     * In the sample, each entry pairs the given answer with the correct one. The list comes back
     * null from a Parcel if null was written.
     */
    private List<AnswerTextBean> answer;

    protected AnswerSuccessResult(Parcel in) {
        data = in.readParcelable(AnswerSuccessBean.class.getClassLoader());
        answer = in.createTypedArrayList(AnswerTextBean.CREATOR);
    }

    public static final Creator<AnswerSuccessResult> CREATOR = new Creator<AnswerSuccessResult>() {
        @Override
        public AnswerSuccessResult createFromParcel(Parcel in) {
            return new AnswerSuccessResult(in);
        }

        @Override
        public AnswerSuccessResult[] newArray(int size) {
            return new AnswerSuccessResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable stores the class name before the data, which is why the constructor
        // reads it back with AnswerSuccessBean's class loader.
        parcel.writeParcelable(data, i);
        parcel.writeTypedList(answer);
    }

    public AnswerSuccessBean getData() {
        return data;
    }

    public void setData(AnswerSuccessBean data) {
        this.data = data;
    }

    public List<AnswerTextBean> getAnswer() {
        return answer;
    }

    public void setAnswer(List<AnswerTextBean> answer) {
        this.answer = answer;
    }

    /**
     * Nested values are printed through their own toString.
     */
    @Override
    public String toString() {
        return "AnswerSuccessResult{" +
                "data=" + data +
                ", answer=" + answer +
                '}';
    }
}
