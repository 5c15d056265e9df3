/*
 * Holds one news item in full and carries it through a Parcel. The Parcel constructor and
 * writeToParcel move all fourteen fields in the same order, so a new field must go in at the same
 * place on both sides. Unlike most beans here, it has a no-argument constructor and setters for
 * id, type and collection_id, so code can build an item or record a new collection_id.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news item. type (as text) picks the fields shown: type 1 shows article_name and
 * article_content, others title and content. is_collection_id is 0 while not collected;
 * collection_id is what cancelling the collection takes. Times are in seconds.
 */
public class NewsBean implements Parcelable {
    private int id;
    private String type;
    private String title;
    private String content;
    private String article_name;
    private String article_content;
    private String describe;
    private String photo;
    private String head_photo;
    private String org_name;
    private int create_time;
    private int collection_num;
    /**
     * Read as an int and compared against 0. The Parcel moves it with writeInt, while
     * collection_id goes with writeString, so their types must not change on one side only.
     */
    private int is_collection_id;
    private String collection_id;

    /**
     * Leaves every int at 0 and every string null until the setters fill id, type and
     * collection_id.
     */
    public NewsBean() {
    }

    protected NewsBean(Parcel in) {
        id = in.readInt();
        type = in.readString();
        title = in.readString();
        content = in.readString();
        article_name = in.readString();
        article_content = in.readString();
        describe = in.readString();
        photo = in.readString();
        head_photo = in.readString();
        org_name = in.readString();
        create_time = in.readInt();
        collection_num = in.readInt();
        is_collection_id = in.readInt();
        collection_id = in.readString();
    }

    /**
     * Android rebuilds items from a Parcel through this field, which it finds by the name CREATOR.
     */
    public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel in) {
            return new NewsBean(in);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(article_name);
        dest.writeString(article_content);
        dest.writeString(describe);
        dest.writeString(photo);
        dest.writeString(head_photo);
        dest.writeString(org_name);
        dest.writeInt(create_time);
        dest.writeInt(collection_num);
        dest.writeInt(is_collection_id);
        dest.writeString(collection_id);
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getArticle_name() {
        return article_name;
    }

    public String getArticle_content() {
        return article_content;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPhoto() {
        return photo;
    }

    public String getHead_photo() {
        return head_photo;
    }

    public String getOrg_name() {
        return org_name;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getCollection_num() {
        return collection_num;
    }

    public int getIs_collection_id() {
        return is_collection_id;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * type is taken as text, so a caller meaning type 1 must pass "1".
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sets only collection_id; is_collection_id keeps the value the item was built with.
     */
    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }
}
