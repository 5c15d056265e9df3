package com.syralor.zfparth.factory.model.db;

/**
 * A class or an entry of the party affairs (moral) pages.
 */
public class MoralListBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
