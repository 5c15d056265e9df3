package com.syralor.zfparth.factory.model.db;

/**
 * A party member status to choose from.
 */
public class OrgStatusBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
