package com.syralor.zfparth.factory.model.db;

import java.util.List;

/**
 * An activity in detail. status: 1 ended, 2 already enrolled, 3 open; quota 0 means no
 * limit; party_list names the members enrolled. Times are in seconds.
 */
public class OrgActivityInfoBean {
    private int id;
    private String title;
    private String info;
    private String activity_address;
    private int create_time;
    private int deadline;
    private int quota;
    private int status;
    private List<String> party_list;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getActivity_address() {
        return activity_address;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getDeadline() {
        return deadline;
    }

    public int getQuota() {
        return quota;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getParty_list() {
        return party_list;
    }
}
