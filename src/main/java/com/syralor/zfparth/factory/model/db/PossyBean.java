package com.syralor.zfparth.factory.model.db;

/**
 * A position (阵地) of the organisation; is_like is 0 while the user has not liked it.
 */
public class PossyBean {
    private int id;
    private String title;
    private String photo;
    private String content;
    private int like_num;
    private int is_like;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getContent() {
        return content;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getIs_like() {
        return is_like;
    }
}
