package com.syralor.zfparth.factory.model.db;

/**
 * A party member with a birthday: id (the party_member_id of the wish calls), name,
 * portrait, birthday (seconds) and organisation.
 */
public class BirthdayUserInfoBean {
    private int id;
    private String name;
    private String photo;
    private int birthday;
    private String org_name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getBirthday() {
        return birthday;
    }

    public String getOrg_name() {
        return org_name;
    }
}
