package com.syralor.zfparth.factory.model.db;

import com.syralor.zfparth.factory.model.Author;

/**
 * A branch or member found by the party search (portrait, name, organisation name, member count);
 * table OrgSearchInfoBean (OrgSearchInfoBean_Table), searched by name in Account.
 */
public class OrgSearchInfoBean implements Author {
    private String id;
    private String name;
    private int count;
    private String org_name;
    private String photo;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    @Override
    public String getPhoto() {
        return photo;
    }

    @Override
    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
