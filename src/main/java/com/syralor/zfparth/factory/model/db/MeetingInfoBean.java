/*
 * Holds one meeting in detail with getters only.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

/**
 * A meeting in detail. Times are in seconds; status is the user's answer to the meeting.
 */
public class MeetingInfoBean {
    private int id;
    private String name;
    private String classname;
    private String address;
    private String describe;
    /**
     * start_time and end_time are both in seconds. Multiply them by 1000 before comparing with
     * millisecond clocks or building a java.util.Date.
     */
    private int start_time;
    private int end_time;
    private int status;
    /**
     * Returned as held, not copied, so changes a caller makes show in this object.
     */
    private List<AccessoryBean> accessory;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getClassname() {
        return classname;
    }

    public String getAddress() {
        return address;
    }

    public String getDescribe() {
        return describe;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getStatus() {
        return status;
    }

    public List<AccessoryBean> getAccessory() {
        return accessory;
    }
}
