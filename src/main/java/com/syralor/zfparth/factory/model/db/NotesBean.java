package com.syralor.zfparth.factory.model.db;

/**
 * A study note: who wrote it, on which course, when (seconds), and its likes (is_like is 0
 * while the user has not liked it).
 */
public class NotesBean {
    private int id;
    private String name;
    private String photo;
    private String title;
    private String content;
    private int create_time;
    private int like_num;
    private int is_like;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getIs_like() {
        return is_like;
    }
}
