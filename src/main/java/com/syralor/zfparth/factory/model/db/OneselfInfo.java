/*
 * Holds one own-building item in detail, adding content to the fields of the listed OneselfBean.
 * All values are read-only through getters.
 */
package com.syralor.zfparth.factory.model.db;

/**
 * An item of the organisation's own building in detail.
 */
public class OneselfInfo {
    private int id;
    private String title;
    private String name;
    private String content;
    private int create_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getCreate_time() {
        return create_time;
    }
}
