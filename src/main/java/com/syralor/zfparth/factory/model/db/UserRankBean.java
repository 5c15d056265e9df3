package com.syralor.zfparth.factory.model.db;

/**
 * A member in the points ranking: name, organisation, portrait, place (lv) and points.
 */
public class UserRankBean {
    private String name;
    private String org_name;
    private String photo;
    private int lv;
    private int grade_num;

    public String getName() {
        return name;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getLv() {
        return lv;
    }

    public int getGrade_num() {
        return grade_num;
    }
}
