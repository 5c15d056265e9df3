package com.syralor.zfparth.factory.model.db;

/**
 * A special (专题) course in detail: link is the page shown; is_subscribe is 0 while not
 * subscribed.
 */
public class StudySpecialBean {
    private int id;
    private int type;
    private String title;
    private String photo;
    private String describe;
    private String link;
    private int is_subscribe;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDescribe() {
        return describe;
    }

    public String getLink() {
        return link;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }
}
