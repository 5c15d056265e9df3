/*
 * Holds an organisation's own details with getters only. Here id is a String, while many beans in
 * this package keep id as an int.
 */
package com.syralor.zfparth.factory.model.db;

/**
 * An organisation's own details: name, picture, address, member count and introduction.
 */
public class OrgUserInfoBean {
    private String id;
    private String name;
    private String photo;
    private String address;
    private int count;
    private String content;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getAddress() {
        return address;
    }

    public int getCount() {
        return count;
    }

    public String getContent() {
        return content;
    }
}
