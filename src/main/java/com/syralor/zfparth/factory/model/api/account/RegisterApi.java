/*
 * Holds the data for an account registration: a phone and password, member profile fields
 * (organization_id, name, mz_id, party_time, party_posts, party_status, edu), and optionally
 * card_id and organization_name. It has no logic of its own. Callers choose how much to fill by
 * picking one of the four constructors, or they adjust fields later through the setters, since
 * every field is mutable.
 */
package com.syralor.zfparth.factory.model.api.account;

/**
 * 账户注册实体等
 */
public class RegisterApi {
    private String phone;
    private String password;

    private String organization_id;
    private String name;
    /**
     * A primitive int, so an unset mz_id reads as 0 rather than null, unlike every other field
     * here.
     */
    private int mz_id;
    private String party_time;
    private String party_posts;
    private String party_status;
    private String edu;

    private String card_id;
    private String organization_name;

    /**
     * Leaves every String field null and mz_id at 0, for callers that fill the object through
     * setters.
     */
    public RegisterApi(){}

    /**
     * Credentials only: the profile fields stay null and mz_id stays 0.
     */
    public RegisterApi(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    /**
     * Fills everything except card_id and organization_name, which stay null.
     */
    public RegisterApi(String phone, String password, String organization_id, String name, int mz_id, String party_time, String party_posts, String party_status, String edu) {
        this.phone = phone;
        this.password = password;
        this.organization_id = organization_id;
        this.name = name;
        this.mz_id = mz_id;
        this.party_time = party_time;
        this.party_posts = party_posts;
        this.party_status = party_status;
        this.edu = edu;
    }

    /**
     * Fills all eleven fields; the first nine arguments are in the same order as the nine-argument
     * constructor.
     */
    public RegisterApi(String phone, String password, String organization_id, String name, int mz_id, String party_time, String party_posts, String party_status, String edu, String card_id, String organization_name) {
        this.phone = phone;
        this.password = password;
        this.organization_id = organization_id;
        this.name = name;
        this.mz_id = mz_id;
        this.party_time = party_time;
        this.party_posts = party_posts;
        this.party_status = party_status;
        this.edu = edu;
        this.card_id = card_id;
        this.organization_name = organization_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMz_id() {
        return mz_id;
    }

    public void setMz_id(int mz_id) {
        this.mz_id = mz_id;
    }

    public String getParty_time() {
        return party_time;
    }

    public void setParty_time(String party_time) {
        this.party_time = party_time;
    }

    public String getParty_posts() {
        return party_posts;
    }

    public void setParty_posts(String party_posts) {
        this.party_posts = party_posts;
    }

    public String getParty_status() {
        return party_status;
    }

    public void setParty_status(String party_status) {
        this.party_status = party_status;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }
}
