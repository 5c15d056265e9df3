/*
 * Holds the full minutes of one meeting. It has getters only, so nothing in this class changes a
 * value once it is set.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

/**
 * The minutes of a meeting: the meeting, its theme and summary, pictures, files and the
 * members who took part.
 */
public class MeetReportInfoBean {
    private int id;
    private String name;
    private String classname;
    private String address;
    /**
     * Given in seconds, like start_time in MeetReportBean. Multiply it by 1000 for APIs that take
     * milliseconds.
     */
    private int start_time;
    private String theme;
    private String summary;
    /**
     * These three lists are returned as held, not copied, so a caller that changes one changes
     * this object.
     */
    private List<PictureBean> picture;
    private List<AccessoryBean> accessory;
    private List<String> party_name;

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

    public int getStart_time() {
        return start_time;
    }

    public String getTheme() {
        return theme;
    }

    public String getSummary() {
        return summary;
    }

    public List<PictureBean> getPicture() {
        return picture;
    }

    public List<AccessoryBean> getAccessory() {
        return accessory;
    }

    public List<String> getParty_name() {
        return party_name;
    }
}
