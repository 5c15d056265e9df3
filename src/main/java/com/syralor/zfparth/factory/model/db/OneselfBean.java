package com.syralor.zfparth.factory.model.db;

/**
 * An item of the organisation's own building (Construction) as listed.
 */
public class OneselfBean {
    private int id;
    private String title;
    private String name;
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

    public int getCreate_time() {
        return create_time;
    }
}
