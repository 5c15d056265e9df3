package com.syralor.zfparth.factory.model.db;

/**
 * An item of the organisation home page list. Times are in seconds.
 */
public class OrgListBean implements java.io.Serializable {
    private int id;
    private String title;
    private String photo;
    private int create_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public int getCreate_time() {
        return create_time;
    }
}
