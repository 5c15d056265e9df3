/*
 * Carries a member's account through plain fields whose getters and setters hold no logic, so
 * whatever value is set comes back unchanged. Extending DBFlow's BaseModel gives each object its
 * own save, update and delete calls. Implementing Author lets the same object stand wherever an
 * author's id, name and portrait are read. The field names keep the server's snake_case spelling,
 * and each accessor repeats it after get or set.
 */
package com.syralor.zfparth.factory.model.api;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.syralor.zfparth.factory.model.Author;

/**
 * The member account as the server returns it (login, registration, portrait change) and as it is
 * kept in the local User table (User_Table): one row per id. org_id and collection_id come only in
 * some answers and are not stored.
 */
public class User extends BaseModel implements Author {
    /**
     * The id is text, not a number, and it is also what Author.getId returns, so code handling
     * authors compares ids as strings.
     */
    private String id;
    private String phone;
    private String name;
    /**
     * Unset, this int field reads as 0, as do party_time, parent_org_id, sex and is_official, so a
     * missing value cannot be told apart from a real 0.
     */
    private int organization_id;
    private String status;
    private int party_time;
    private String party_posts;
    private String photo;
    private String party_status;
    private String edu;
    private String exam;
    private int parent_org_id;
    private String organization;
    /**
     * Kept as an int code; no mapping to a label is done in this class.
     */
    private int sex;
    private String native_place;
    private String address;
    private String organization_name;
    /**
     * An int, unlike the text fields around it, so it defaults to 0 as well.
     */
    private int is_official;
    private String org_name;

    /** Organisation id in the invitation-code answer of registration. */
    private String org_id;
    /** Collection id in the answer of a like. */
    private String collection_id;

    /**
     * getId, setId, getName, setName, getPhoto and setPhoto are the six members that implement
     * Author; every other accessor belongs to this class alone.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public int getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(int organization_id) {
        this.organization_id = organization_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getParty_time() {
        return party_time;
    }

    public void setParty_time(int party_time) {
        this.party_time = party_time;
    }

    public String getParty_posts() {
        return party_posts;
    }

    public void setParty_posts(String party_posts) {
        this.party_posts = party_posts;
    }

    /**
     * The portrait is held as a single string, and setting it here changes only this object until
     * it is saved.
     */
    @Override
    public String getPhoto() {
        return photo;
    }

    @Override
    public void setPhoto(String photo) {
        this.photo = photo;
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

    public String getExam() {
        return exam;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public int getParent_org_id() {
        return parent_org_id;
    }

    public void setParent_org_id(int parent_org_id) {
        this.parent_org_id = parent_org_id;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNative_place() {
        return native_place;
    }

    public void setNative_place(String native_place) {
        this.native_place = native_place;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public int getIs_official() {
        return is_official;
    }

    public void setIs_official(int is_official) {
        this.is_official = is_official;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    /**
     * org_id is text and separate from the int organization_id, so setting one never updates the
     * other.
     */
    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    /**
     * Like org_id, this field is kept only on the object and has no link to any other field.
     */
    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }
}
