package com.syralor.zfparth.factory.model.db;

/**
 * A rule (制度) as listed. Times are in seconds.
 */
public class SystemBean {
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
