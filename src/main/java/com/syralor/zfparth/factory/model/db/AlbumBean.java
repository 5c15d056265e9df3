/*
 * Holds one album record, with its title, sort value, owner and organisation details, like counts
 * and three separate lists of PhotoAddressBean entries, and lets it travel between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must read and write the
 * same fields in the same order, because a Parcel stores only values and not names. CREATOR
 * rebuilds the object through that constructor. The getters and setters are plain accessors with
 * no checks, so any field may be null or zero.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Description: 党建相册
 */
public class AlbumBean implements Parcelable {

    private int id;
    private String title;
    private String is_head;
    private int sort;
    private String describe;
    private int create_time;
    /**
     * Typed as Object, so it holds whatever value is assigned; neither this field nor delete_time
     * is written to or read from the parcel, so both are null in a copy rebuilt from a Parcel.
     */
    private Object update_time;
    private Object delete_time;
    private int org_id;
    private int class_id;
    private String examine;
    private String link;
    private String collection_id; // 点赞id集合(如1,2,3)
    private int is_collection_id; // 我是否点赞
    private int like_id; // 相册id
    /**
     * photo_address, photo and photo_list are independent lists; nothing here copies one into
     * another, and each may be null.
     */
    private List<PhotoAddressBean> photo_address; // 照片路径list
    private int collection_num;
    private List<PhotoAddressBean> photo;
    private List<PhotoAddressBean> photo_list;

    private String head_photo;
    private String username;
    private String org_name;

    public AlbumBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: the ints and strings first, in
     * a sequence that differs from the declaration order, then the three photo lists. Adding or
     * moving a read here without the matching write shifts every later value, so an int could be
     * read from where a string was written.
     */
    protected AlbumBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        is_head = in.readString();
        sort = in.readInt();
        describe = in.readString();
        create_time = in.readInt();
        org_id = in.readInt();
        class_id = in.readInt();
        examine = in.readString();
        link = in.readString();
        collection_id = in.readString();
        is_collection_id = in.readInt();
        like_id = in.readInt();
        collection_num = in.readInt();
        head_photo = in.readString();
        username = in.readString();
        org_name = in.readString();
        // createTypedArrayList returns null when a null list was written, and otherwise builds a
        // new ArrayList of PhotoAddressBean through that class's CREATOR.
        photo_address = in.createTypedArrayList(PhotoAddressBean.CREATOR);
        photo = in.createTypedArrayList(PhotoAddressBean.CREATOR);
        photo_list = in.createTypedArrayList(PhotoAddressBean.CREATOR);
    }

    /**
     * The framework calls this with a Parcel positioned at this object's data; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
        @Override
        public AlbumBean createFromParcel(Parcel in) {
            return new AlbumBean(in);
        }

        @Override
        public AlbumBean[] newArray(int size) {
            return new AlbumBean[size];
        }
    };

    /**
     * Zero reports that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(is_head);
        parcel.writeInt(sort);
        parcel.writeString(describe);
        parcel.writeInt(create_time);
        parcel.writeInt(org_id);
        parcel.writeInt(class_id);
        parcel.writeString(examine);
        parcel.writeString(link);
        parcel.writeString(collection_id);
        parcel.writeInt(is_collection_id);
        parcel.writeInt(like_id);
        parcel.writeInt(collection_num);
        parcel.writeString(head_photo);
        parcel.writeString(username);
        parcel.writeString(org_name);
        // The three lists must stay last and in this order, because the constructor reads them
        // after org_name.
        parcel.writeTypedList(photo_address);
        parcel.writeTypedList(photo);
        parcel.writeTypedList(photo_list);
    }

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

    public String getIs_head() {
        return is_head;
    }

    public void setIs_head(String is_head) {
        this.is_head = is_head;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public Object getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Object update_time) {
        this.update_time = update_time;
    }

    public Object getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(Object delete_time) {
        this.delete_time = delete_time;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getExamine() {
        return examine;
    }

    public void setExamine(String examine) {
        this.examine = examine;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public int getIs_collection_id() {
        return is_collection_id;
    }

    public void setIs_collection_id(int is_collection_id) {
        this.is_collection_id = is_collection_id;
    }

    public int getLike_id() {
        return like_id;
    }

    public void setLike_id(int like_id) {
        this.like_id = like_id;
    }

    public List<PhotoAddressBean> getPhoto_address() {
        return photo_address;
    }

    public void setPhoto_address(List<PhotoAddressBean> photo_address) {
        this.photo_address = photo_address;
    }

    public int getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(int collection_num) {
        this.collection_num = collection_num;
    }

    public String getHead_photo() {
        return head_photo;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public List<PhotoAddressBean> getPhoto() {
        return photo;
    }

    public void setPhoto(List<PhotoAddressBean> photo) {
        this.photo = photo;
    }

    public List<PhotoAddressBean> getPhoto_list() {
        return photo_list;
    }

    public void setPhoto_list(List<PhotoAddressBean> photo_list) {
        this.photo_list = photo_list;
    }

    /**
     * Lists fields up to photo_address only; collection_num, the other two photo lists,
     * head_photo, username and org_name do not appear in the output.
     */
    @Override
    public String toString() {
        return "AlbumBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", is_head='" + is_head + '\'' +
                ", sort=" + sort +
                ", describe='" + describe + '\'' +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                ", delete_time=" + delete_time +
                ", org_id=" + org_id +
                ", class_id=" + class_id +
                ", examine='" + examine + '\'' +
                ", link='" + link + '\'' +
                ", collection_id='" + collection_id + '\'' +
                ", is_collection_id=" + is_collection_id +
                ", like_id=" + like_id +
                ", photo_address=" + photo_address +
                '}';
    }
}
