/*
 * Holds seven values (id, title, photo, learning_duration, type, chapters_num, study_num) and can
 * travel through an Android Parcel. writeToParcel writes the seven fields, and CREATOR rebuilds an
 * object by passing the Parcel to the protected constructor, which reads them back. The only
 * constructor takes a Parcel, so outside code gets instances through CREATOR rather than by plain
 * construction.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

//在一个 Note 实体 类的基础上，通过实现Parcelable 序列化操作，采用 writeToParcel , 将对象写入一个 parcel 中去，然后定义 public static final 的 Parcelable 的 CREATOR 接口
public class NotesInfoBean implements Parcelable {
    /**
     * id : 15
     * title : 你真的可以控制你的生命？
     * photo
     * learning_duration : 234 //学习时长
     * type : 7
     * chapters_num : 5   //章节总数
     * study_num : 2
     */

    private int id;
    private String title;
    private String photo;
    private int learning_duration;
    private int type;
    private int chapters_num;
    private int study_num;


    /**
     * A Parcel stores values without field names, so these reads must follow exactly the write
     * order in writeToParcel: int, String, String, then four ints. Swapping any two lines shifts
     * every later value.
     */
    protected NotesInfoBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        photo = in.readString();
        learning_duration = in.readInt();
        type = in.readInt();
        chapters_num = in.readInt();
        study_num = in.readInt();
    }

    /**
     * Required by the Parcelable contract; newArray only allocates an array of the given size
     * whose slots are all null.
     */
    public static final Creator<NotesInfoBean> CREATOR = new Creator<NotesInfoBean>() {
        @Override
        public NotesInfoBean createFromParcel(Parcel in) {
            return new NotesInfoBean(in);
        }

        @Override
        public NotesInfoBean[] newArray(int size) {
            return new NotesInfoBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getLearning_duration() {
        return learning_duration;
    }

    public void setLearning_duration(int learning_duration) {
        this.learning_duration = learning_duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChapters_num() {
        return chapters_num;
    }

    public void setChapters_num(int chapters_num) {
        this.chapters_num = chapters_num;
    }

    public int getStudy_num() {
        return study_num;
    }

    public void setStudy_num(int study_num) {
        this.study_num = study_num;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(photo);
        dest.writeInt(learning_duration);
        dest.writeInt(type);
        dest.writeInt(chapters_num);
        dest.writeInt(study_num);
    }
}
