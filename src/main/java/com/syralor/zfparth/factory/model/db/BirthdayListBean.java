package com.syralor.zfparth.factory.model.db;

/**
 * A birthday wish sent to a member: who sent it, when (seconds) and what.
 */
public class BirthdayListBean {
    private String name;
    private String photo;
    private String content;
    private int create_time;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getContent() {
        return content;
    }

    public int getCreate_time() {
        return create_time;
    }
}
