/*
 * Holds one exam question for the post-exam analysis and carries it between Android components as
 * a Parcel. writeToParcel and the Parcel constructor handle the nine fields in one fixed order,
 * two ints then seven strings. CREATOR is what Android calls to rebuild the object and arrays of
 * it, and the getters are the only way to read the private fields from outside.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A question with its correct answer and the user's answer, for the analysis after an
 * exam. type: 1 single choice, 2 multiple choice, 3 indefinite choice, 4 true or false; a to d
 * are the texts of the options.
 */
public class AnswerTextBean implements Parcelable {
    private int id;
    private int type;
    private String title;
    private String a;
    private String b;
    private String c;
    private String d;
    private String answer;
    private String user_answer;

    /**
     * Reads back in the exact order writeToParcel writes, so adding, removing or swapping a field
     * on one side only shifts every later value into the wrong field.
     */
    protected AnswerTextBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        a = in.readString();
        b = in.readString();
        c = in.readString();
        d = in.readString();
        answer = in.readString();
        user_answer = in.readString();
    }

    public static final Creator<AnswerTextBean> CREATOR = new Creator<AnswerTextBean>() {
        @Override
        public AnswerTextBean createFromParcel(Parcel in) {
            return new AnswerTextBean(in);
        }

        @Override
        public AnswerTextBean[] newArray(int size) {
            return new AnswerTextBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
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
        dest.writeString(answer);
        dest.writeString(user_answer);
    }

    public int getId() {
        return id;
    }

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

    public String getAnswer() {
        return answer;
    }

    public String getUser_answer() {
        return user_answer;
    }
}
