package com.syralor.zfparth.factory.model.db;

/**
 * A work plan as listed. Times are in seconds.
 */
public class WorkBean {
    private int id;
    private String title;
    private int start_time;
    private int create_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getCreate_time() {
        return create_time;
    }
}
