package com.syralor.zfparth.factory.model.db;

/**
 * A birthday wish text the user can choose.
 */
public class BirthdayContentBean {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
