package com.syralor.zfparth.factory.model.db;

/**
 * A meeting shown on the organisation home page. Times are in seconds.
 */
public class OrgMeetingBean implements java.io.Serializable {
    private int id;
    private String name;
    private String address;
    private int start_time;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getStart_time() {
        return start_time;
    }
}
