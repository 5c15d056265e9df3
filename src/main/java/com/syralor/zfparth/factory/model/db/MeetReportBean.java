package com.syralor.zfparth.factory.model.db;

/**
 * A meeting whose minutes are listed: name, class, start time (seconds), and status (whether
 * the minutes are written).
 */
public class MeetReportBean {
    private int id;
    private String name;
    private String classname;
    private int start_time;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getClassname() {
        return classname;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }
}
